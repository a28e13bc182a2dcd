/*
 * Robolectric tests of ads and of the remove-ads purchase. Each test starts from
 * AppTestSupport.freshState with BillingClient reset and INTERNET granted, and ends with
 * resetGlobals and another reset. Through MainActivity's mainController the tests load a banner,
 * count brews toward interstitials and load native ads. They also tap the remove-ads drawer item
 * or the consent screen's pay button, and use BillingClient's static controls to pay, cancel, drop
 * connections or mark the service down. The results are checked through the latest toast,
 * AdFreeStatus and the drawer.
 */
package com.pelbenor.zalrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.pelbenor.zalrovan.AppTestSupport.drawerMenu;
import static com.pelbenor.zalrovan.AppTestSupport.idle;
import static com.pelbenor.zalrovan.AppTestSupport.launch;
import static com.pelbenor.zalrovan.AppTestSupport.launchController;
import static com.pelbenor.zalrovan.AppTestSupport.launcherIntent;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.AdFreeStatus;

import app.zalrovan.feature.NativeAdLoader;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.pelbenor.zalrovan.util.AdsDisplayType;
import com.pelbenor.zalrovan.util.BrewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsBillingTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshState() {
        AppTestSupport.freshState();
        // Clears BillingClient's static settings before each test as well, so no pending purchase,
        // cancel mode or unavailable service from elsewhere applies here.
        BillingClient.reset();
        // INTERNET is a normal permission: an install grants it, Robolectric does not.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
    }

    /** The stand-in's store lives as long as the process: nothing bought here may reach other tests. */
    @After
    public void resetGlobals() {
        AppTestSupport.resetGlobals();
        BillingClient.reset();
    }

    /** A brew as the recipe screens start one: the run is counted, then the interstitial is asked for. */
    private static long brew(MainActivity activity) {
        BrewUtils.incrementRecipeRunCount(activity);
        // Returns -1 until an interstitial has been shown and closed, because the preference key
        // is absent before then.
        activity.mainController.showInterstitial(AdsDisplayType.PRE_BREW);
        idle();
        // Written when a shown interstitial is closed: the brew count at which the next one is due.
        return BrewUtils.getUserPrefs(activity).getLong("adsNextDisplayCount", -1);
    }

    /** The banner the run screen attaches to its ad container. */
    private static FrameLayout banner(MainActivity activity) {
        // Each call builds a new container. When the app is ad-free, the container is left with no
        // children, which assertNoAds checks.
        FrameLayout adContainer = new FrameLayout(activity);
        activity.mainController.loadBanner(adContainer);
        idle();
        return adContainer;
    }

    private static List<NativeAd> nativeAds(MainActivity activity) {
        List<NativeAd> loaded = new ArrayList<>();
        // Asks for two native ads and collects each ad passed to the callback. idle lets the load
        // deliver them.
        new NativeAdLoader(activity, 2).loadAds(loaded::add);
        idle();
        return loaded;
    }

    private void clickRemoveAds(MainActivity activity) {
        // Clears toasts first so that assertSaid, or a null check, reads only what this click
        // produced.
        ShadowToast.reset();
        drawerMenu(activity).performIdentifierAction(R.id.removeAds, 0);
        idle();
    }

    private void assertSaid(int textId) {
        assertEquals(app.getString(textId), ShadowToast.getTextOfLatestToast());
    }

    private static void assertNoAds(MainActivity activity) {
        assertFalse(drawerMenu(activity).findItem(R.id.removeAds).isVisible());
        assertEquals(0, banner(activity).getChildCount());
        // Raises the run count to 100 so an interstitial would be due if ads were still on. The -1
        // that follows shows that none was shown and closed.
        BrewUtils.getUserPrefs(activity).edit().putInt("recipeRunCount", 100).commit();
        assertEquals(-1, brew(activity));
        assertTrue(nativeAds(activity).isEmpty());
    }

    @Test
    public void aBannerAnInterstitialEveryThreeBrewsAndNativeAdsShowWhileTheAppHasAds() {
        MainActivity activity = launch();

        FrameLayout adContainer = banner(activity);
        AdView adView = (AdView) adContainer.getChildAt(0);
        // The banner's first child is an AdView, whose own first child is expected to show the
        // text Ad.
        assertEquals("Ad", ((TextView) adView.getChildAt(0)).getText().toString());

        // ADS_DISPLAY_CYCLE_COUNT is 3: shown at brews 3 and 6, each time moving the next one 3 on.
        List<Long> nextDue = new ArrayList<>();
        // Trace: brews 1 and 2 show nothing, so the key stays at -1. Brew 3 shows an ad and sets
        // 6, brews 4 and 5 leave it at 6, and brew 6 shows again and moves it to 9.
        for (int run = 1; run <= 6; run++) {
            nextDue.add(brew(activity));
        }
        assertEquals(Arrays.asList(-1L, -1L, 6L, 6L, 6L, 9L), nextDue);

        List<NativeAd> ads = nativeAds(activity);
        // Exactly the two requested native ads come back, and the first has the headline Ad.
        assertEquals(2, ads.size());
        assertEquals("Ad", ads.get(0).getHeadline());
    }

    @Test
    public void removeAdsStaysUnpaidUntilAPaymentThenTheAppIsAdFreeAlsoAfterARestart() {
        ActivityController<MainActivity> controller = launchController(launcherIntent());
        MainActivity activity = controller.get();
        // Without a payment the purchase stays pending: the pending toast appears, the app is not
        // ad-free, and the remove-ads item stays visible.
        clickRemoveAds(activity);
        assertSaid(R.string.removeAdsPending);
        assertFalse(AdFreeStatus.isAdFree(activity));
        assertTrue(drawerMenu(activity).findItem(R.id.removeAds).isVisible());

        // Paying the pending purchase brings the done toast and recreates the activity, so
        // controller.get() now returns a different instance.
        BillingClient.payPendingPurchases();
        idle();
        assertSaid(R.string.removeAdsDone);
        MainActivity rebuilt = controller.get();
        assertNotSame(activity, rebuilt);
        assertNoAds(rebuilt);

        // Once the first activity is destroyed, a fresh launch must still start with no ads.
        controller.pause().stop().destroy();
        assertNoAds(launch());
    }

    @Test
    public void aPurchasePaidWhileTheAppWasClosedRebuildsTheDrawerAtTheNextStart() {
        ActivityController<MainActivity> closed = launchController(launcherIntent());
        clickRemoveAds(closed.get());
        // The purchase is paid only after the activity has been destroyed, so no running screen
        // sees it and the next launch must pick it up.
        closed.pause().stop().destroy();
        BillingClient.payPendingPurchases();

        assertNoAds(launch());
    }

    @Test
    public void theConsentScreensPayChoiceBuysRemoveAdsAndAnOwnedOneIsSaidOwnedOrRestored() {
        launch();
        Intent consentIntent = new Intent(app, PersonalInformationConsentActivity.class).putExtra("forceSelect", true);
        // This consent activity is built directly rather than through opened, so resetGlobals does
        // not close it.
        PersonalInformationConsentActivity consent =
                Robolectric.buildActivity(PersonalInformationConsentActivity.class, consentIntent).setup().get();
        idle();
        consent.findViewById(R.id.consentPayButton).performClick();
        idle();
        assertSaid(R.string.removeAdsPending);

        BillingClient.payPendingPurchases();
        idle();
        assertTrue(AdFreeStatus.isAdFree(app));
        // A second tap after the purchase reports removeAdsOwned.
        consent.findViewById(R.id.consentPayButton).performClick();
        idle();
        assertSaid(R.string.removeAdsOwned);

        // The app's data is cleared (as by a reinstall): the store's owned purchase restores ad-free at start.
        BrewUtils.getUserPrefs(app).edit().clear().commit();
        launch();
        assertTrue(AdFreeStatus.isAdFree(app));
    }

    @Test
    public void aCancelledPurchaseLeavesTheAdsQuietly() {
        // Set before launch so the purchase flow started by the click ends cancelled. Neither the
        // pending toast nor any other toast is expected.
        BillingClient.cancelFlows();
        MainActivity activity = launch();
        clickRemoveAds(activity);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(AdFreeStatus.isAdFree(activity));
        assertTrue(drawerMenu(activity).findItem(R.id.removeAds).isVisible());
    }

    @Test
    public void aDroppedConnectionReconnectsAndAStoreThatIsDownIsSaidUnavailable() {
        MainActivity activity = launch();
        // The connection is dropped while the service is up. The next click still reaches the
        // pending state, which shows the client reconnected.
        BillingClient.dropConnections();
        idle();
        clickRemoveAds(activity);
        assertSaid(R.string.removeAdsPending);

        // With the service marked unavailable and the connection dropped again, the click reports
        // removeAdsUnavailable and the app stays not ad-free.
        BillingClient.setServiceAvailable(false);
        BillingClient.dropConnections();
        idle();
        clickRemoveAds(activity);
        assertSaid(R.string.removeAdsUnavailable);
        assertFalse(AdFreeStatus.isAdFree(activity));
    }
}
