// Stand-in for media3's ListenerSet.Event: an event delivered to one listener
package mediautil

interface ListenerEvent {
    fun invoke(listener: Any)
}
