// Stand-in for media3's PlaybackException (a player error): passed to listeners as it is
package media

class PlayerStateHolder
