// Stand-in for the legacy Google consent SDK (not served here): consent status kept in memory, no network.
package com.google.ads.consent;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * One per process. The status starts UNKNOWN and lives only in memory. No server is asked, so the
 * request location is never known and isRequestLocationInEeaOrUnknown is always true.
 */
public class ConsentInformation {

    private static ConsentInformation instance;

    private final boolean requestLocationInEeaOrUnknown = true;
    private volatile ConsentStatus consentStatus = ConsentStatus.UNKNOWN;

    private ConsentInformation() {
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    /** Answers at once with the current status. */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(consentStatus);
    }

    public ConsentStatus getConsentStatus() {
        return consentStatus;
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        this.consentStatus = consentStatus;
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return requestLocationInEeaOrUnknown;
    }

    /** No providers are known; each call returns a new, empty, mutable list. */
    public List<AdProvider> getAdProviders() {
        return new ArrayList<>();
    }
}
