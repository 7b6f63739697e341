package app.prefs

/**
 * The key under which a widget id keeps the uid of the note it shows; id -1 holds the
 * temporary note the app saves before a widget is added.
 */
fun Int.noteKey(): String = "widget_$this"
