// Stand-in for ExoPlayer's Format.Builder (com.google.android.exoplayer2): the fields of a format being built.
package format

class FormatBuilder {
    var sampleMimeType: String? = null
    var language: String? = null
    var accessibilityChannel = 0
    var initializationData: List<ByteArray>? = null
}
