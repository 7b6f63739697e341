// Stand-in for datatransport's WorkInitializer (transport-runtime): the event store and the upload scheduler
package scheduling

import persistence.EventStore
import runtime.PersistedEvent

class EventTask(val store: EventStore, val scheduler: Scheduler) {
    /**
     * datatransport's WorkScheduler: plans an upload.
     */
    fun interface Scheduler {
        fun schedule(event: PersistedEvent, attempt: Int, force: Boolean)
    }
}
