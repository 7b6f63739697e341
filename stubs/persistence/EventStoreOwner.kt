// Stand-in for datatransport's ClientHealthMetricsStore (transport-runtime): a store of client metrics
package persistence

interface EventStoreOwner
