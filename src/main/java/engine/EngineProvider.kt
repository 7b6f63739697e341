package engine

import android.content.Context
import io.flutter.embedding.engine.FlutterEngine

object EngineProvider {
    /**
     * A new engine for a screen that finds none cached.
     */
    @JvmStatic
    fun create(context: Context): FlutterEngine = FlutterEngine(context)
}
