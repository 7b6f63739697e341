// Stand-in for Play Billing's BillingBroadcastManager (com.android.billingclient.api): the purchases listener.
package billing

class BroadcastManager {
    @JvmField var listener: PurchaseUpdateListener? = null
}
