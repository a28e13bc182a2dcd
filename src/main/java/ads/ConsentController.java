package ads;

import android.app.Activity;

/**
 * The remove-ads purchase behind the drawer item and the consent screen's pay choice. start and
 * stop bracket the billing connection of its activity.
 */
public class ConsentController {

    private final Activity activity;

    public ConsentController(Activity activity) {
        this.activity = activity;
    }

    public void start() {
    }

    public void stop() {
    }

    public void onChoiceMade() {
    }

    public void purchaseRemoveAds() {
    }
}
