// Stand-in for Firebase Analytics' worker thread owner (zzhv).
package analytics

class AnalyticsWorker {
    fun verifyWorkerThread() = Unit
}
