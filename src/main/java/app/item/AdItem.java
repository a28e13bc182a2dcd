/*
 * Wraps one loaded native ad as a list row. Its type always reports ADS, so a mixed list can tell
 * it from recipe rows.
 */
package app.item;

import com.google.android.gms.ads.nativead.NativeAd;
import com.pelbenor.zalrovan.util.ContentKind;

import app.model.ListItem;

/**
 * A native-ad row of a recipe list.
 */
public class AdItem implements ListItem {

    private final NativeAd nativeAd;

    public AdItem(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    @Override
    public ContentKind getType() {
        return ContentKind.ADS;
    }
}
