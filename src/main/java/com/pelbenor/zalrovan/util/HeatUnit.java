/*
 * Defines two temperature units keyed by a one-letter symbol; getDisplaySymbol adds a degree sign
 * in front, so FEHREINHEIT shows as "°F".
 */
package com.pelbenor.zalrovan.util;

import androidx.annotation.Keep;

@Keep
public enum HeatUnit {
    CELCIUS("C"), FEHREINHEIT("F");

    private String symbol;

    HeatUnit(String symbol) {
        this.symbol = symbol;
    }

    /**
     * Only an exact "F" maps to FEHREINHEIT; null, "f" and any other text fall back to CELCIUS.
     */
    public static HeatUnit getSafeValueOf(String symbol) {
        return HeatUnit.FEHREINHEIT.symbol.equals(symbol) ? HeatUnit.FEHREINHEIT : HeatUnit.CELCIUS;
    }

    public String getDisplaySymbol() {
        return "°" + symbol;
    }

    public String getSymbol() {
        return symbol;
    }
}
