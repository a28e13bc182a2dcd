/*
 * Drives interstitial and banner ads for one activity, using the consent-aware request builder
 * inherited from BaseAdController. initializeAds starts the Mobile Ads SDK, fetches remote config
 * and begins the first interstitial load. loadInterstitial uses the loading flag to avoid starting
 * a second load, stores the loaded ad with a dismissal callback, and retries with a doubling delay
 * on failure. showInterstitial shows the stored ad once the brew count reaches the stored
 * threshold; dismissal clears the ad, starts the next load and moves the threshold forward. A
 * local consent broadcast also triggers a load, and its registration from the constructor is
 * undone only by unregisterConsentReceiver.
 */
package app.zalrovan.feature;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.pelbenor.zalrovan.util.AdsDisplayType;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.CrashLogger;
import com.pelbenor.zalrovan.util.RemoteConfigLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Date;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class AdManager extends BaseAdController
{
	private InterstitialAd interstitialAd;
	private long lastShownTime = 0;
	/**
	 * Set while an InterstitialAd.load request is outstanding, so calls from the consent
	 * broadcast, retries or dismissals return early instead of starting parallel loads; cleared in
	 * both load callbacks and in the catch.
	 */
	private boolean loading = false;
	private AnalyticsLogger analytics;
	/**
	 * Seconds before the next load retry: reset to 5 after a successful load and doubled after
	 * each scheduled retry.
	 */
	int retryDelaySeconds = 5;

	/**
	 * Starts an interstitial load when a local broadcast with the consentSelectionDone action
	 * arrives; the action check repeats what the registration filter already matches.
	 */
	private final BroadcastReceiver consentReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			if ("consentSelectionDone".equals(intent.getAction()))
			{
				loadInterstitial();
			}
		}
	};

	public AdManager(Activity activity)
	{
		super(activity);
		this.analytics = new AnalyticsLogger(activity);
		this.registerConsentReceiver();
	}

	private void recordShowTime()
	{
		this.lastShownTime = new Date().getTime();
	}

	private void loadConsent()
	{
		// The fetch result is used only to log a failed fetch; the cycle count and timeout getters
		// read FirebaseRemoteConfig directly.
		RemoteConfigLoader.fetchRemoteConfig((task) -> this.onRemoteConfigFetched(task));
	}

	private void registerConsentReceiver()
	{
		IntentFilter intentFilter = new IntentFilter("consentSelectionDone");
		LocalBroadcastManager.getInstance(activity).registerReceiver(consentReceiver, intentFilter);
	}

	private void showAdIfReady()
	{
		try
		{
			// If ads are off or the brew count has not reached the next display threshold, nothing
			// is shown and no load is started.
			if (BrewUtils.isAdsDisabled(activity) || !this.canShowAd())
				return;

			CrashLogger.log("Ads called should be displayed");

			// With no ad ready, a load is started so a later call can show one, and the case is
			// reported as a non-fatal exception.
			if (this.interstitialAd == null)
			{
				this.loadInterstitial();

				BrewUtils.reportException(new RuntimeException("AdManagerda istenmeyen durum fullscreen ekranı nullken call"), true);

				return;
			}
			// The display threshold is not advanced here but in the dismissal callback attached by
			// setFullScreenCallback.
			this.interstitialAd.show(this.activity);
			this.recordShowTime();
		}
		catch (Throwable e)
		{
			BrewUtils.logException(e);
			BrewUtils.showErrorToast(activity);
		}
	}

	/**
	 * Converts the display width from pixels to density-independent pixels for the anchored
	 * adaptive size, e.g. 1080 px at density 2.625 gives 411 dp after truncation.
	 */
	private AdSize getBannerSize()
	{
		Display display = activity.getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		int adWidth = (int) (widthPixels / density);
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.activity, adWidth);
	}

	private long getFullScreenTimeoutMillis()
	{
		// The remote value in seconds becomes milliseconds, e.g. 8 gives 8000.
		return this.getFullScreenTimeout() * 1000L;
	}

	private void onRemoteConfigFetched(Task task)
	{
		if (!task.isSuccessful())
			this.analytics.logRemoteConfigTimeout(this.getFullScreenTimeoutMillis());
	}

	private void scheduleRetry()
	{
		// Posted on the main looper; the delay then doubles, so with the initial 5 s consecutive
		// failures wait 5, 10, 20 s and so on.
		new Handler(Looper.getMainLooper()).postDelayed(this::loadInterstitial, this.retryDelaySeconds * 1000L);

		this.retryDelaySeconds *= 2;
	}

	private void recordDisplayCount()
	{
		try
		{
			// Stores the current brew count plus the remote cycle count, e.g. count 12 and cycle 3
			// stores 15, so canShowAd stays false until the count reaches 15.
			int requestedCount = BrewUtils.getRecipeRunCount(activity);
			BrewUtils.setAdsNextDisplayCount(activity, requestedCount + this.getDisplayCycleCount());
		}
		catch (Throwable e)
		{
			BrewUtils.logException(e);
		}
	}

	private void setFullScreenCallback()
	{
		if (this.interstitialAd == null)
			return;

		this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback()
		{
			@Override
			public void onAdDismissedFullScreenContent()
			{
				super.onAdDismissedFullScreenContent();
				try
				{
					// Drops the used ad so showAdIfReady loads a new one rather than reusing it,
					// then starts the next load and advances the threshold.
					AdManager.this.interstitialAd = null;
					AdManager.this.loadInterstitial();
					AdManager.this.recordDisplayCount();

					CrashLogger.log("Ads closed");
				}
				catch (Throwable e)
				{
					BrewUtils.logException(e);
					BrewUtils.showErrorToast(activity);
				}
			}
		});
	}

	private boolean canShowAd()
	{
		// Due once the brew count reaches the threshold recordDisplayCount stores; before the first
		// ad, one cycle.
		return BrewUtils.getRecipeRunCount(activity) >= BrewUtils.getUserPrefs(activity).getLong("adsNextDisplayCount", this.getDisplayCycleCount());
	}

	public void showInterstitial(AdsDisplayType adsDisplayType)
	{
		this.showAdIfReady();
	}

	public void loadBanner(final FrameLayout adContainer)
	{
		try
		{
			if (BrewUtils.isAdsDisabled(activity))
				return;

			// The banner is created, added and loaded only when the INTERNET permission is
			// granted; otherwise the container is left unchanged.
			if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED)
			{
				BaseAdView adView = new AdView(activity);
				adView.setAdUnitId(BrewUtils.getBannerAdId(activity));
				adContainer.addView(adView);
				final AdRequest adRequest = this.createAdRequestBuilder().build();
				// The size is set before loadAd, since the AdView needs one to make its request.
				adView.setAdSize(this.getBannerSize());
				adView.loadAd(adRequest);
			}
		}
		catch (Throwable e)
		{
			BrewUtils.logException(e);
		}
	}

	public void unregisterConsentReceiver()
	{
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(consentReceiver);
	}

	public long getDisplayCycleCount()
	{
		// Brews between interstitials; also the default threshold before the first ad when no
		// threshold is stored yet.
		return FirebaseRemoteConfig.getInstance().getLong("ADS_DISPLAY_CYCLE_COUNT");
	}

	public long getFullScreenTimeout()
	{
		return FirebaseRemoteConfig.getInstance().getLong("FULL_SCREEN_AD_DISPLAY_TIMEOUT");
	}

	public void initializeAds()
	{
		try
		{
			if (BrewUtils.isAdsDisabled(activity))
				return;

			CrashLogger.log("Ads initialize");
			MobileAds.initialize(activity);
			this.loadConsent();
			this.loadInterstitial();
		}
		catch (Throwable e)
		{
			BrewUtils.logException(e);
			BrewUtils.showErrorToast(activity);
		}
	}

	public void loadInterstitial()
	{
		try
		{
			if (BrewUtils.isAdsDisabled(activity) || this.loading)
				return;

			CrashLogger.log("Ads inst ads started");
			// Set before the asynchronous load so overlapping calls stop at the guard above until
			// a callback clears it.
			this.loading = true;
			InterstitialAd.load(this.activity, BrewUtils.getInterstitialAdId(activity), this.createAdRequestBuilder().build(), new InterstitialAdLoadCallback()
			{
				@Override
				public void onAdLoaded(InterstitialAd interstitialAd)
				{
					CrashLogger.log("Inst Ads loaded");
					AdManager.this.loading = false;
					AdManager.this.interstitialAd = interstitialAd;
					// Success resets the retry backoff to its initial 5 seconds and attaches the
					// dismissal callback to the new ad.
					AdManager.this.retryDelaySeconds = 5;
					AdManager.this.setFullScreenCallback();
					super.onAdLoaded(interstitialAd);
				}

				@Override
				public void onAdFailedToLoad(LoadAdError loadAdError)
				{
					AdManager.this.loading = false;
					CrashLogger.log(String.format("Ads failed to load %d, Message : %s", loadAdError.getCode(), loadAdError.getMessage()));
					BrewUtils.logException(new RuntimeException(String.format("Error on load adds %d, Message : %s", loadAdError.getCode(), loadAdError.getMessage())));
					// Failure drops any held ad and schedules another attempt after the current
					// backoff delay.
					AdManager.this.interstitialAd = null;
					AdManager.this.scheduleRetry();
				}
			});
		}
		catch (Throwable e)
		{
			// If building the request or starting the load throws, the flag is cleared here so
			// later calls are not stopped by the guard.
			AdManager.this.loading = false;
			CrashLogger.log("Ads inst ads started exception" + e.getMessage());
			BrewUtils.logException(e);
		}
	}
}
