// Stand-in for datatransport's ClientMetrics (transport-runtime): the time window and the dropped-event counts per log source
package metrics

class LogEventDroppedStats(val window: LongRange?, val logSourceMetrics: List<Any>) {
    /**
     * One counter: how many events were dropped for a reason (its stored code).
     */
    data class Dropped(val reason: Int, val count: Long)
}
