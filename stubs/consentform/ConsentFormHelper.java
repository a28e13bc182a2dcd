// Stand-in for the consent-form helper library (not served here): the form loads at once and the consent choice is kept in memory, no network or UI.
package consentform;

import android.app.Activity;

/**
 * Form state is process-wide, as it belongs to the app rather than to one helper. Loading succeeds
 * at once. Showing has no UI: it keeps the earlier choice, or non-personalized when there is none,
 * and reports it through the callback, then reports the form closed.
 */
public class ConsentFormHelper {

    private static volatile boolean formLoaded;
    /** Null until a choice is made; true means personalized. */
    private static volatile Boolean personalized;

    private final ConsentFormCallback callback;

    public ConsentFormHelper(Activity activity, ConsentSettingsProvider settingsProvider,
                             ConsentFormCallback callback) {
        this.callback = callback;
    }

    public void loadForm() {
        formLoaded = true;
    }

    public boolean isFormAvailable() {
        return formLoaded;
    }

    /** Nothing stops ads once the form has loaded: with no region known, consent is not required. */
    public boolean canShowAds() {
        return formLoaded;
    }

    public void showForm() {
        if (!formLoaded) {
            callback.onFormLoading();
        }
        loadForm();
        boolean choice = personalized != null && personalized;
        personalized = choice;
        callback.onConsentChanged(choice);
        callback.onFormClosed();
    }

    /** Forgets the choice, so the next showForm asks again; the form stays loaded. */
    public void resetForm() {
        personalized = null;
        loadForm();
    }
}
