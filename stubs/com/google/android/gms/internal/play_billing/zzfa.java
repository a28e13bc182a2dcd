// Stand-in for Google Play Billing's internal log messages (com.android.billingclient, not served here): plain value holders.
package com.google.android.gms.internal.play_billing;

/** Builds a zzfb (log event). */
public final class zzfa {

    private zzfj details;
    private int eventType;

    /** The details, built from the given builder. */
    public zzfa zzi(zzfh detailsBuilder) {
        this.details = detailsBuilder.build();
        return this;
    }

    /** The event type. */
    public zzfa zzk(int eventType) {
        this.eventType = eventType;
        return this;
    }

    /** Builds the event. */
    public zzfb zzc() {
        return new zzfb(details, eventType);
    }
}
