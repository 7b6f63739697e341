// Stand-in for Firebase Analytics' service runner (zzof): queues tasks and runs them on flush.
package analytics

class ServiceRunner {
    val worker = AnalyticsWorker()
    @JvmField var pendingTasks: MutableList<Runnable>? = null

    fun checkStarted() = Unit

    fun flushPending() {
        val tasks = pendingTasks ?: return
        pendingTasks = null
        tasks.forEach { it.run() }
    }
}
