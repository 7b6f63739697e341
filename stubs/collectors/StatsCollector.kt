// Stand-in for datatransport's client-metrics cursor lambda (transport-runtime): gathers the dropped-event rows into client metrics
package collectors

import android.database.Cursor
import android.database.DatabaseUtils
import com.google.android.gms.internal.ads.jc
import metrics.LogEventDroppedStats
import metrics.LogEventDroppedStats.Dropped
import persistence.EventStore

class StatsCollector(
    private val store: EventStore, private val map: MutableMap<String, Any>, private val builder: jc, kind: Int
) : EventStore.CursorFunction {
    /**
     * Rows (log_source, reason, events_dropped_count) go into [map] by log source; the window runs
     * from the last metrics upload to now.
     */
    override fun apply(cursor: Cursor): Any {
        while (cursor.moveToNext()) {
            @Suppress("UNCHECKED_CAST")
            val list = map.getOrPut(cursor.getString(0)) { ArrayList<Dropped>() } as MutableList<Dropped>
            list.add(Dropped(cursor.getInt(1), cursor.getLong(2)))
        }
        builder.d.addAll(map.entries)
        val lastUpload = DatabaseUtils.longForQuery(
            store.getDatabase(), "SELECT last_metrics_upload_ms FROM global_log_event_state", null
        )
        builder.c = lastUpload..store.clock.getTime()
        return LogEventDroppedStats(builder.c as LongRange, builder.d)
    }
}
