// Stand-in for Play Billing's PurchasesResponseListener (com.android.billingclient.api).
package billing;

import java.util.List;

public interface PurchasesQueryListener {
    void onQueryPurchasesResponse(BillingOutcome outcome, List<?> purchases);
}
