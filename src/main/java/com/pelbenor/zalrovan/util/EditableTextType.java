/*
 * Defines seven constants with no fields, whose names @Keep preserves under shrinking.
 */
package com.pelbenor.zalrovan.util;

import androidx.annotation.Keep;

@Keep
public enum EditableTextType {
    HASHTAG, RECIPE_NAME_NOTE, TEMPERATURE, GRIND_SIZE, WATER_COFFEE_AMOUNT, ADJUST_BREW_AMOUNT, CHANGE_LANGUAGE
}
