// Stand-in for media3's DecoderCounters: dropped (height) and rendered (width) output buffers
package playback

class RenderDelta(val height: Int, val width: Int)
