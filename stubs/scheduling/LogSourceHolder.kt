// Stand-in for datatransport's metrics-reset lambda holder (transport-runtime): the event store
package scheduling

import persistence.EventStore

class LogSourceHolder(val store: EventStore)
