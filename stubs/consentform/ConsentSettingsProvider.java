// Stand-in for the consent-form helper library (not served here): the form loads at once and the consent choice is kept in memory, no network or UI.
package consentform;

import java.util.HashSet;

/** Test settings the app hands to the form helper. */
public interface ConsentSettingsProvider {

    ConsentTestMode getTestMode();

    HashSet<String> getTestDeviceIds();
}
