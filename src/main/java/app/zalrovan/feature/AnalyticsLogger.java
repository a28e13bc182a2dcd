/*
 * Sends named Firebase Analytics events for app actions such as purchases, consent choices,
 * sign-in failures, photo booth use and language changes. Each public method picks a fixed event
 * name and, where it has data, fills a Bundle. The two private helpers then add the event name
 * itself as a parameter with value "1" and log the event. They catch and log any exception, so
 * analytics failures do not reach the caller.
 */
package app.zalrovan.feature;

import android.content.Context;
import android.os.Bundle;

import com.pelbenor.zalrovan.util.BrewUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsLogger
{
	private FirebaseAnalytics firebaseAnalytics;

	public AnalyticsLogger(Context context)
	{
		this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
	}

	/**
	 * Builds a one-entry Bundle mapping the event name to "1", e.g. brew_finished is logged with
	 * the parameter brew_finished=1.
	 */
	private void logEvent(String key)
	{
		try
		{
			Bundle params = new Bundle();
			params.putString(key, "1");
			this.firebaseAnalytics.logEvent(key, params);
		}
		catch (Throwable e)
		{
			BrewUtils.logException(e);
		}
	}

	/**
	 * Adds the same name-to-"1" marker to the caller's bundle, which is changed in place, before
	 * logging it.
	 */
	private void logEventWithParams(String key, Bundle params)
	{
		try
		{
			params.putString(key, "1");
			this.firebaseAnalytics.logEvent(key, params);
		}
		catch (Throwable e)
		{
			BrewUtils.logException(e);
		}
	}


	public void logBrewFinished()
	{
		this.logEvent("brew_finished");
	}

	public void logConsentAccepted(boolean firstTime)
	{
		Bundle params = new Bundle();
		params.putBoolean("firstTime", firstTime);
		this.logEventWithParams("consent_form_accepted", params);
	}

	public void logConsentRejected(boolean firstTime)
	{
		Bundle params = new Bundle();
		params.putBoolean("firstTime", firstTime);
		this.logEventWithParams("consent_form_rejected", params);
	}

	public void logSignInFailed()
	{
		this.logEvent("failed_anonymous_sign_in");
	}

	/**
	 * AdManager calls this when the remote config fetch fails, passing the full-screen timeout
	 * already converted to milliseconds.
	 */
	public void logRemoteConfigTimeout(long timeout)
	{
		Bundle params = new Bundle();
		params.putLong("timeout", timeout);
		this.logEventWithParams("failed_remote_config_fetched_ads_tout", params);
	}

	public void logFullTextSearched()
	{
		this.logEvent("full_text_searched");
	}

	public void logLanguageChanged(String newLanguage)
	{
		Bundle params = new Bundle();
		// A null language code is sent as "default".
		params.putString("languageCode", newLanguage == null ? "default" : newLanguage);
		this.logEventWithParams("languageChanged", params);
	}

	public void logConsentCanShowAds(boolean canShow)
	{
		Bundle params = new Bundle();
		params.putBoolean("canShowAds", canShow);
		this.logEventWithParams("consent_can_show_ads", params);
	}

	public void logPurchaseClicked()
	{
		this.logEvent("purchase_clicked");
	}

	public void logPurchaseReclaimed()
	{
		this.logEvent("purchase_reclaimed");
	}

	public void logPurchaseSuccess()
	{
		this.logEvent("purchase_success");
	}

	public void logPurchaseWindowOpen()
	{
		this.logEvent("purchase_window_open");
	}

	public void logIapValidated()
	{
		this.logEvent("iap_validated_success");
	}

	/**
	 * Save and share events carry the same two parameters: the isAfterBrew flag and the current
	 * frame image name.
	 */
	public void logPhotoSave(String imgName, boolean isAfterBrew)
	{
		Bundle params = new Bundle();
		params.putBoolean("photo_booth_isAfterBrew", isAfterBrew);
		params.putString("photo_booth_currentFrame", imgName);
		this.logEventWithParams("photo_booth_image_save", params);
	}

	public void logPhotoShare(String imgName, boolean isAfterBrew)
	{
		Bundle params = new Bundle();
		params.putBoolean("photo_booth_isAfterBrew", isAfterBrew);
		params.putString("photo_booth_currentFrame", imgName);
		this.logEventWithParams("photo_booth_image_share", params);
	}

	public void logPhotoBoothLaunched()
	{
		this.logEvent("photo_booth_launched");
	}

	/**
	 * AnonymousSignIn calls this on a successful sign-in, passing the count of failed attempts
	 * stored before it.
	 */
	public void logAnonymousSignInFailed(int failCount)
	{
		Bundle params = new Bundle();
		params.putInt("failCount", failCount);
		this.logEventWithParams("anonymous_sign_in_failed_before_success", params);
	}
}
