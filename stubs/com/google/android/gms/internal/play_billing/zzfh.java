// Stand-in for Google Play Billing's internal log messages (com.android.billingclient, not served here): plain value holders.
package com.google.android.gms.internal.play_billing;

/** Builds a zzfj (details of a log event). */
public final class zzfh {

    private int responseCode;
    private String debugMessage;
    private int reason;

    /** The response code. */
    public zzfh zzj(int responseCode) {
        this.responseCode = responseCode;
        return this;
    }

    /** The debug message. */
    public zzfh zzi(String debugMessage) {
        this.debugMessage = debugMessage;
        return this;
    }

    /** The reason. */
    public zzfh zzk(int reason) {
        this.reason = reason;
        return this;
    }

    zzfj build() {
        return new zzfj(responseCode, debugMessage, reason);
    }
}
