package ads;

import android.app.Activity;
import android.widget.Toast;

import com.pelbenor.zalrovan.R;

import java.util.Collections;
import java.util.List;

import app.attrs.DrawerActivity;

import billing2.BillingManager;

import p2.CancelListener;
import p2.Logger;
import p2.PurchaseCallbacks;
import p2.PurchaseListener;
import p2.PurchaseStateListener;

/**
 * The remove-ads purchase behind the drawer item and the consent screen's pay choice. start and
 * stop bracket the billing connection of its activity. A paid purchase stores the ad-free state;
 * every other answer leaves the ads and says why.
 */
public class ConsentController implements PurchaseListener, CancelListener, PurchaseCallbacks, PurchaseStateListener {

    /** The one-time product that removes the ads. */
    private static final String REMOVE_ADS = "remove_ads";

    private final Activity activity;
    private BillingManager billingManager;

    public ConsentController(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        billingManager = new BillingManager(activity, this, this, this, new Logger());
        billingManager.listeners.add(this);
        billingManager.connect();
    }

    public void stop() {
        billingManager.disconnect();
    }

    public void onChoiceMade() {
        purchaseRemoveAds();
    }

    public void purchaseRemoveAds() {
        billingManager.purchase(REMOVE_ADS);
    }

    @Override
    public boolean shouldCancel(String productId) {
        return AdFreeStatus.isAdFree(activity);
    }

    @Override
    public List<String> getProductIds() {
        return Collections.singletonList(REMOVE_ADS);
    }

    @Override
    public void onPurchased() {
        AdFreeStatus.setAdFree(activity);
    }

    @Override
    public void onPurchasePending() {
        say(R.string.removeAdsPending);
    }

    @Override
    public void onPurchaseUnavailable() {
        say(R.string.removeAdsUnavailable);
    }

    @Override
    public void onAlreadyOwned() {
        say(R.string.removeAdsOwned);
    }

    @Override
    public void onPurchaseFailed() {
        say(R.string.removeAdsOwned);
    }

    @Override
    public void onPurchaseCompleted() {
        if (AdFreeStatus.isAdFree(activity)) {
            say(R.string.removeAdsDone);
        }
    }

    @Override
    public void onPurchaseStarted() {
    }

    @Override
    public void onPurchaseLaunched() {
    }

    /** The drawer screen is built again once ad-free, so "remove ads" hides and no ad loads. */
    @Override
    public void onPurchaseStateChanged() {
        if (activity instanceof DrawerActivity && AdFreeStatus.isAdFree(activity)) {
            activity.recreate();
        }
    }

    private void say(int textId) {
        Toast.makeText(activity, textId, Toast.LENGTH_LONG).show();
    }
}
