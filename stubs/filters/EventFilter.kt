// Stand-in for datatransport's event-loading lambda (transport-runtime): reads the stored events
package filters

import android.database.sqlite.SQLiteDatabase
import persistence.EventStore
import runtime.PersistedEvent

class EventFilter(kind: Int) : EventStore.DbFunction {
    override fun apply(db: SQLiteDatabase): Any = db.rawQuery("SELECT transport_name, timestamp_ms FROM events", null).use {
        generateSequence { if (it.moveToNext()) PersistedEvent(it.getString(0), it.getLong(1)) else null }.toList()
    }
}
