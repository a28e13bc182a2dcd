// Stand-in for the consent-form helper library (not served here): the form loads at once and the consent choice is kept in memory, no network or UI.
package consentform;

/** How the form fakes the user's region; only "no faking" is used. */
public enum ConsentTestMode {
    TEST_DISABLED
}
