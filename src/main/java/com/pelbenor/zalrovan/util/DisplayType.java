/*
 * Defines two constants, EDIT and VIEW, whose names @Keep preserves under shrinking.
 */
package com.pelbenor.zalrovan.util;

import androidx.annotation.Keep;

@Keep
public enum DisplayType {
    EDIT, VIEW
}
