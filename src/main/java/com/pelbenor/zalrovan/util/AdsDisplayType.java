/*
 * Defines two constants, PRE_BREW and POST_BREW, whose names @Keep preserves under shrinking.
 */
package com.pelbenor.zalrovan.util;

import androidx.annotation.Keep;

@Keep
public enum AdsDisplayType {
    PRE_BREW,
    POST_BREW
}
