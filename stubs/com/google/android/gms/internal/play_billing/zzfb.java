// Stand-in for Google Play Billing's internal log messages (com.android.billingclient, not served here): plain value holders.
package com.google.android.gms.internal.play_billing;

/** A billing log event: its details and its event type. */
public final class zzfb {

    final zzfj details;
    final int eventType;

    zzfb(zzfj details, int eventType) {
        this.details = details;
        this.eventType = eventType;
    }

    /** A new builder. */
    public static zzfa zzv() {
        return new zzfa();
    }
}
