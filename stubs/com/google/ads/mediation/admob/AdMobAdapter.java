// Stand-in for Google Mobile Ads (not served here): plain views and callbacks, no network.
package com.google.ads.mediation.admob;

/** Only its class object is used, as the key of a network extras bundle. */
public final class AdMobAdapter {

    private AdMobAdapter() {
    }
}
