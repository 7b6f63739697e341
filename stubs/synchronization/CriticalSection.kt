// Stand-in for datatransport's SynchronizationGuard.CriticalSection (transport-runtime): work run under the store's guard
package synchronization

interface CriticalSection {
    fun execute(): Any?
}
