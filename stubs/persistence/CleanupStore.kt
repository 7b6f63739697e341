// Stand-in for datatransport's EventStore interface (transport-runtime): a store that cleans up old events
package persistence

interface CleanupStore
