// Stand-in for ExoPlayer's H262Reader (com.google.android.exoplayer2.extractor.ts).
package ts

data class H262StreamReader(val userDataReader: CaptionUserDataReader) : ElementaryStreamReader
