/*
 * Supplies the rows of a list-style app widget for one note held by NoteWidgetStorage.
 * onDataSetChanged must run before getCount, getViewAt or appearance, because it is what sets the
 * lateinit note; reading note earlier throws UninitializedPropertyAccessException. In Card
 * appearance the subtasks are parsed from the note's stored JSON, and the rows are an optional
 * note-text row followed by one row per subtask. Any other appearance shows a single text row.
 * Every row gets the note uid as a click fill-in extra.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.appearance.NoteAppearance
import app.prefs.noteKey
import app.prefs.prefKey
import org.json.JSONArray
import ru.alterex.notes.R

class NoteWidgetFactory(private val context: Context, intent: Intent) :
    RemoteViewsService.RemoteViewsFactory {

    /**
     * Falls back to INVALID_APPWIDGET_ID when the intent lacks the extra, and loading then finds
     * no note.
     */
    private val widgetId = intent.getIntExtra(
        AppWidgetManager.EXTRA_APPWIDGET_ID,
        AppWidgetManager.INVALID_APPWIDGET_ID
    )

    private val fullAppearance =
        intent.getBooleanExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, false)

    private lateinit var note: NoteData
    private lateinit var list: ArrayList<Subtask>

    private val storage: NoteWidgetStorage = NoteWidgetStorage(context)

    /**
     * The stored int is used as an ordinal into NoteAppearance.values(), so a value outside that
     * range throws ArrayIndexOutOfBoundsException.
     */
    val appearance: NoteAppearance
        get() = NoteAppearance.values()[note.appearance]

    override fun onCreate() {
        list = ArrayList()
    }

    override fun onDestroy() {
        list.clear()
    }

    // In subtask mode the note text, if any, takes the first row.
    override fun getCount(): Int = if (appearance == NoteAppearance.Card)
        /**
         * Text "Buy" with 3 subtasks gives 4 rows; empty text with 3 subtasks gives 3.
         */
        list.size + (if (note.text.isEmpty()) 0 else 1)
    else
        1

    override fun getLoadingView(): RemoteViews? = null

    override fun getItemId(position: Int): Long = position.toLong()

    override fun hasStableIds(): Boolean = true

    /**
     * The two types are the note_view and subtask_view layouts.
     */
    override fun getViewTypeCount(): Int = 2

    override fun onDataSetChanged() {
        // loadNote returns null when any required field is missing, and the !! then throws
        // NullPointerException.
        note = storage.loadNote(widgetId)!!

        if (appearance == NoteAppearance.Card) {
            // Cleared on each refresh so that subtasks from the previous load are not appended
            // twice.
            list.clear()

            val noteUid = storage.preferences.getString(widgetId.noteKey(), null)

            val subTasksJson = storage
                .preferences
                .getString("subTasks".prefKey(noteUid ?: ""), null) ?: ""

            // A missing value becomes an empty string, which JSONArray rejects with a
            // JSONException; each element must also pass Subtask's required-key reads.
            val array = JSONArray(subTasksJson)
            val subTasks = ArrayList<Subtask>()
            for (i in 0 until array.length()) {
                subTasks.add(Subtask(array.getJSONObject(i)))
            }

            if (subTasks.isNotEmpty())
                list.addAll(subTasks)
        }
    }

    override fun getViewAt(idx: Int): RemoteViews = when {
        appearance == NoteAppearance.Card -> {
            if (idx == 0 && note.text.isNotEmpty()) {
                RemoteViews(context.packageName, R.layout.note_view).apply {
                    setTextViewText(R.id.label, note.text)
                }
            } else {
                // The index is shifted past the text row when there is one: with text, idx 1 maps
                // to list[0]; without text, idx 0 maps to list[0].
                val subtask = list[idx - if (note.text.isEmpty()) 0 else 1]

                RemoteViews(context.packageName, R.layout.subtask_view).apply {
                    // An empty title leaves whatever text the layout already has.
                    if (subtask.title.isNotEmpty()) setTextViewText(R.id.subTask, subtask.title)

                    setImageViewResource(
                        R.id.completed,
                        if (subtask.completed) R.drawable.ic_cb_on else R.drawable.ic_cb_off
                    )

                    // Completed subtasks are struck through; both keep anti-aliasing.
                    setInt(
                        R.id.subTask,
                        "setPaintFlags",
                        if (subtask.completed) Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG else Paint.ANTI_ALIAS_FLAG
                    )

                    // A textColor of 0 keeps the layout colors, which is also what a missing
                    // stored value yields; otherwise the color is applied to the label and used to
                    // tint the checkbox icon.
                    if (note.textColor != 0) {
                        setTextColor(R.id.subTask, note.textColor)
                        setInt(R.id.completed, "setColorFilter", note.textColor)
                    }
                }
            }
        }

        else -> RemoteViews(context.packageName, R.layout.note_view).apply {
            setTextViewText(R.id.label, note.text)

            if (note.textColor != 0)
                setTextColor(R.id.label, note.textColor)
        }
    }.apply {
        // Applied to whichever row was built, so a click on widgetContainer carries the note uid
        // into the widget's pending-intent template.
        setOnClickFillInIntent(
            R.id.widgetContainer,
            Intent().apply {
                putExtra("uid", note.uid)
            }
        )
    }
}
