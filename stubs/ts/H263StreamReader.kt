// Stand-in for ExoPlayer's H263Reader (com.google.android.exoplayer2.extractor.ts).
package ts

data class H263StreamReader(val userDataReader: CaptionUserDataReader) : ElementaryStreamReader
