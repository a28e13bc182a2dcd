// Stand-in for the consent-form helper library (not served here): the form loads at once and the consent choice is kept in memory, no network or UI.
package consentform;

/** Events of the consent form. */
public interface ConsentFormCallback {

    void onConsentChanged(boolean personalized);

    void onFormClosed();

    void onError(String error);
}
