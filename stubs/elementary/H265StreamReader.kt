// Stand-in for ExoPlayer's H265Reader (com.google.android.exoplayer2.extractor.ts).
package elementary

import ts.CaptionUserDataReader
import ts.ElementaryStreamReader

data class H265StreamReader(val seiReader: CaptionUserDataReader) : ElementaryStreamReader
