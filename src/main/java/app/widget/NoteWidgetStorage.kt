/*
 * Keeps widget-to-note bindings and note fields in one private SharedPreferences file. Each widget
 * id maps to a note uid under noteKey, and each note uid keys a set of widget ids plus its fields
 * through prefKey. bindWidget writes both directions and then the fields. deleteNote drops one
 * binding and wipes the note's fields once no widget is left. loadNote rebuilds NoteData and
 * returns null if the binding, text, removed flag or subtasks are absent. Every write is a
 * separate apply() edit, so a group of writes is asynchronous and not atomic.
 */
package app.widget

import android.content.Context
import android.content.SharedPreferences
import app.prefs.noteKey
import app.prefs.prefKey

class NoteWidgetStorage(private val context: Context) {

    /**
     * The preferences are looked up on every access through this getter rather than kept in a
     * field.
     */
    val preferences: SharedPreferences
        get() = context.getSharedPreferences(
            "ru.alterex.notes.appWidget.NoteAppWidgetPersistence",
            Context.MODE_PRIVATE
        )

    fun removeField(field: String, uid: String) {
        val key = field.prefKey(uid)
        preferences.edit().remove(key).apply()
    }

    fun deleteNote(widgetId: Int) {
        val noteUid = preferences.getString(widgetId.noteKey(), null)

        preferences
            .edit()
            .remove(widgetId.noteKey())
            .apply()

        // A widget with no bound note only has its own key removed.
        if (noteUid != null) {
            val widgetIdsKey = "widgetIds".prefKey(noteUid)
            val widgetIds = preferences
                .readWidgetIds(widgetIdsKey)
                ?.toMutableSet() ?: mutableSetOf()

            widgetIds.remove(widgetId)

            // The reduced set is written even when empty; the block below then deletes it together
            // with the note's fields.
            preferences
                .edit()
                .putStringSet(widgetIdsKey, widgetIds.map { it.toString() }.toSet())
                .apply()

            // When the last widget goes, all seven per-note keys are removed, including the id
            // set.
            if (widgetIds.isEmpty()) {
                removeField("widgetIds", noteUid)
                removeField("appearance", noteUid)
                removeField("text", noteUid)
                removeField("backgroundColor", noteUid)
                removeField("textColor", noteUid)
                removeField("removed", noteUid)
                removeField("subTasks", noteUid)
            }
        }
    }

    fun bindWidget(note: NoteData, widgetId: Int) {
        val noteUid = note.uid
        preferences
            .edit()
            .putString(widgetId.noteKey(), noteUid)
            .apply()

        val widgetIdsKey = "widgetIds".prefKey(noteUid)
        val widgetIds = preferences
            .readWidgetIds(widgetIdsKey)
            ?.toMutableSet() ?: mutableSetOf()

        // Because the ids are a set, binding the same widget twice keeps a single entry.
        widgetIds.add(widgetId)

        preferences.edit()
            .putStringSet(widgetIdsKey, widgetIds.map { it.toString() }.toSet())
            .apply()

        // The note fields are overwritten on every bind, so the most recent NoteData wins for all
        // widgets of that uid.
        saveNoteData(note)
    }

    fun loadNote(widgetId: Int): NoteData? {
        val noteUid = preferences.getString(widgetId.noteKey(), null) ?: return null
        val text = preferences.getString("text".prefKey(noteUid), null) ?: return null

        // Missing int fields default to 0, unlike text, removed and subTasks, whose absence makes
        // the load fail.
        val appearance = getIntField("appearance", noteUid)
        val backgroundColor = getIntField("backgroundColor", noteUid)
        val textColor = getIntField("textColor", noteUid)

        val removedKey = "removed".prefKey(noteUid)
        // A stored false is distinct from an absent key, and only the absent key fails the load.
        val removed = if (preferences.contains(removedKey))
            preferences.getBoolean(removedKey, false)
        else
            return null

        val subtasks = preferences.getString("subTasks".prefKey(noteUid), null) ?: return null

        return NoteData(
            uid = noteUid,
            appearance = appearance,
            text = text,
            backgroundColor = backgroundColor,
            textColor = textColor,
            removed = removed,
            subTasks = subtasks
        )
    }

    fun getWidgetIds(noteUid: String): IntArray {
        val key = "widgetIds".prefKey(noteUid)
        val ids = preferences.readWidgetIds(key)

        // Returns an empty array when no set is stored for the uid.
        return ids?.toIntArray() ?: intArrayOf()
    }

    private fun SharedPreferences.readWidgetIds(key: String): Set<Int>? {
        val idsSet = getStringSet(key, null)
        // Turns {"3","7"} into {3, 7}; a non-numeric entry throws NumberFormatException.
        val ids = idsSet?.map { it.toInt() }?.toSet()

        return ids
    }

    fun saveNoteData(note: NoteData) {
        with(note) {
            putIntField(appearance, "appearance", uid)

            val textKey = "text".prefKey(uid)
            preferences.edit().putString(textKey, text).apply()

            putIntField(backgroundColor, "backgroundColor", uid)
            putIntField(textColor, "textColor", uid)

            val removedKey = "removed".prefKey(uid)
            preferences.edit().putBoolean(removedKey, removed).apply()

            val subTasksKey = "subTasks".prefKey(uid)
            preferences.edit().putString(subTasksKey, subTasks).apply()
        }
    }

    fun getIntField(field: String, uid: String): Int {
        val key = field.prefKey(uid)
        val prefs = preferences

        // An absent key yields 0, the value NoteWidgetFactory reads as "no custom color" for
        // textColor.
        return if (prefs.contains(key))
            prefs.getInt(key, 0)
        else
            0
    }

    fun putIntField(value: Int, field: String, uid: String) {
        val key = field.prefKey(uid)
        preferences.edit().putInt(key, value).apply()
    }
}
