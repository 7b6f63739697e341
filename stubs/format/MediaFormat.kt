// Stand-in for ExoPlayer's Format (com.google.android.exoplayer2): the values copied from its builder.
package format

class MediaFormat(builder: FormatBuilder) {
    val sampleMimeType = builder.sampleMimeType
    val language = builder.language
    val accessibilityChannel = builder.accessibilityChannel
    val initializationData = builder.initializationData
}
