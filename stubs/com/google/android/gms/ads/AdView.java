// Stand-in for Google Mobile Ads (not served here): plain views and callbacks, no network.
package com.google.android.gms.ads;

import android.content.Context;

/** The banner view; all behaviour is in BaseAdView. */
public final class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context);
    }
}
