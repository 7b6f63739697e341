// Stand-in for ExoPlayer's SeiReader (kind 0) / UserDataReader (kind 1) (com.google.android.exoplayer2.extractor.ts).
package ts

data class CaptionUserDataReader(val closedCaptionFormats: List<*>, val kind: Int)
