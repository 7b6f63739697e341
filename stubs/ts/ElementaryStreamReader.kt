// Stand-in for ExoPlayer's ElementaryStreamReader (com.google.android.exoplayer2.extractor.ts), used as a type.
package ts

interface ElementaryStreamReader
