/*
 * Hosts a Flutter screen, entered through the Dart widgetConfig entrypoint, for configuring the
 * widget id passed in the launch intent. The activity reuses the engine cached as
 * app_widget_configure, or has EngineProvider create one. A MethodChannel on that engine routes
 * Dart calls to a Dispatcher given this activity. The activity finishes at once if the id is
 * invalid, or reports success if the widget already has a stored note.
 */
package ru.alterex.notes.appWidget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import cct.transport.Dispatcher
import engine.EngineProvider
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodChannel
import app.widget.NoteWidgetStorage

/**
 * Контроллер настройки виджета рабочего стола.
 */
class NoteAppWidgetConfigureActivity : FlutterActivity() {
    /**
     * Created with this activity as its context when the instance is constructed, before onCreate
     * runs.
     */
    @JvmField
    val storage = NoteWidgetStorage(this)
    @JvmField
    var appWidgetId = DEFAULT_WIDGET_ID

    override fun provideFlutterEngine(context: Context): FlutterEngine {
        return FlutterEngineCache.getInstance()
            .get("app_widget_configure")
            ?: EngineProvider.create(context)
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        MethodChannel(
            flutterEngine.dartExecutor,
            "notes.alterex.ru/app_widget_configure"
        )
            .setMethodCallHandler(
                Dispatcher(13, this)
            )
    }

    override fun getDartEntrypointFunctionName(): String = "widgetConfig"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set first so that backing out or finishing early tells the host the widget was not
        // configured.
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

            // An OK result carrying the id lets the host keep the widget without showing the
            // Flutter screen.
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
