/*
 * Reacts to billing connection events for one BillingManager, using its counters and
 * collaborators. A successful setup resets the retry count and starts the product and purchase
 * queries. A disconnect reconnects with this same listener until the retry limit or disposal stops
 * it. Any exception is logged, not thrown.
 */
package billing2;

import com.android.billingclient.api.BillingClientStateListener;

public class BillingClientListener implements BillingClientStateListener {

    public final BillingManager manager;

    public BillingClientListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onBillingSetupFinished(com.android.billingclient.api.BillingResult billingResult) {
        try {
            boolean connected = billingResult.getResponseCode() == 0;
            if (connected) {
                manager.reconnectAttempts = 0;
                manager.productCache.queryProductDetails();
                manager.purchaseHandler.queryPurchases();
            }
        } catch (Throwable t) {
            manager.logger.logError(t);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        try {
            manager.reconnectAttempts++;
            // With a limit of 3, the first three disconnects each reconnect and the fourth gives
            // up, until a successful setup resets the count to 0.
            boolean shouldRetry = manager.reconnectAttempts <= 3 && !manager.disposed;
            if (shouldRetry) {
                manager.billingClient.startConnection(this);
            }
        } catch (Throwable t) {
            manager.logger.logWarning("Billing disconnect exception times :(");
            manager.logger.logError(t);
        }
    }
}
