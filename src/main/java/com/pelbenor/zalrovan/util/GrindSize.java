/*
 * Orders seven grind constants from TURKISH to COARSE, each holding its own drawable id. ordinal()
 * follows this declared order, so reordering the constants changes their ordinal values.
 */
package com.pelbenor.zalrovan.util;

import androidx.annotation.Keep;

import com.pelbenor.zalrovan.R;

@Keep
public enum GrindSize {
    TURKISH(R.drawable.ic_turkish_grind_v2), EXTRA_FINE(R.drawable.ic_extra_fine_grind_v2), FINE(R.drawable.ic_fine_grind_v2), MEDIUM_FINE(R.drawable.ic_medium_fine_grind_v2), MEDIUM(R.drawable.ic_medium_grind_v2), MEDIUM_COARSE(R.drawable.ic_medium_coarse_grind_v2), COARSE(R.drawable.ic_coarse_grind_v2);

    private int iconId;

    GrindSize(int iconId) {
        this.iconId = iconId;
    }

    public int getIconId() {
        return iconId;
    }
}
