// Stand-in for WorkManager's WorkForegroundRunnable (androidx.work.impl.utils): what a foreground start works on.
package workutil

import android.content.Context
import androidx.work.ListenableWorker
import workfuture.MutableFuture
import workmodel.WorkRecord

class ForegroundStarter(
    @JvmField val context: Context,
    @JvmField val workSpec: WorkRecord,
    @JvmField val worker: ListenableWorker,
    @JvmField val foregroundNotifier: ForegroundNotifier,
) {
    @JvmField val future = MutableFuture()

    companion object {
        const val TAG = "WorkForegroundRunnable"
    }
}
