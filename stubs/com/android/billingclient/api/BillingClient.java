// Stand-in for Google Play Billing (com.android.billingclient, not served here): a local Play Store that never takes payment.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import billing.AcknowledgeParams;
import billing.ProductDetailsResponseListener;
import billing.ProductParams;
import billing.PurchasesResponseListener;

/**
 * A client of a local store shared by the whole process. The store lists every one-time ("inapp")
 * product it is asked about. It takes no payment: a purchase flow ends with the purchase pending
 * (not paid). Only a test's own call (payPendingPurchases) makes a pending purchase paid and owned.
 * Every answer arrives on the main looper.
 */
public class BillingClient {

    private static final Map<String, Purchase> ownedPurchases = new LinkedHashMap<>();
    private static final List<Purchase> pendingPurchases = new ArrayList<>();
    private static final List<BillingClient> connectedClients = new ArrayList<>();
    private static boolean serviceAvailable = true;
    private static boolean flowsCancelled = false;
    private static int tokenCount = 0;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BillingClientStateListener stateListener;
    private boolean ready = false;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        stateListener = listener;
        mainHandler.post(() -> {
            ready = serviceAvailable;
            if (ready && !connectedClients.contains(this)) {
                connectedClients.add(this);
            }
            listener.onBillingSetupFinished(ready ? ok() : new BillingResult(3, "Billing service unavailable"));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
        connectedClients.remove(this);
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> listed = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            if ("inapp".equals(product.productType)) {
                listed.add(new ProductDetails(product.productId));
            }
        }
        BillingResult result = answer();
        mainHandler.post(() -> listener.onProductDetailsResponse(result, ready ? listed : new ArrayList<>()));
    }

    /** The purchases the store holds, paid and pending. */
    public void queryPurchasesAsync(ProductParams params, PurchasesResponseListener listener) {
        List<Purchase> held = new ArrayList<>(ownedPurchases.values());
        held.addAll(pendingPurchases);
        BillingResult result = answer();
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result, ready ? held : new ArrayList<>()));
    }

    /** Owned: answers 7 with the owned purchase. A cancelling store: 1. Else a new pending purchase with 0. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return answer();
        }
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        if (ownedPurchases.containsKey(productId)) {
            deliver(new BillingResult(7, "Item already owned"), ownedPurchases.get(productId));
        } else if (flowsCancelled) {
            deliver(new BillingResult(1, "User cancelled"), null);
        } else {
            Purchase purchase = new Purchase(productId, "token-" + (++tokenCount), 2);
            pendingPurchases.add(purchase);
            deliver(ok(), purchase);
        }
        return ok();
    }

    public void acknowledgePurchase(AcknowledgeParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult result = new BillingResult(8, "Item not owned");
        for (Purchase purchase : ownedPurchases.values()) {
            if (purchase.purchaseToken.equals(params.getPurchaseToken())) {
                purchase.acknowledged = true;
                result = ok();
            }
        }
        BillingResult answer = result;
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    /** A test's own call: every pending purchase is paid, becomes owned and is reported to each connected client. */
    public static void payPendingPurchases() {
        for (Purchase purchase : pendingPurchases) {
            purchase.purchaseState = 1;
            ownedPurchases.put(purchase.productId, purchase);
            for (BillingClient client : new ArrayList<>(connectedClients)) {
                client.deliver(ok(), purchase);
            }
        }
        pendingPurchases.clear();
    }

    /** A test's own call: the store answers the next flows as left by the user without paying (code 1). */
    public static void cancelFlows() {
        flowsCancelled = true;
    }

    /** A test's own call: the billing service is down (false), so connections fail with code 3. */
    public static void setServiceAvailable(boolean available) {
        serviceAvailable = available;
    }

    /** A test's own call: the service drops every connection, as when the store app updates. */
    public static void dropConnections() {
        for (BillingClient client : new ArrayList<>(connectedClients)) {
            client.endConnection();
            client.mainHandler.post(client.stateListener::onBillingServiceDisconnected);
        }
    }

    /** A test's own call: a fresh store with nothing owned or pending. */
    public static void reset() {
        ownedPurchases.clear();
        pendingPurchases.clear();
        connectedClients.clear();
        serviceAvailable = true;
        flowsCancelled = false;
    }

    private void deliver(BillingResult result, Purchase purchase) {
        List<Purchase> purchases = purchase == null ? null : Collections.singletonList(purchase);
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result, purchases));
    }

    private BillingResult answer() {
        return ready ? ok() : new BillingResult(-1, "Service disconnected");
    }

    private static BillingResult ok() {
        return new BillingResult(0, "");
    }

    public static final class Builder {

        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        /** The store may answer with pending purchases; this one always may. */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
