// Stand-in for ExoPlayer's LatmReader (com.google.android.exoplayer2.extractor.ts).
package ts

data class LatmStreamReader(val language: String?, val variant: Int) : ElementaryStreamReader
