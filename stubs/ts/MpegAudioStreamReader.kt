// Stand-in for ExoPlayer's MpegAudioReader (com.google.android.exoplayer2.extractor.ts).
package ts

data class MpegAudioStreamReader(val language: String?, val variant: Int) : ElementaryStreamReader
