// Stand-in for the legacy Google consent SDK (not served here): consent status kept in memory, no network.
package com.google.ads.consent;

/** The user's ad consent choice. */
public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
