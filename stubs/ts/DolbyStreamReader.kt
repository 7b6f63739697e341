// Stand-in for ExoPlayer's Ac3Reader/Ac4Reader (com.google.android.exoplayer2.extractor.ts).
package ts

data class DolbyStreamReader(val language: String?, val variant: Int) : ElementaryStreamReader
