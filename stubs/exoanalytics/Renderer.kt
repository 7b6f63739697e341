// Stand-in for ExoPlayer 2's MediaMetricsListener: dropped (right) and played (vMax) frames, the pending error
package exoanalytics

import player.TrackInfo

class Renderer {
    var right = 0
    var vMax = 0
    var trackInfo: TrackInfo? = null
}
