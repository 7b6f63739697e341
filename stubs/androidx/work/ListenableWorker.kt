// Stand-in for WorkManager's ListenableWorker (androidx.work): its id and foreground flag.
package androidx.work

import java.util.UUID

open class ListenableWorker {
    val id: UUID = UUID.randomUUID()
    @JvmField var runInForeground = false

    fun setRunInForeground(value: Boolean) {
        runInForeground = value
    }
}
