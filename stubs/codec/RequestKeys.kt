// Stand-in for media3's MediaCodecUtil: the alternative decoder MIME type of a Dolby Vision format
package codec

import media.RequestSpec

object RequestKeys {
    /**
     * video/avc or video/hevc for a Dolby Vision format with an AVC or HEVC base layer, else null.
     */
    fun matcher(spec: RequestSpec): String? =
        if (spec.id != "video/dolby-vision") null else when (spec.codecs?.take(4)) {
            "dvav", "dva1" -> "video/avc"
            "dvhe", "dvh1" -> "video/hevc"
            else -> null
        }
}
