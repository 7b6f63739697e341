// Stand-in for media3's MediaMetadata: passed to listeners as it is
package media

class MediaMetadata
