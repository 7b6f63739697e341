// Stand-in for Play Billing's BillingClientImpl (com.android.billingclient.api): failure logging and delivery.
package billing

import billingapi.BillingCallback

class BillingConnection {
    @JvmField val broadcastManager = BroadcastManager()
    @JvmField val failures = ArrayList<String>()

    fun logFailure(reason: Int, operation: Int, outcome: BillingOutcome) {
        failures += "$reason/$operation: $outcome"
    }

    fun deliverFailure(callback: BillingCallback, outcome: BillingOutcome, reason: Int, error: Exception?) {
        failures += "$reason: $outcome"
        callback.onResult(outcome)
    }
}
