// Stand-in for WorkManager's ConstraintTrackingWorker (androidx.work.impl.workers): h lock, i constraints changed, j result future.
package androidx.work.impl.workers

import androidx.work.ListenableWorker
import workfuture.MutableFuture

class ConstraintTrackingWorker : ListenableWorker() {
    @JvmField val h = Any()
    @JvmField @Volatile var i = false
    @JvmField val j = MutableFuture()
}
