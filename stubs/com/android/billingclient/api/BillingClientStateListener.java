// Stand-in for Google Play Billing (com.android.billingclient, not served here): a local Play Store that never takes payment.
package com.android.billingclient.api;

/** Hears how a connection to the Play service started and when it dropped. */
public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
