// Stand-in for Play Billing's PurchasesUpdatedListener (com.android.billingclient.api).
package billing;

import java.util.List;

public interface PurchaseUpdateListener {
    void onPurchasesUpdated(BillingOutcome outcome, List<?> purchases);
}
