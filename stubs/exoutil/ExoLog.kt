// Stand-in for ExoPlayer 2's Log
package exoutil

import android.util.Log

object ExoLog {
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }
}
