package app.appearance

/**
 * A note's appearance int indexes these: Row shows one text row, Card the text and its subtasks.
 */
enum class NoteAppearance { Row, Card }
