/*
 * Opens a mail chooser with the app name as subject. Any failure while building or starting it is
 * logged and shown as an error toast, so the screen does not crash.
 */
package app.zalrovan.contact;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.util.BrewUtils;

/**
 * Opens the user's mail app with a message about the app.
 */
public class ContactUsHelper {

    private final Activity activity;

    public ContactUsHelper(Activity activity) {
        this.activity = activity;
    }

    public void open() {
        try {
            // The bare mailto URI limits the chooser to apps that handle mail.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.contactUs)));
        } catch (Throwable t) {
            BrewUtils.logException(t);
            BrewUtils.showErrorToast(activity);
        }
    }
}
