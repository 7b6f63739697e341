// Stand-in for ExoPlayer's AdtsReader (com.google.android.exoplayer2.extractor.ts).
package ts

data class AdtsStreamReader(val exposeId3: Boolean, val language: String?) : ElementaryStreamReader
