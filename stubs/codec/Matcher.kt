// Stand-in for media3's MediaCodecUtil.ScoreProvider: ranks a decoder
package codec

interface Matcher {
    fun match(other: Any): Int
}
