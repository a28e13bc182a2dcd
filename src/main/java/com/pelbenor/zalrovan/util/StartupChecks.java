package com.pelbenor.zalrovan.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Checks made before the main screen sets itself up.
 */
public final class StartupChecks {

    /**
     * A launcher start that lands on top of an already running task would open a second copy of
     * the main screen. That start is finished at once and reported as blocked.
     */
    public static boolean isBlocked(Activity activity) {
        Intent intent = activity.getIntent();
        if (!activity.isTaskRoot() && intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && Intent.ACTION_MAIN.equals(intent.getAction())) {
            activity.finish();
            return true;
        }
        return false;
    }
}
