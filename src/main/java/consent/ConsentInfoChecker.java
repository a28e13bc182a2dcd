package consent;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.pelbenor.zalrovan.PersonalInformationConsentActivity;
import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.RdpPreferences;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

/**
 *
 * Checks the consent status and opens the consent activity when needed.
 *
 */
public class ConsentInfoChecker {

    private Activity activity;

    public ConsentInfoChecker(Activity activity) {
        this.activity = activity;
    }

    /**
     * tell user that he should re-fill the form.
     */
    private void showRefillMessage() {
        Toast.makeText(activity, R.string.displayConsentFormRefillMessage, Toast.LENGTH_LONG).show();
    }

    private void openConsentActivity() {
        // Every path that opens the consent screen goes through this guard, so the callers below
        // need not check the ads flag themselves.
        if (BrewUtils.isAdsDisabled(activity)) {
            return;
        }

        Intent intent = new Intent(activity, PersonalInformationConsentActivity.class);
        // The key is a plain string and must match the extra name the consent activity reads.
        intent.putExtra("forceSelect", true);
        activity.startActivity(intent);
    }

    /**
     * Queries the debug build flag; the result is not used.
     */
    private void verifyEnvironment() {

        BrewUtils.isDebugBuild();
    }

    /**
     *
     * Check the consent form based on updated info from the server
     *
     */
    public void checkConsent() {

        // Catching Throwable means anything thrown while starting the request, Errors included, is
        // logged and never reaches the caller.
        try {
            // check whether the environment is good
            verifyEnvironment();

            String[] publisherIds = {"pub-0000000000000000"};

            ConsentInformation consentInformation = ConsentInformation.getInstance(activity.getApplicationContext());

            // request a consent info update
            consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {

                @Override
                public void onConsentInfoUpdated(ConsentStatus consentStatus) {

                    // The location check uses the result of this update, so it is read inside the
                    // callback.
                    if (ConsentInformation.getInstance(activity.getApplicationContext()).isRequestLocationInEeaOrUnknown()) {

                        // we are in the EEA or the location is unknown
                        if (consentStatus == ConsentStatus.UNKNOWN) {

                            // In the EEA or an unknown location, only an UNKNOWN status opens the
                            // consent screen. Any other status leaves it closed.
                            openConsentActivity();

                            // only notify the refill message if an RDP setting was already stored
                            if (!BrewUtils.isAdsDisabled(activity) && RdpPreferences.hasRdpSetting(activity)) {
                                // The toast is shown after startActivity, so it appears over the
                                // consent screen.
                                showRefillMessage();
                            }
                        }
                    }
                    else {
                        // only open the activity if no RDP setting has been stored yet

                        if (! RdpPreferences.hasRdpSetting(activity)) {
                            // Outside the EEA the server status is ignored. Only the stored RDP
                            // setting decides whether the screen opens.
                            openConsentActivity();
                        }
                    }
                }

                // A failed update opens nothing and logs nothing.
                @Override
                public void onFailedToUpdateConsentInfo(String errorDescription) {
                }

            });
        } catch (Throwable e) {
            // The first entry adds context text. The second keeps the original exception and its
            // stack trace.
            BrewUtils.logException(new RuntimeException("Consent Form : initializeCheck Error " + e.getMessage()));
            BrewUtils.logException(e);
        }
    }

}
