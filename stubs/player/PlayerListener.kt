// Stand-in for ExoPlayer 2's Player.Listener: the player events Dispatcher delivers
package player

import exometadata.Metadata
import exotext.Cues

interface PlayerListener {
    fun onMediaMetadataChanged(mediaMetadata: MetadataEvent)

    fun onCues(cues: Cues)

    fun onMetadata(metadata: Metadata)

    fun onDeviceInfoChanged(deviceInfo: DeviceInfo)
}
