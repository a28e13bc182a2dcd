// Stand-in for the legacy Google consent SDK (not served here): consent status kept in memory, no network.
package com.google.ads.consent;

/** Result of ConsentInformation.requestConsentInfoUpdate. */
public interface ConsentInfoUpdateListener {

    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String errorDescription);
}
