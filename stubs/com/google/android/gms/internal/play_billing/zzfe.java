// Stand-in for Google Play Billing's internal log messages (com.android.billingclient, not served here): plain value holders.
package com.google.android.gms.internal.play_billing;

/** Builds a zzff (count event). */
public final class zzfe {

    private int count;

    /** The count. */
    public zzfe zzj(int count) {
        this.count = count;
        return this;
    }

    /** Builds the event. */
    public zzff zzc() {
        return new zzff(count);
    }
}
