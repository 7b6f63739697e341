package ru.alterex.notes.appWidget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import cct.transport.Dispatcher
import E9.e_2
import F9.b_2
import O9.r_2
import engine.EngineProvider
import io.flutter.embedding.engine.FlutterEngine
import app.widget.NoteWidgetStorage

/**
 * Контроллер настройки виджета рабочего стола.
 */
class NoteAppWidgetConfigureActivity : e_2() {
    @JvmField
    val storage = NoteWidgetStorage(this)
    @JvmField
    var appWidgetId = DEFAULT_WIDGET_ID

    /**
     * Uses EngineProvider.create only when nothing is found under "app_widget_configure".
     */
    override fun b(context: Context): FlutterEngine {
        return b_2.d()
            .a.get("app_widget_configure")
            ?: EngineProvider.create(context)
    }

    override fun d(flutterEngine: FlutterEngine) {
        r_2(
            flutterEngine.dartExecutor,
            "notes.alterex.ru/app_widget_configure"
        )
            .b(
                Dispatcher(13, this)
            )
    }

    override fun j(): String = "widgetConfig"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set first, so leaving before a result is set makes the host discard the new widget.
        setResult(Activity.RESULT_CANCELED)

        // Получаем идентификатор настраиваемого виджета.
        appWidgetId =
            intent.extras!!.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, DEFAULT_WIDGET_ID)

        // A missing extra also yields the invalid id, leaving nothing to configure.
        if (appWidgetId == DEFAULT_WIDGET_ID) {
            finish()
        } else {
            // Если заметка по этому идентификатору уже есть,
            // то это значит, что выполняется обновление настройки.
            val noteData = storage.loadNote(appWidgetId)

            // The widget already has a note. It returns OK with its id at once, so the host keeps
            // it.
            if (noteData != null) {
                val resultValue = Intent()
                resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                setResult(Activity.RESULT_OK, resultValue)

                finish()
            }
        }
    }

    companion object {
        const val DEFAULT_WIDGET_ID = AppWidgetManager.INVALID_APPWIDGET_ID
    }
}
