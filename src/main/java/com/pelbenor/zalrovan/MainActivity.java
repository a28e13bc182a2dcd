/*
 * Main drawer screen. Unless startup checks block it, onCreate sets up navigation, anonymous
 * sign-in, ads, consent and theme tracking, and onDestroy releases those helpers. A VIEW intent
 * whose URI path maps to a coffee type opens the recipe list, both on first creation and when a
 * new intent reaches the running activity.
 */
package com.pelbenor.zalrovan;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import ads.ConsentController;

import app.attrs.DrawerActivity;
import app.zalrovan.feature.AdManager;
import app.zalrovan.feature.AnonymousSignIn;
import app.zalrovan.feature.ThemePreferenceObserver;

import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.CoffeeType;
import com.pelbenor.zalrovan.util.StartupChecks;

import consent.ConsentLauncher;

import androidx.navigation.Navigation;

import notification.UserNotifier;

import session.SessionTracker;

public class MainActivity extends DrawerActivity {
    /**
     * Assigned before super.onCreate, so it is already set while the base class runs its own
     * onCreate.
     */
    protected MainActivity self;
    public AdManager mainController;
    private ThemePreferenceObserver statusManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        self = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        // Returning here skips navigation, ads, consent and theme setup; onDestroy checks each
        // helper for null to cope with that.
        if (StartupChecks.isBlocked(this)) {
            return;
        }

        super.setupNavigation();

        new AnonymousSignIn(this).signInAnonymously();

        mainController = new AdManager(this);
        mainController.initializeAds();

        // adsManager is a field inherited from DrawerActivity.
        adsManager = new ConsentController(this);
        adsManager.start();
        ConsentLauncher.launch(this);

        statusManager = new ThemePreferenceObserver(this);
        statusManager.applyTheme();
    }

    @Override
    protected void onDestroy() {
        if (adsManager != null) {
            adsManager.stop();
        }
        if (mainController != null) {
            mainController.unregisterConsentReceiver();
        }
        if (statusManager != null) {
            statusManager.unregister();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Returns true only when the path matched a coffee type and navigation started; otherwise it
     * returns false, including after an error, which is only logged.
     */
    private boolean handleIntent(Intent intent) {
        try {
            String action = intent.getAction();
            Uri data = intent.getData();
            if (Intent.ACTION_VIEW.equals(action) && data != null) {
                CoffeeType coffeeType = CoffeeType.getByUrlParameter(data.getPath());
                if (coffeeType != null) {
                    BrewUtils.logMessage("applinkle bağlandı" + coffeeType);
                    final Intent i = getIntent();
                    // The type is stored on this activity and, as its enum name, in the
                    // "coffeeType" extra of getIntent(). When called from onNewIntent that is the
                    // intent the activity already holds, not the new one, because setIntent is
                    // never called.
                    this.coffeeType = coffeeType;
                    if (i != null) {
                        i.putExtra("coffeeType", coffeeType.name());
                    }
                    Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.nav_recipe_list_fragment);
                    return true;
                }
            }
        } catch (Throwable throwable) {
            BrewUtils.logException(throwable);
        }
        return false;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Runs only on first creation, so a recreated activity does not navigate again.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }

        // These run on every onPostCreate, including after recreation and after onCreate returned
        // early.
        BrewUtils.incrementAppOpenCount(getApplicationContext());
        new SessionTracker(this).track();
        new UserNotifier(this).fetchNotifications();
    }

}
