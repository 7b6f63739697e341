/*
 * Supplies the RemoteViews factory for a widget's subtask list, handing the application context
 * and the requesting intent to NoteWidgetFactory.
 */
package ru.alterex.notes.appWidget

import android.content.Intent
import android.widget.RemoteViewsService
import app.widget.NoteWidgetFactory

/**
 * Сервис, предоставляющий фабрику представлений списка подзадач.
 */
class NoteAppWidgetSubTasksService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return NoteWidgetFactory(
            applicationContext, intent
        )
    }
}
