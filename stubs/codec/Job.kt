// Stand-in for media3's MediaCodecInfo: a decoder's MIME type and the codec profiles it supports
package codec

import media.RequestSpec

class Job(val matcher: String, private val profiles: Set<String>) {
    /**
     * Whether the decoder supports the format's codec profile; a format naming none passes.
     */
    fun matches(spec: RequestSpec, checkPerformance: Boolean) = spec.codecs == null || spec.codecs in profiles
}
