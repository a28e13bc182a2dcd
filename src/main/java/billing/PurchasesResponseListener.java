/*
 * Callback that receives a BillingResult and the Purchase list returned by a purchases query.
 */
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesResponseListener {
   void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
