// Stand-in for Google Play Billing (com.android.billingclient, not served here): a local Play Store that never takes payment.
package com.android.billingclient.api;

/** A response code (0 OK, 1 user cancelled, 3 billing unavailable, 7 already owned, -1 disconnected) and its message. */
public final class BillingResult {

    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
