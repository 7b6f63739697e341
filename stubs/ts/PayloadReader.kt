// Stand-in for ExoPlayer's TsPayloadReader (com.google.android.exoplayer2.extractor.ts), used as a type.
package ts

interface PayloadReader
