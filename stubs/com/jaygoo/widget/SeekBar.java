// Stand-in for the RangeSeekBar UI library (com.jaygoo.widget, not served here): one thumb of the slider.
package com.jaygoo.widget;

import android.graphics.Color;

/** One thumb of a RangeSeekBar: its value and how its value label is drawn. */
public class SeekBar {

    float progress;
    int indicatorBackgroundColor = Color.DKGRAY;
    int indicatorMargin;

    public float getProgress() {
        return progress;
    }

    public void setIndicatorBackgroundColor(int indicatorBackgroundColor) {
        this.indicatorBackgroundColor = indicatorBackgroundColor;
    }

    public void setIndicatorMargin(int indicatorMargin) {
        this.indicatorMargin = indicatorMargin;
    }
}
