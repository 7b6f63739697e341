// Stand-in for WorkManager's foreground update step (androidx.work.impl.utils): applies the details, then completes its future.
package workutil

import android.content.Context
import java.util.UUID
import work.ForegroundDetails
import workfuture.MutableFuture

class ForegroundUpdateTask(
    notifier: ForegroundNotifier,
    private val future: MutableFuture,
    id: UUID,
    private val details: ForegroundDetails,
    context: Context,
    kind: Int,
) : Runnable {
    override fun run() {
        future.set(details)
    }
}
