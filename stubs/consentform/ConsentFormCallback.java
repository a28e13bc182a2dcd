// Stand-in for the consent-form helper library (not served here): the form loads at once and the consent choice is kept in memory, no network or UI.
package consentform;

/** Events of the consent form. */
public interface ConsentFormCallback {

    void onConsentChanged(boolean personalized);

    /** Reported when a form is asked for before it has loaded; nothing to do by default. */
    default void onFormLoading() {
    }

    /** Nothing to do by default. */
    default void onFormClosed() {
    }

    void onError(String error);
}
