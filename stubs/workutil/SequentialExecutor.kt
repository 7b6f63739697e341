// Stand-in for WorkManager's SerialExecutorImpl (androidx.work.impl.utils): hands its queued steps to the executor one at a time.
package workutil

import java.util.concurrent.Executor

class SequentialExecutor(private val executor: Executor) {
    @JvmField val tasks = ArrayDeque<Runnable>()

    @Synchronized
    fun scheduleNext() {
        tasks.removeFirstOrNull()?.let(executor::execute)
    }
}
