// Stand-in for Guava's Charsets (com.google.common.base) as ExoPlayer reads language codes.
package charsets

import java.nio.charset.Charset

object TextCharsets {
    @JvmField
    val languageCodeCharset: Charset = Charsets.US_ASCII
}
