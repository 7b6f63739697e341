// Stand-in for ExoPlayer's Loader.Callback (com.google.android.exoplayer2.upstream): told how a load ended.
package loader

import java.io.IOException
import mediautil.LoadErrorDecision

interface LoadCallback {
    fun onLoadCompleted(h: Loadable?, l1: Long, l2: Long)

    fun onLoadCanceled(h: Loadable?, l1: Long, l2: Long, z: Boolean)

    fun onLoadError(h: Loadable?, l1: Long, l2: Long, e1: IOException?, i1: Int): LoadErrorDecision
}
