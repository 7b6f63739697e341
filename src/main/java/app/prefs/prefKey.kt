package app.prefs

/**
 * The key of one field (this name) of the note with [uid].
 */
fun String.prefKey(uid: String): String = "${this}_$uid"
