/*
 * Opens the rating screen on each track call where the stored app-open count is a positive
 * multiple of RATE_PROMPT_INTERVAL, such as 10, 20 or 30, unless the rating popup has been
 * disabled.
 */
package session;

import android.app.Activity;
import android.content.Intent;

import com.pelbenor.zalrovan.RateAppActivity;
import com.pelbenor.zalrovan.util.BrewUtils;

/**
 * Asks for a rating every RATE_PROMPT_INTERVAL app opens until the user rates or declines.
 */
public class SessionTracker {

    private static final int RATE_PROMPT_INTERVAL = 10;

    private final Activity activity;

    public SessionTracker(Activity activity) {
        this.activity = activity;
    }

    public void track() {
        int appOpenCount = BrewUtils.getAppOpenCount(activity);
        if (!BrewUtils.isRatePopupDisabled(activity) && appOpenCount > 0 && appOpenCount % RATE_PROMPT_INTERVAL == 0) {
            activity.startActivity(new Intent(activity, RateAppActivity.class));
        }
    }
}
