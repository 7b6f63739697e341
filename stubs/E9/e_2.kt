// Stand-in for Flutter's FlutterActivity (io.flutter.embedding.android): gets an engine, lets the subclass configure it, runs its entrypoint
package E9

import android.app.Activity
import android.content.Context
import android.os.Bundle
import io.flutter.embedding.engine.FlutterEngine

open class e_2 : Activity() {
    var flutterEngine: FlutterEngine? = null
        private set

    /**
     * provideFlutterEngine: null lets the activity make its own.
     */
    open fun b(context: Context): FlutterEngine? = null

    /**
     * configureFlutterEngine.
     */
    open fun d(flutterEngine: FlutterEngine) {}

    /**
     * getDartEntrypointFunctionName.
     */
    open fun j(): String = "main"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val engine = b(this) ?: FlutterEngine(this)
        flutterEngine = engine
        d(engine)
        engine.dartExecutor.executeDartEntrypoint(j())
    }
}
