// Stand-in for Google Play Billing (com.android.billingclient, not served here): a local Play Store that never takes payment.
package com.android.billingclient.api;

/** Hears whether a purchase was acknowledged. */
public interface AcknowledgePurchaseResponseListener {

    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
