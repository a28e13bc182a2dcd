/*
 * Asks the store for the details of every product id the callbacks give, and files each answer in
 * productDetailsMap by id. The map fills only when the async answer arrives, so a read before then
 * finds nothing. Entries are added or replaced, never removed.
 */
package b;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import p2.PurchaseCallbacks;

/**
 * The product cache BillingManager builds: the store's details of the one-time products the
 * callbacks name, by product id. A product missing here cannot be bought.
 */
public class RecipeListType {

    public final Map<String, ProductDetails> productDetailsMap = new HashMap<>();

    private final BillingClient billingClient;
    private final PurchaseCallbacks purchaseCallbacks;

    public RecipeListType(BillingClient billingClient, PurchaseCallbacks purchaseCallbacks) {
        this.billingClient = billingClient;
        this.purchaseCallbacks = purchaseCallbacks;
    }

    public void queryProductDetails() {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        // All ids are sent in one query, each as a one-time ("inapp") product.
        for (String productId : purchaseCallbacks.getProductIds()) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType("inapp")
                    .build());
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                this::onProductDetailsResponse);
    }

    private void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // Response code 0 is the billing library's OK. Any other code drops the answer and does
        // not retry.
        if (billingResult.getResponseCode() != 0) {
            return;
        }
        for (ProductDetails productDetails : productDetailsList) {
            // A later successful query replaces the entry with the same product id.
            productDetailsMap.put(productDetails.getProductId(), productDetails);
        }
    }
}
