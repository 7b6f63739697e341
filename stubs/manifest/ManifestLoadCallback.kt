// Stand-in for ExoPlayer's SntpClient.InitializationCallback holder (com.google.android.exoplayer2.util).
package manifest

import java.io.IOException

class ManifestLoadCallback(val listener: Listener, private val onComplete: Runnable) {
    fun interface Listener {
        fun onLoadFailed(e: IOException?)
    }

    fun complete() = onComplete.run()
}
