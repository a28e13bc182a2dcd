package b;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import billing.AcknowledgeParams;
import billing.ProductParams;

import p2.CancelListener;
import p2.Logger;
import p2.PurchaseCallbacks;
import p2.PurchaseListener;
import p2.PurchaseStateListener;

/**
 * Acknowledges paid purchases (the store refunds one left unacknowledged) and, on connect, reports
 * the purchases the store already holds, such as one paid while the app was closed.
 */
public class PurchaseHandler {

    public final PurchaseListener purchaseListener;
    /** BillingManager's state listeners, told of a restored purchase the app has not seen paid yet. */
    public Set<PurchaseStateListener> stateListeners = Collections.emptySet();

    private final BillingClient billingClient;
    private final Logger logger;

    public PurchaseHandler(Activity activity, BillingClient billingClient, CancelListener cancelListener,
                           PurchaseListener purchaseListener, PurchaseCallbacks purchaseCallbacks, Logger logger) {
        this.billingClient = billingClient;
        this.purchaseListener = purchaseListener;
        this.logger = logger;
    }

    public void queryPurchases() {
        billingClient.queryPurchasesAsync(ProductParams.newBuilder().setProductType("inapp").build(),
                this::onPurchasesResponse);
    }

    private void onPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() != 0) {
            return;
        }
        for (Purchase purchase : purchases) {
            // Paid but not acknowledged: paid since the app last saw it, such as while it was closed.
            boolean newlyPaid = purchase.getPurchaseState() == 1 && !purchase.isAcknowledged();
            handlePurchase(purchase);
            // State 1 is paid; a pending purchase (2) waits for its payment.
            if (purchase.getPurchaseState() == 1) {
                purchaseListener.onPurchased();
            }
            if (newlyPaid) {
                for (PurchaseStateListener stateListener : stateListeners) {
                    stateListener.onPurchaseStateChanged();
                }
            }
        }
    }

    public void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() != 1 || purchase.isAcknowledged()) {
            return;
        }
        AcknowledgeParams params = AcknowledgeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        billingClient.acknowledgePurchase(params, this::onAcknowledged);
    }

    private void onAcknowledged(BillingResult billingResult) {
        if (billingResult.getResponseCode() != 0) {
            logger.logWarning("Purchase not acknowledged: " + billingResult.getDebugMessage());
        }
    }
}
