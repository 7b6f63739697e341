// Stand-in for media3's Player.Listener: the player events Dispatcher delivers
package media

import text.Cues

interface PlayerEventListener {
    fun onMediaMetadataChanged(mediaMetadata: MediaMetadata)

    fun onAudioAttributesChanged(audioAttributes: AudioAttributes)

    fun onCues(cues: Cues)

    fun onMetadata(metadata: Metadata)
}
