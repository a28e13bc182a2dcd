package consent;

import android.app.Activity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Launches either the legacy consent check or the consent form, depending on Remote Config.
 */
public class ConsentLauncher {

    /**
     * Check whether Remote Config consent set to legacy
     */
    public static boolean isLegacyConsent() {

        // Remote Config returns false for a missing key, so the consent form path is the default.
        return FirebaseRemoteConfig.getInstance().getBoolean("IS_CONSENT_LEGACY");
    }

    /**
     * Launch the legacy consent check or the consent form
     * @param activity the hosting activity
     */
    public static void launch(Activity activity) {
        // Exactly one consent path runs per launch. Each call creates a fresh checker or
        // controller.
        if (isLegacyConsent()) {
            new ConsentInfoChecker(activity).checkConsent();
        }
        else {
            new ConsentFormController(activity).initialize();
        }
    }


}
