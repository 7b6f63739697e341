// Stand-in for FirebaseCrashlytics (com.google.firebase.crashlytics): its core with on-demand counters and worker.
package crashlytics

import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

class CrashlyticsHolder private constructor() {
    val core = Core()

    class Core {
        val onDemandCounters = Counters()
        val executors = Workers()
        val fatalEvents: MutableList<Throwable> = Collections.synchronizedList(ArrayList())
    }

    // c counts recorded on-demand fatal events, d dropped ones.
    class Counters {
        val c = AtomicInteger()
        val d = AtomicInteger()
    }

    class Workers {
        val worker: ExecutorService = Executors.newSingleThreadExecutor()
    }

    companion object {
        private val INSTANCE = CrashlyticsHolder()

        @JvmStatic
        fun getInstance(): CrashlyticsHolder = INSTANCE
    }
}
