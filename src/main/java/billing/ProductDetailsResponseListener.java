/*
 * Callback that receives a BillingResult together with the ProductDetails list produced by a
 * product details query.
 */
package billing;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface ProductDetailsResponseListener {
   void onProductDetailsResponse(BillingResult billingResult, List<com.android.billingclient.api.ProductDetails> productDetailsList);
}
