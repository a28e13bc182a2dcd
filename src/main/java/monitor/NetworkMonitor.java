/*
 * Starts loading AD_COUNT native ads when it is created. Each time recipes are added, it walks the
 * whole shared row list and inserts an ad row after every AD_INTERVAL consecutive non-ad rows,
 * rotating through the loaded ads. stop releases the loader.
 */
package monitor;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.pelbenor.zalrovan.util.ContentKind;

import app.item.AdItem;
import app.model.ListItem;
import app.zalrovan.feature.NativeAdLoader;

import java.util.List;

import store.RecipeStore;

/**
 * Watches a recipe store for the ad network: loads native ads (none when ads are disabled) and
 * places one after every AD_INTERVAL recipes as recipes are added.
 */
public class NetworkMonitor implements RecipeStore.Observer {

    private static final int AD_INTERVAL = 5;
    private static final int AD_COUNT = 3;

    private final NativeAdLoader adLoader;
    private int nextAd = 0;

    public NetworkMonitor(Activity activity) {
        adLoader = new NativeAdLoader(activity, AD_COUNT);
        adLoader.loadAds(ad -> { });
    }

    @Override
    public void onRecipesAdded(List<ListItem> items) {
        List<NativeAd> ads = adLoader.getNativeAds();
        if (ads.isEmpty()) {
            return;
        }
        int recipesSinceAd = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == ContentKind.ADS) {
                recipesSinceAd = 0;
            } else if (++recipesSinceAd == AD_INTERVAL) {
                if (i + 1 >= items.size() || items.get(i + 1).getType() != ContentKind.ADS) {
                    // nextAd keeps counting across calls, so the modulo cycles through however
                    // many ads have loaded.
                    items.add(i + 1, new AdItem(ads.get(nextAd++ % ads.size())));
                }
                recipesSinceAd = 0;
                // Steps past the ad row that follows, whether just inserted or already there, so
                // it is not counted.
                i++;
            }
        }
    }

    public void stop() {
        adLoader.destroy();
    }
}
