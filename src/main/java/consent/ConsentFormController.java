/*
 * Wraps a consent form helper for one activity. It wires in a settings provider that keeps test
 * mode off and lists fixed test device ids, and, by default, a callback that only reports errors.
 * initialize loads the form and then logs whether ads can be shown. initialize and resetForm do
 * nothing, and isFormAvailable reports false, when ads are disabled for the activity, while
 * showForm calls the helper without that check.
 */
package consent;

import android.app.Activity;

import com.pelbenor.zalrovan.util.BrewUtils;

import app.zalrovan.feature.AnalyticsLogger;

import consentform.ConsentFormCallback;
import consentform.ConsentFormHelper;
import consentform.ConsentSettingsProvider;
import consentform.ConsentTestMode;

import java.util.HashSet;

public class ConsentFormController {

    private final AnalyticsLogger analytics;
    private final ConsentFormHelper consentForm;
    private final Activity activity;

    /**
     * Default callback: consent changes and form closing are ignored, and errors are wrapped in a
     * RuntimeException and logged only outside debug builds, so errors in debug builds are
     * dropped.
     */
    private ConsentFormCallback createFormCallback() {
        return new ConsentFormCallback() {
            @Override
            public void onConsentChanged(boolean personalizedPrefs) {
            }

            @Override
            public void onFormClosed() {
            }

            @Override
            public void onError(String error) {
                if (!BrewUtils.isDebugBuild()) {
                    BrewUtils.logException(new RuntimeException(error));
                }
            }
        };
    }

    private ConsentSettingsProvider createStatusProvider() {
        return new ConsentSettingsProvider() {
            @Override
            public ConsentTestMode getTestMode() {
                // the debug flag is queried, but testing stays disabled in every build
                BrewUtils.isDebugBuild();
                return ConsentTestMode.TEST_DISABLED;
            }

            @Override
            public HashSet<String> getTestDeviceIds() {
                // A new set is built on each call, so a caller that changes the returned set does
                // not affect later calls.
                HashSet<String> hashSet = new HashSet<>();

                hashSet.add("FA2600EC465485654A8CA6002842D5D7");
                hashSet.add("8A2F3F0DA3C895F202529FA87BDA9536");
                hashSet.add("50C34EED4E80D46FBE4F877D10561492");

                return hashSet;
            }
        };
    }

    public ConsentFormController(Activity activity) {
        this.activity = activity;
        analytics = new AnalyticsLogger(activity);
        // createStatusProvider and createFormCallback read no instance fields, so building them
        // before every field is set does no harm.
        consentForm = new ConsentFormHelper(activity, createStatusProvider(), createFormCallback());
    }

    /**
     * Constructor with a custom form callback.
     *
     * @param activity     the hosting activity
     * @param formCallback the callback used instead of the default one
     */
    public ConsentFormController(Activity activity, ConsentFormCallback formCallback) {
        this.activity = activity;
        analytics = new AnalyticsLogger(activity);
        // Same wiring as the one-argument constructor, except the caller's callback replaces the
        // default, so errors are logged here only if that callback logs them.
        consentForm = new ConsentFormHelper(activity, createStatusProvider(), formCallback);
    }

    /**
     * Reports the current consent state to the analytics logger.
     */
    private void applyConsentStatus() {
        analytics.logConsentCanShowAds(consentForm.canShowAds());
    }

    /**
     * The form is loaded first and canShowAds is read right after loadForm returns, and both are
     * skipped when ads are disabled for the activity.
     */
    public void initialize () {
        if (BrewUtils.isAdsDisabled(activity)) {
            return;
        }

        // step 1: load the consent form
        consentForm.loadForm();

        // step 2: apply consent status
        applyConsentStatus();
    }

    /**
     * Unlike initialize and resetForm, this does not check whether ads are disabled before
     * showing.
     */
    public void showForm () {
        consentForm.showForm();
    }

    public boolean isFormAvailable() {
        // Both conditions must hold, so an available form still reports false when ads are
        // disabled for this activity.
        return consentForm.isFormAvailable() && ! BrewUtils.isAdsDisabled(activity);
    }

    public void resetForm() {

        if (BrewUtils.isAdsDisabled(activity)) {
            return;
        }

        consentForm.resetForm();
    }

}
