/*
 * Rounds a double to the given decimal scale, with halves rounded away from zero.
 */
package com.pelbenor.zalrovan.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class RoundingUtils {

    public static double roundHalfUp(double number, int scale) {
        return new BigDecimal(number).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
