// Stand-in for ExoPlayer's Loader decision constants (com.google.android.exoplayer2.upstream): DONT_RETRY.
package loader

import mediautil.LoadErrorDecision

object LoaderDecisions {
    @JvmField
    val noRetry = LoadErrorDecision()
}
