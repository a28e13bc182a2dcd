package p2;

import android.app.Activity;

import com.pelbenor.zalrovan.util.BrewUtils;

/**
 * The billing helpers' logging, through the app's own crash log.
 */
public class Logger {

    public void logError(Throwable throwable) {
        BrewUtils.logException(throwable);
    }

    public void logWarning(String message) {
        BrewUtils.logMessage(message);
    }

    public void showErrorToast(Activity activity) {
        BrewUtils.showErrorToast(activity);
    }
}
