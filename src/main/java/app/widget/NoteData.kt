/*
 * Per-note widget values; subTasks holds JSON array text.
 */
package app.widget

data class NoteData(
    val uid: String,
    val appearance: Int,
    val text: String,
    val backgroundColor: Int,
    val textColor: Int,
    val removed: Boolean,
    val subTasks: String,
)
