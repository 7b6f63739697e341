// Stand-in for ExoPlayer's PesReader (com.google.android.exoplayer2.extractor.ts): feeds PES payloads to its reader.
package ts

data class PesPacketReader(val reader: ElementaryStreamReader) : PayloadReader
