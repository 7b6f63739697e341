// Stand-in for ExoPlayer's DtsReader (com.google.android.exoplayer2.extractor.ts).
package ts

data class DtsStreamReader(val language: String?, val variant: Int) : ElementaryStreamReader
