// Stand-in for ExoPlayer 2's ListenerSet.Event: an event delivered to one listener
package exoutil

interface ExoListenerEvent {
    fun invoke(listener: Any)
}
