// Stand-in for ExoPlayer 2's MediaMetadata: passed to listeners as it is
package player

class MetadataEvent
