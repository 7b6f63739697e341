// Stand-in for Play Billing's BillingResults (com.android.billingclient.api): the timeout outcome.
package billing

object BillingResults {
    @JvmField val SERVICE_TIMEOUT = BillingOutcome(-3, "Timeout communicating with service.")
}
