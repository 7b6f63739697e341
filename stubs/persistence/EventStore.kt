// Stand-in for datatransport's SQLiteEventStore (transport-runtime): events and dropped-event counters on an in-memory SQLite database
package persistence

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import metrics.EventReason

class EventStore(val clock: Clock, val config: Config) {
    fun interface Clock {
        fun getTime(): Long
    }

    /**
     * [age]: how long (ms) an event is kept before it is dropped as too old.
     */
    class Config(val age: Long)

    fun interface DbFunction {
        fun apply(db: SQLiteDatabase): Any?
    }

    fun interface CursorFunction {
        fun apply(cursor: Cursor): Any?
    }

    private val db = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE events (transport_name TEXT, timestamp_ms INTEGER)")
        execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER)")
        execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER)")
        execSQL("INSERT INTO global_log_event_state VALUES (?)", arrayOf(clock.getTime()))
    }

    fun getDatabase(): SQLiteDatabase = db

    /**
     * Adds [count] to the counter of [logSource] and [reason], starting it at 0.
     */
    fun recordDropped(count: Int, reason: EventReason, logSource: String?) {
        db.execSQL(
            "INSERT INTO log_event_dropped SELECT ?, ?, 0 WHERE NOT EXISTS " +
                "(SELECT 1 FROM log_event_dropped WHERE log_source IS ? AND reason = ?)",
            arrayOf(logSource, reason.code, logSource, reason.code)
        )
        db.execSQL(
            "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? " +
                "WHERE log_source IS ? AND reason = ?", arrayOf(count, logSource, reason.code)
        )
    }

    /**
     * Runs [function] on the database in one transaction.
     */
    fun inTransaction(function: DbFunction): Any? {
        db.beginTransaction()
        try {
            return function.apply(db).also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
        }
    }

    companion object {
        /**
         * Applies [function] to [cursor], then closes it.
         */
        fun tryWithCursor(cursor: Cursor, function: CursorFunction): Any? = cursor.use { function.apply(it) }
    }
}
