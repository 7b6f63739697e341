// Stand-in for Crashlytics' on-demand fatal event task (com.google.firebase.crashlytics): records the event in the core.
package tasks

import crashlytics.CrashlyticsHolder
import io.flutter.plugins.firebase.crashlytics.FlutterError

class FatalEventTask(val core: CrashlyticsHolder.Core, val kind: Int, val error: FlutterError) : Runnable {
    override fun run() {
        core.fatalEvents.add(error)
        core.onDemandCounters.c.incrementAndGet()
    }
}
