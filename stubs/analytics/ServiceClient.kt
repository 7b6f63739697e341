// Stand-in for Firebase Analytics' client of the measurement service (zzls): the bound service and the calls queued for it.
package analytics

import android.content.ComponentName

class ServiceClient(hub: AnalyticsHub) : HubComponent(hub) {
    @JvmField var service: MeasurementService? = null
    @JvmField var serviceVersion = 0
    @JvmField val pending = ArrayList<Runnable>()

    fun canSendConsent() = serviceVersion >= 2

    fun canSendMetadata() = serviceVersion >= 1

    fun verifyWorkerThread() = Unit

    fun verifyInitialized() = Unit

    fun runOnService(task: Runnable) {
        pending += task
    }

    fun buildMetadata(withEvents: Boolean) = AppMetadata()

    fun onServiceActivity() = Unit

    fun handleDisconnect(name: ComponentName?) {
        service = null
    }
}
