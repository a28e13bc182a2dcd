// Stand-in for the legacy Google consent SDK (not served here): consent status kept in memory, no network.
package com.google.ads.consent;

/** An ad technology provider: a name and a privacy policy address. */
public class AdProvider {

    private String name;
    private String privacyPolicyUrlString;

    public AdProvider() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrivacyPolicyUrlString() {
        return privacyPolicyUrlString;
    }

    public void setPrivacyPolicyUrlString(String privacyPolicyUrlString) {
        this.privacyPolicyUrlString = privacyPolicyUrlString;
    }
}
