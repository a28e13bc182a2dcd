/*
 * Binds Google Mobile Ads native ads into the ad card of a RecipeViewHolder for positions whose
 * list item is an AdItem. bind fills and registers each asset view on the NativeAdView: call to
 * action, headline, store or advertiser line or star rating, and icon. Only then does it hand the
 * NativeAd to the view. Payload binds are always declined, so the owning adapter falls back to a
 * full bind; failures are logged and shown as an error toast.
 */
package app.zalrovan.list;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.pelbenor.zalrovan.util.BrewUtils;
import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.model.ListItem;

import java.util.List;

import app.item.AdItem;

public class NativeAdDelegate implements AdapterDelegate {

    private final Activity activity;
    private final List<ListItem> items;

    public NativeAdDelegate(Activity activity, List<ListItem> items) {

        this.activity = activity;
        this.items = items;
    }

    /**
     * True only when a store name exists and no advertiser is given; with both present,
     * bindStoreOrAdvertiser uses the advertiser.
     */
    private boolean isStoreListing(NativeAd adOptions) {

        var store = adOptions.getStore();
        var advertiser = adOptions.getAdvertiser();

        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

    /**
     * Casts without checking, so callers must only pass positions holding an AdItem, as
     * MixedListAdapter does through view type 1.
     */
    private AdItem getAd(int pos) {

        return ((AdItem) items.get(pos));
    }

    /**
     * A new AdChoicesView is attached on each bind when the ad carries AdChoices info; otherwise
     * the ad view is left as it was.
     */
    private void bindAdChoices(NativeAdView adView, NativeAd adOptions) {

        if (adOptions.getAdChoicesInfo() != null)
            adView.setAdChoicesView(new AdChoicesView(activity));
    }

    private void bindCallToAction(RecipeViewHolder holder, NativeAdView adView, NativeAd adOptions) {

        var callToAction = holder.cardBinding.cta;
        adView.setCallToActionView(callToAction);
        callToAction.setText(adOptions.getCallToAction());
    }

    /**
     * The icon view is registered with the ad view only when the ad supplies an icon; otherwise it
     * is hidden.
     */
    private void bindIcon(RecipeViewHolder holder, NativeAd adOptions) {

        var icon = holder.cardBinding.icon;
        var adOptionsIcon = adOptions.getIcon();

        if (adOptionsIcon != null) {

            icon.setVisibility(View.VISIBLE);
            icon.setImageDrawable(adOptionsIcon.getDrawable());
            holder.cardBinding.nativeAdView.setIconView(icon);
        } else {

            icon.setVisibility(View.GONE);
        }
    }

    private void bindHeadline(RecipeViewHolder holder, NativeAdView adView, NativeAd adOptions) {

        var headline = holder.cardBinding.primary;
        adView.setHeadlineView(headline);
        headline.setText(adOptions.getHeadline());
    }

    /**
     * Picks the store when isStoreListing holds, else the advertiser if non-empty, else an empty
     * string, registering the text view under the matching role. A star rating above zero then
     * hides that text and shows the rating bar instead. A null, zero or NaN rating keeps the text,
     * because NaN > 0 is false.
     */
    private void bindStoreOrAdvertiser(RecipeViewHolder holder, NativeAdView adView,
                                       NativeAd adOptions) {

        var storeOrAdvertiserText = holder.cardBinding.secondary;
        String storeOrAdvertiser = "";
        storeOrAdvertiserText.setVisibility(View.VISIBLE);

        var store = adOptions.getStore();
        var advertiser = adOptions.getAdvertiser();

        if (isStoreListing(adOptions)) {

            adView.setStoreView(storeOrAdvertiserText);
            storeOrAdvertiser = store;
        } else if (!TextUtils.isEmpty(advertiser)) {

            adView.setAdvertiserView(storeOrAdvertiserText);
            storeOrAdvertiser = advertiser;
        }

        var ratingBar = holder.cardBinding.ratingBar;
        // Disabled so the bar only displays the rating and cannot be changed by touch.
        ratingBar.setEnabled(false);

        var starRating = adOptions.getStarRating();

        // a positive star rating replaces the store / advertiser text
        if (starRating == null || !(starRating > 0)) {

            storeOrAdvertiserText.setText(storeOrAdvertiser);
            storeOrAdvertiserText.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.GONE);
        } else {

            storeOrAdvertiserText.setVisibility(View.GONE);
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating(starRating.floatValue());
            adView.setStarRatingView(ratingBar);
        }
    }

    @Override
    public void bind(RecipeViewHolder holder, int position) {

        try {

            var adView = holder.cardBinding.nativeAdView;
            var adOptions = getAd(position).getNativeAd();

            bindAdChoices(adView, adOptions);
            bindCallToAction(holder, adView, adOptions);
            bindHeadline(holder, adView, adOptions);
            bindStoreOrAdvertiser(holder, adView, adOptions);
            bindIcon(holder, adOptions);

            // Comes last so the view already has every asset view registered above when the ad is
            // attached.
            adView.setNativeAd(adOptions);

        } catch (Throwable ex) {

            BrewUtils.logException(ex);
            BrewUtils.showErrorToastOnUiThread(activity, activity);
        }
    }

    /**
     * Always false: ads have no partial update, so MixedListAdapter rebinds them fully.
     */
    @Override
    public boolean bindWithPayloads(RecipeViewHolder holder, int position, List<Object> payloads) {

        return false;
    }
}
