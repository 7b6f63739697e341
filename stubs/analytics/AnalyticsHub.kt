// Stand-in for Firebase Analytics' measurement hub (zzic): holds the components the measurement code reaches through it.
package analytics

import android.content.Context
import java.time.Clock

class AnalyticsHub {
    @JvmField val log = AnalyticsLog()
    @JvmField val worker = AnalyticsWorker()
    @JvmField val prefs = AnalyticsPrefs()
    @JvmField val utils = AnalyticsUtils()
    @JvmField val clock: Clock = Clock.systemUTC()
    @JvmField val sessionSource = SessionSource(this)
    @JvmField val eventController = EventController(this)
    @JvmField var context: Context? = null
    val serviceClient = ServiceClient(this)

    companion object {
        // These only check for null here, whereas Firebase's hub also throws when the component is
        // not yet initialized.
        @JvmStatic
        fun requireStarted(component: Any?) = created(component)

        @JvmStatic
        fun requireReady(component: Any?) = created(component)

        @JvmStatic
        fun requireInitialized(component: Any?) = created(component)

        private fun created(component: Any?) = checkNotNull(component) { "Component not created" }
    }
}
