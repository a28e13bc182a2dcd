/*
 * Defines two amount units keyed by a short symbol, each caching a localized display string.
 */
package com.pelbenor.zalrovan.util;

import android.content.Context;

import androidx.annotation.Keep;

import com.pelbenor.zalrovan.R;

@Keep
public enum WeightVolumeUnit {
    MILILITER("ml"), GRAM("g");

    private String symbol;

    private String cachedDisplaySymbol;

    WeightVolumeUnit(String symbol) {
        this.symbol = symbol;
    }

    /**
     * Only an exact "ml" yields MILILITER; null and any other text give GRAM.
     */
    public static WeightVolumeUnit getSafeValueOf(String symbol) {
        return WeightVolumeUnit.MILILITER.symbol.equals(symbol) ? WeightVolumeUnit.MILILITER : WeightVolumeUnit.GRAM;
    }

    public static void invalidateCachedDisplaySymbol() {
        for (WeightVolumeUnit unit : values()) {
            unit.cachedDisplaySymbol = null;
        }
    }

    /**
     * Built once from the first Context passed in, as a space followed by the mlShort or grShort
     * string. It then stays fixed until invalidateCachedDisplaySymbol clears every constant, so
     * that call is needed after the app language changes.
     */
    public String getDisplaySymbol(Context context) {
        if (cachedDisplaySymbol == null) {
            cachedDisplaySymbol = " " + context.getString(this == WeightVolumeUnit.MILILITER ? R.string.mlShort : R.string.grShort);
        }

        return cachedDisplaySymbol;
    }

    public String getSymbol() {
        return symbol;
    }
}
