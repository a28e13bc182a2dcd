/*
 * Wraps a Play Billing client for one activity. The constructor points the client's
 * purchase-update callback at this object and builds the product cache and purchase handler around
 * the same client. Callers run connect() first, after which the connection listener starts product
 * and purchase queries, and purchase(productId) launches a flow only for products found in the
 * cache. Results come back through onPurchasesUpdated, which hands each purchase to the handler
 * and then notifies the purchase listener and the state listeners. disconnect() marks the manager
 * disposed so that reconnect attempts stop.
 */
package billing2;

import android.app.Activity;

import b.PurchaseHandler;
import b.RecipeListType;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.android.billingclient.api.PurchasesUpdatedListener;

import p2.CancelListener;
import p2.Logger;
import p2.PurchaseCallbacks;
import p2.PurchaseListener;
import p2.PurchaseStateListener;

public class BillingManager {

    public final PurchaseListener purchaseListener;
    public final PurchaseHandler purchaseHandler;
    public final CancelListener cancelListener;
    /**
     * State listeners notified after each usable purchase update and when purchase() finds a
     * product already owned.
     */
    public final Set<PurchaseStateListener> listeners = new HashSet<>();

    public final com.android.billingclient.api.BillingClient billingClient;
    public final RecipeListType productCache;
    public final Logger logger;


    public final Activity activity;
    /**
     * Set by disconnect() and read by BillingClientListener to decide whether to reconnect.
     */
    public boolean disposed = false;
    /**
     * Counts disconnects since the last successful setup; BillingClientListener increments it and
     * resets it to 0.
     */
    public int reconnectAttempts = 0;

    public BillingManager(
            Activity activity,
            PurchaseListener purchaseListener,
            CancelListener cancelListener,
            PurchaseCallbacks purchaseCallbacks,
            Logger logger
    ) {
        this.activity = activity;
        this.purchaseListener = purchaseListener;
        this.cancelListener = cancelListener;
        this.logger = logger;

        // The purchase callback is registered here, before productCache and purchaseHandler are
        // assigned; it only uses them when the client later reports an update.
        this.billingClient = com.android.billingclient.api.BillingClient.newBuilder(activity)
                .enablePendingPurchases()
                .setListener(createPurchaseListener())
                .build();

        productCache = new RecipeListType(billingClient, purchaseCallbacks);
        purchaseHandler = new PurchaseHandler(activity, billingClient, cancelListener, purchaseListener, purchaseCallbacks, logger);
        // Hands over the same set object, so state listeners added to listeners later also reach
        // the handler.
        purchaseHandler.stateListeners = listeners;
    }


    public final PurchasesUpdatedListener createPurchaseListener() {
        return this::onPurchasesUpdated;
    }

    /**
     * A result is usable only when the code is 0 or 7 and at least one purchase came back;
     * anything else returns early without notifying any listener.
     */
    private void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List purchases) {
        try {

            // For example, code 0 with an empty list counts as failed, and so does code 7 with a
            // null list.
            boolean purchaseFailed =
                    !((billingResult.getResponseCode() == 0 || billingResult.getResponseCode() == 7)
                            && purchases != null && purchases.size() > 0);

            if (purchaseFailed) {
                // Code 1 returns silently; any other failing code first logs a warning with the
                // debug message and code.
                boolean userCancelled = billingResult.getResponseCode() == 1;
                if (!userCancelled) {
                    logger.logWarning("After purchase error, user not canceled" +
                            String.format("DebugMessage : %s, ResponseCode : %d",
                                    billingResult.getDebugMessage(), billingResult.getResponseCode()));
                }
                return;
            }

            for (Purchase purchase : (List<Purchase>) purchases) {
                // Each purchase goes to the handler before the listener hears of it; state 1 calls
                // onPurchased, state 2 calls onPurchasePending, and other states get no
                // per-purchase callback.
                purchaseHandler.handlePurchase(purchase);
                if (purchase.getPurchaseState() == 1) {
                    purchaseHandler.purchaseListener.onPurchased();
                } else if (purchase.getPurchaseState() == 2) {
                    purchaseHandler.purchaseListener.onPurchasePending();
                }
            }

            // Runs once per update after the loop, so three purchases with code 0 give three
            // per-purchase callbacks but a single onPurchaseCompleted.
            if (billingResult.getResponseCode() == 0) {
                purchaseListener.onPurchaseCompleted();
            } else if (billingResult.getResponseCode() == 7) {
                purchaseListener.onPurchaseFailed();
            }

            for (PurchaseStateListener stateListener : listeners) {
                stateListener.onPurchaseStateChanged();
            }
        } catch (Throwable t) {
            // An exception from the handler or a listener skips the remaining notifications, is
            // logged and is shown to the user as a toast.
            logger.logError(t);
            logger.showErrorToast(activity);
        }
    }

    public void connect() {
        // Each call builds a fresh BillingClientListener, and reconnects after a disconnect reuse
        // that instance.
        billingClient.startConnection(new BillingClientListener(this));
    }

    public void disconnect() {
        // Set before ending the connection, so any later disconnect callback sees it and does not
        // reconnect.
        disposed = true;
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
        }
    }

    /**
     * onPurchaseStarted always fires first. The flow launches only when details for productId are
     * cached and billingClient.isReady() is true.
     */
    public void purchase(String productId) {
        try {
            purchaseListener.onPurchaseStarted();

            // Until the client is ready, this reports onPurchaseUnavailable even for a product
            // whose details are cached.
            boolean gotDetails = productCache.productDetailsMap.containsKey(productId) && billingClient.isReady();
            if (!gotDetails) {
                purchaseListener.onPurchaseUnavailable();
                return;
            }

            // When cancelListener says to cancel for this product, no flow launches;
            // onAlreadyOwned fires and every state listener is notified.
            if (cancelListener.shouldCancel(productId)) {
                purchaseListener.onAlreadyOwned();
                for (PurchaseStateListener stateListener : listeners) {
                    stateListener.onPurchaseStateChanged();
                }
                return;
            }

            com.android.billingclient.api.ProductDetails productDetails = productCache.productDetailsMap.get(productId);

            // The flow covers exactly one product: a single params entry wraps its cached details.
            List<com.android.billingclient.api.BillingFlowParams.ProductDetailsParams> paramsList = new ArrayList<>();
            com.android.billingclient.api.BillingFlowParams.ProductDetailsParams paramsEntry = com.android.billingclient.api.BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build();
            paramsList.add(paramsEntry);

            com.android.billingclient.api.BillingFlowParams flowParams = com.android.billingclient.api.BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(paramsList)
                    .build();

            billingClient.launchBillingFlow(activity, flowParams);
            // Fires as soon as launchBillingFlow returns; the outcome of the purchase arrives
            // later through onPurchasesUpdated.
            purchaseListener.onPurchaseLaunched();

        } catch (Throwable t) {
            logger.showErrorToast(activity);
            logger.logError(t);
        }
    }


}
