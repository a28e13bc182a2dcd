/*
 * Builds AdMob ad requests for subclasses such as AdManager, attaching consent-related network
 * extras. createAdRequestBuilder asks buildAdExtras for a bundle and attaches it for the AdMob
 * adapter only when that bundle is not null. The bundle combines the legacy consent state from
 * ConsentInformation with a stored rdp preference.
 */
package app.zalrovan.feature;

import android.app.Activity;
import android.os.Bundle;

import com.pelbenor.zalrovan.util.RdpPreferences;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import consent.ConsentLauncher;

public class BaseAdController
{
	protected Activity activity;

	public BaseAdController(Activity activity)
	{
		this.activity = activity;
	}

	private Bundle buildAdExtras()
	{
		Bundle extras = new Bundle();
		boolean canPersonalizeAds = this.canPersonalizeAds();
		// True for an EEA or unknown request location; rdp is considered only outside that case,
		// and then only if the stored preference is accepted.
		boolean canShowAd = ConsentInformation.getInstance(this.activity).isRequestLocationInEeaOrUnknown();
		if(!canShowAd){
			if (RdpPreferences.isRdpAccepted(this.activity))
				extras.putInt("rdp", 1);
		}

		// The "npa" extra is added only when canPersonalizeAds is true. Otherwise, if no other extra
		// was added, null is returned and no extras bundle is attached.
		if (canPersonalizeAds)
			extras.putString("npa", "1");

		else if (extras.isEmpty())
			return null;

		return extras;
	}

	private AdRequest.Builder newRequestBuilder()
	{
		return new AdRequest.Builder();
	}

	private boolean canPersonalizeAds()
	{
		// Without legacy consent this returns false, so no npa extra is added.
		if (!ConsentLauncher.isLegacyConsent()) return false;


		// With legacy consent, true only for an EEA-or-unknown location whose consent status is
		// not PERSONALIZED.
		return (ConsentInformation.getInstance(this.activity)
		                          .isRequestLocationInEeaOrUnknown() && ConsentInformation.getInstance(this.activity)
		                                                                                  .getConsentStatus() != ConsentStatus.PERSONALIZED);
	}

	protected AdRequest.Builder createAdRequestBuilder()
	{
		Bundle extras = this.buildAdExtras();

		// E.g. a non-EEA user who accepted rdp gets a bundle holding rdp=1, while a non-EEA user
		// without it gets a plain builder.
		if (extras == null)
			return this.newRequestBuilder();
		else
		{
			return this.newRequestBuilder()
			           .addNetworkExtrasBundle(AdMobAdapter.class, extras);
		}
	}
}
