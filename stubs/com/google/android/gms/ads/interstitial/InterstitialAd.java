// Stand-in for Google Mobile Ads (not served here): plain views and callbacks, no network.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/** A placeholder interstitial: a load always succeeds; showing reports shown, then dismissed. */
public class InterstitialAd {

    private FullScreenContentCallback callback;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Reports shown at once and dismissed on the main looper, as if the user closed it. */
    public void show(Activity activity) {
        FullScreenContentCallback current = callback;
        if (current == null) {
            return;
        }
        current.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).post(current::onAdDismissedFullScreenContent);
    }
}
