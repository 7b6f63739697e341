// Stand-in for datatransport's Logging (transport-runtime): logs under "TRuntime."-prefixed tags
package logging

import android.util.Log

object Logger2 {
    fun tag(tag: String) = "TRuntime.$tag"

    fun error(tag: String, message: String, e: Throwable) {
        Log.e(tag(tag), message, e)
    }

    fun debug(tag: String, format: String, arg: Any?) {
        Log.d(tag(tag), String.format(format, arg))
    }
}
