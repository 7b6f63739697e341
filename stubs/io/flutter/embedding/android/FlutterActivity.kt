// Stand-in for Flutter's FlutterActivity (io.flutter.embedding.android): gets an engine, lets the subclass configure it, runs its entrypoint
package io.flutter.embedding.android

import android.app.Activity
import android.content.Context
import android.os.Bundle
import io.flutter.embedding.engine.FlutterEngine

open class FlutterActivity : Activity() {
    var flutterEngine: FlutterEngine? = null
        private set

    /**
     * Null lets the activity make its own engine.
     */
    open fun provideFlutterEngine(context: Context): FlutterEngine? = null

    open fun configureFlutterEngine(flutterEngine: FlutterEngine) {}

    open fun getDartEntrypointFunctionName(): String = "main"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val engine = provideFlutterEngine(this) ?: FlutterEngine(this)
        flutterEngine = engine
        configureFlutterEngine(engine)
        engine.dartExecutor.executeDartEntrypoint(getDartEntrypointFunctionName())
    }
}
