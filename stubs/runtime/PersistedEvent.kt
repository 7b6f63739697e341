// Stand-in for datatransport's PersistedEvent (transport-runtime): a stored event
package runtime

data class PersistedEvent(val transportName: String, val timestampMs: Long)
