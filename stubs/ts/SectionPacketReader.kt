// Stand-in for ExoPlayer's SectionReader (com.google.android.exoplayer2.extractor.ts): feeds sections to its reader.
package ts

data class SectionPacketReader(val reader: SectionPayloadReader) : PayloadReader
