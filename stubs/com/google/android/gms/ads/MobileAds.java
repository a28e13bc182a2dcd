// Stand-in for Google Mobile Ads (not served here): plain views and callbacks, no network.
package com.google.android.gms.ads;

import android.content.Context;

/** Nothing to start: there is no ad service behind the stand-in. */
public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
