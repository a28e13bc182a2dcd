/*
 * Defines two constants, INVERTED and UPRIGHT, with no fields; @Keep preserves their names.
 */
package com.pelbenor.zalrovan.util;

import androidx.annotation.Keep;

@Keep
public enum SubCoffeeType {
    INVERTED, UPRIGHT
}
