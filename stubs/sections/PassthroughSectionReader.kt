// Stand-in for ExoPlayer's PassthroughSectionPayloadReader (com.google.android.exoplayer2.extractor.ts).
package sections

import ts.SectionPayloadReader

data class PassthroughSectionReader(val mimeType: String) : SectionPayloadReader
