// Stand-in for Play Billing's PurchaseHistoryResponseListener (com.android.billingclient.api).
package billing;

import java.util.List;

public interface PurchaseHistoryQueryListener {
    void onPurchaseHistoryResponse(BillingOutcome outcome, List<?> records);
}
