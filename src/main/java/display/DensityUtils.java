/*
 * Converts dp to whole pixels with the system display density: 3dp at density 2.75 is 8.25, which
 * rounds to 8.
 */
package display;

import android.content.res.Resources;

public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
