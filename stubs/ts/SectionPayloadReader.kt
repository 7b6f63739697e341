// Stand-in for ExoPlayer's SectionPayloadReader (com.google.android.exoplayer2.extractor.ts), used as a type.
package ts

interface SectionPayloadReader
