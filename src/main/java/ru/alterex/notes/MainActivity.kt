package ru.alterex.notes

import android.app.Activity

/**
 * The app's screen; a widget tap starts it with action OPEN_NOTE and the note's "uid" extra.
 */
class MainActivity : Activity()
