// Stand-in for the helper class of the RangeSeekBar UI library (com.jaygoo.widget), which no
// registry here serves. Only the member the app calls.
package com.jaygoo.widget;

import android.content.Context;
import android.util.TypedValue;

public class Utils {

    /** Density-independent pixels to screen pixels for the context's display. */
    public static float dp2px(Context context, float dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }
}
