// Stand-in for Google Play Billing's internal log messages (com.android.billingclient, not served here): plain value holders.
package com.google.android.gms.internal.play_billing;

/** The details of a billing log event: response code, debug message and reason. */
public final class zzfj {

    final int responseCode;
    final String debugMessage;
    final int reason;

    zzfj(int responseCode, String debugMessage, int reason) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
        this.reason = reason;
    }

    /** A new builder. */
    public static zzfh zzv() {
        return new zzfh();
    }
}
