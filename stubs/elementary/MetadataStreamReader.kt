// Stand-in for ExoPlayer's Id3Reader (kind 3) / DvbSubtitleReader (kind 2) (com.google.android.exoplayer2.extractor.ts).
package elementary

import ts.ElementaryStreamReader

data class MetadataStreamReader(val subtitleInfos: List<*>?, val kind: Int) : ElementaryStreamReader {
    constructor(kind: Int) : this(null, kind)
}
