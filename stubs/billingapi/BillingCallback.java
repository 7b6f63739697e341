// Stand-in for a Play Billing result listener (com.android.billingclient.api), e.g. ConsumeResponseListener.
package billingapi;

import billing.BillingOutcome;

public interface BillingCallback {
    void onResult(BillingOutcome outcome);
}
