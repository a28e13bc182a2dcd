// Stand-in for Google Mobile Ads (not served here): plain views and callbacks, no network.
package com.google.android.gms.ads;

/** Ad events; the stand-in never fails, so nothing here is ever called by it. */
public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
