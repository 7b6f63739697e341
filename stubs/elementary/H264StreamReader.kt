// Stand-in for ExoPlayer's H264Reader (com.google.android.exoplayer2.extractor.ts).
package elementary

import ts.CaptionUserDataReader
import ts.ElementaryStreamReader

/**
 * Only keeps its arguments; ExoPlayer's H264Reader parses NAL units into samples.
 */
data class H264StreamReader(
    val seiReader: CaptionUserDataReader,
    val allowNonIdrKeyframes: Boolean,
    val detectAccessUnits: Boolean,
) : ElementaryStreamReader
