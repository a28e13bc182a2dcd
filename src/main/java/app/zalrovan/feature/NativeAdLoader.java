/*
 * Loads native ads into a list capped at adCount, asking for up to five per request, and passes
 * each kept ad to the caller's consumer. A loading flag allows only one request to start at a
 * time. Each failure triggers a recursive retry until MAX_RETRIES is reached, and each success
 * resets the retry counter. destroy marks the loader dead and destroys the held ads, so any ad
 * that arrives afterwards is destroyed instead of kept.
 */
package app.zalrovan.feature;

import android.app.Activity;

import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.CrashLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.ArrayList;
import java.util.List;

import java.util.function.Consumer;

public class NativeAdLoader extends BaseAdController {

    private static final Integer MAX_RETRIES = 3;

    private boolean destroyed = false;

    private final List<NativeAd> nativeAds = new ArrayList<>();
    int adCount;
    /**
     * Counts failed attempts since the last success and is compared against MAX_RETRIES.
     */
    int retryCount = 0;
    boolean loading = false;

    public NativeAdLoader(Activity activity, int adCount) {
        super(activity);
        this.adCount = adCount;
    }

    private int computeRequestCount() {
        // Asks only for what is still missing, clamped to 1..5: with adCount 8 and 2 held, 6
        // clamps to 5; when the list is full the difference is zero or negative and becomes 1.
        return Math.max(1, Math.min(adCount - nativeAds.size(), 5));
    }

    private boolean isFull() {
        return nativeAds.size() >= adCount;
    }

    public void destroy() {
        destroyed = true;
        for (NativeAd nativeAd : nativeAds) {
            nativeAd.destroy();
        }
        nativeAds.clear();
    }

    /**
     * Returns the live list, so callers see later additions and the clearing done by destroy.
     */
    public List<NativeAd> getNativeAds() {
        return nativeAds;
    }

    public void loadAds(Consumer<NativeAd> loadedConsumer) {
        try {
            if (BrewUtils.isAdsDisabled(activity))
                return;

            if (isFull())
                return;

            if (loading)
                return;


            // Set before the builder runs so that a second call made before any callback returns
            // early.
            loading = true;

            AdLoader adLoader = new AdLoader.Builder(activity, BrewUtils.getNativeAdId(activity))
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            // Cleared on the first ad of a batch, so a new loadAds call can start
                            // while the rest of a multi-ad request is still arriving.
                            loading = false;
                            CrashLogger.log("Native Ads loaded");
                            // Ads that arrive after destroy, or once the list has reached adCount,
                            // are destroyed and never reach the consumer.
                            if (destroyed || isFull()) {
                                nativeAd.destroy();
                                return;
                            }
                            nativeAds.add(nativeAd);
                            loadedConsumer.accept(nativeAd);
                            retryCount = 0;
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            loading = false;

                            CrashLogger.log(String.format("Native Ads failed to load %d, Message : %s", loadAdError.getCode(), loadAdError.getMessage()));
                            BrewUtils.logException(new RuntimeException(String.format("Native Ads Error on load adds %d, Message : %s", loadAdError.getCode(), loadAdError.getMessage())));
                            // With MAX_RETRIES at 3, a run of failures makes at most four
                            // requests, the first plus three retries; the retry goes through the
                            // same early-return checks as any call.
                            if (retryCount < MAX_RETRIES) {
                                retryCount++;
                                loadAds(loadedConsumer);
                            }

                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                            .setVideoOptions(new VideoOptions.Builder()
                                    // Force control to start muted.
                                    .setStartMuted(true)
                                    .build())
                            .build())
                    .build();

            adLoader.loadAds(createAdRequestBuilder().build(), computeRequestCount());


        } catch (Throwable ex) {
            // Clearing the flag here keeps an exception thrown during setup from blocking every
            // later call.
            loading = false;
            CrashLogger.log("Native ads started exception" + ex.getMessage());
            BrewUtils.logException(ex);
        }

    }
}
