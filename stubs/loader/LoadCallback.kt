// Stand-in for ExoPlayer's Loader.Callback (com.google.android.exoplayer2.upstream): told how a load ended.
package loader

import java.io.IOException
import mediautil.LoadErrorDecision

interface LoadCallback {
    fun onLoadCompleted(loadable: Loadable?, elapsedRealtimeMs: Long, loadDurationMs: Long)

    fun onLoadCanceled(loadable: Loadable?, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean)

    fun onLoadError(loadable: Loadable?, elapsedRealtimeMs: Long, loadDurationMs: Long, error: IOException?, errorCount: Int): LoadErrorDecision
}
