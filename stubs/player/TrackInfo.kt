// Stand-in for ExoPlayer 2's PlaybackException (a player error)
package player

class TrackInfo
