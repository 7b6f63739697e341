/*
 * Keeps home-screen note widgets in step with stored note bindings and the device's night mode.
 * System widget broadcasts reach the AppWidgetProvider callbacks. A custom ADDED_FROM_APP
 * broadcast lets the app bind a note to a widget id and then redraw that widget. The shared
 * darkTheme flag is re-read from the configuration before the redraws started by option changes or
 * app adds, but onUpdate redraws without refreshing it. Deleting widgets removes their bound
 * notes, and removing the last widget clears a SharedPreferences file.
 */
package ru.alterex.notes.appWidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import app.compat.AppHelpers.updateNoteAppWidget
import app.widget.NoteData
import app.widget.NoteWidgetStorage

/**
 * Контроллер виджета рабочего стола.
 */
class NoteAppWidget : AppWidgetProvider() {
    override fun onAppWidgetOptionsChanged(
        context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle?
    ) {
        // UI_MODE_NIGHT_MASK isolates the night bits of uiMode, so the flag is true only when
        // night mode is explicitly on; a null context gives false.
        darkTheme =
            context != null && (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        if (context != null && appWidgetManager != null) {
            updateNoteAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)

        // Удаляем заметку, привязанную к этому виджету.
        val storage = NoteWidgetStorage(context)
        // A null id array deletes nothing; each deleted widget's note is removed by its own id.
        appWidgetIds?.forEach {
            storage.deleteNote(it)
        }
    }

    /**
     * Runs after the last widget instance is gone; clear() followed by apply() wipes every key in
     * that file, writing asynchronously.
     */
    override fun onDisabled(context: Context) {
        // Удаляем всю информацию о витжетах.
        val persistence = context.getSharedPreferences(
            "ru.alterex.notes.appWidget.NoteAppWidgetPersistence",
            Context.MODE_PRIVATE
        )
        persistence.edit().apply {
            clear()
            apply()
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action

        // Добавление виджета с определённой заметкой из приложения.
        if (action != null && context != null && action == "ru.alterex.notes.appWidget.NoteAppWidget.ADDED_FROM_APP") {
            // The broadcast must carry extras; a missing widget id extra becomes -1.
            val extras = intent!!.extras!!
            val appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
            val noteData = extras.getString("uid")?.let { uid ->
                val appearance = extras.getInt("appearance")
                val text = extras.getString("text")
                val backgroundColor = extras.getInt("backgroundColor")
                val textColor = extras.getInt("textColor")
                val removed = extras.getBoolean("removed")
                val subTasks = extras.getString("subTasks")

                // NoteData is built only when both uid and subTasks are present, so noteData is
                // null if either is absent.
                subTasks?.let {
                    NoteData(
                        uid,
                        appearance,
                        text!!,
                        backgroundColor,
                        textColor,
                        removed,
                        subTasks
                    )
                }
            }

            NoteWidgetStorage(context).bindWidget(noteData!!, appWidgetId)
            darkTheme =
                (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

            val appWidgetManager = AppWidgetManager.getInstance(context)
            updateNoteAppWidget(context, appWidgetManager, appWidgetId)
        } else {
            // All other actions, including the standard widget broadcasts, go to
            // AppWidgetProvider, which dispatches them to the callbacks above.
            super.onReceive(context, intent)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Обновляем вигеты, отображенные на рабочем столе.
        appWidgetIds.forEach { appWidgetId ->
            updateNoteAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    companion object {
        /**
         * True - когда у устройства включена темная тема.
         */
        @JvmField
        var darkTheme = false
    }
}
