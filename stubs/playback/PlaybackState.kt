// Stand-in for media3's ExoPlayerImpl listener state: the player whose media metadata is current
package playback

import media.MediaMetadata

class PlaybackState(val playerRecord: PlayerRecord) {
    class PlayerRecord(val mediaMetadata: MediaMetadata)
}
