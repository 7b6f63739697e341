// Stand-in for datatransport's LogEventDropped.Reason (transport-runtime): why events were dropped, with its stored code
package metrics

enum class EventReason(val code: Int) {
    MESSAGE_TOO_OLD(1)
}
