// Stand-in for ExoPlayer 2's ExoPlayerImpl listener state: the player whose media metadata is current
package player

class PlayerMetadataHolder(val record: Record) {
    class Record(val mediaMetadata: MetadataEvent)
}
