// Stand-in for Google Play Billing's internal log messages (com.android.billingclient, not served here): plain value holders.
package com.google.android.gms.internal.play_billing;

/** A log event carrying one count. */
public final class zzff {

    final int count;

    zzff(int count) {
        this.count = count;
    }

    /** A new builder. */
    public static zzfe zzv() {
        return new zzfe();
    }
}
