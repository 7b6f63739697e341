// Stand-in for Firebase Analytics' event controller (zzjq): trigger URI registration state and the event interceptor.
package analytics

import com.google.android.gms.internal.auth.i_2

class EventController(hub: AnalyticsHub) : HubComponent(hub) {
    @JvmField var registeringTrigger = false
    @JvmField var triggerBackoff = 0
    @JvmField var eventInterceptor: i_2? = null
    @JvmField var triggersRegistered = 0

    fun verifyWorkerThread() = Unit

    fun verifyInitialized() = Unit

    fun registerNextTrigger() {
        triggersRegistered++
    }
}
