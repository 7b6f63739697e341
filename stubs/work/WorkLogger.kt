// Stand-in for WorkManager's Logger (androidx.work): debug lines to logcat.
package work

import android.util.Log

class WorkLogger {
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    companion object {
        private val logger = WorkLogger()

        @JvmStatic
        fun get() = logger
    }
}
