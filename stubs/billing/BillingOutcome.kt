// Stand-in for Play Billing's BillingResult (com.android.billingclient.api): a response code and message.
package billing

class BillingOutcome(@JvmField val responseCode: Int, @JvmField val debugMessage: String) {
    override fun toString() = "$responseCode $debugMessage"
}
