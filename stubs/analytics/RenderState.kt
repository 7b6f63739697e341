// Stand-in for media3's MediaMetricsListener: dropped (right) and played (vMax) frames, the pending error, the load-error data type
package analytics

import media.PlayerStateHolder

class RenderState {
    var right = 0
    var vMax = 0
    var playerStateHolder: PlayerStateHolder? = null
    var scroll = 0
}
