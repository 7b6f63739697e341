// Stand-in for ExoPlayer's Loader.LoadErrorAction (com.google.android.exoplayer2.upstream), used as a value.
package mediautil

class LoadErrorDecision
