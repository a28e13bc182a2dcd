/*
 * Base activity that sets up a navigation drawer, toolbar and Navigation component, and keeps the
 * drawer's sign-in entries in step with the current authentication state. A subclass must call
 * setupNavigation after its content view is set, because that method finds the drawer, navigation
 * view, toolbar, app bar and nav host by id, and it ends by calling the onLayoutReady hook.
 * Sign-in changes travel as the local broadcast "updateSigninStatus": signOut sends it, and the
 * receiver registered in onCreate and unregistered in onDestroy answers by calling
 * updateSignInMenu. The chosen coffeeType survives recreation through the saved instance state,
 * stored by its enum name.
 */
package app.attrs;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.fragment.NavHostFragment;

import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.util.CoffeeType;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;

import ads.AdFreeStatus;
import ads.ConsentController;
import app.zalrovan.contact.ContactUsHelper;
import app.zalrovan.feature.AnonymousSignIn;
import app.zalrovan.feature.LocaleHelper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

public abstract class DrawerActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Assigned in setupNavigation and null before it; handleDrawerItem relies on it to close the
     * drawer.
     */
    public DrawerLayout drawerLayout;
    private NavigationView navigationView;

    /**
     * Never assigned in this class, so showRemoveAds does nothing unless a subclass sets it.
     */
    protected ConsentController adsManager;
    /**
     * Elevation read from appBarLayout during setupNavigation; it stays 0 when the layout has no
     * appbarLayout view.
     */
    public float appBarElevation;
    public AppBarLayout appBarLayout;

    /**
     * Restored in onCreate from the "coffeeType" key and written back in onSaveInstanceState; null
     * when nothing was saved.
     */
    public CoffeeType coffeeType;

    private AppBarConfiguration appBarConfiguration;

    /**
     * Set to this at the start of onCreate; confirmLogout uses it as the context for its error
     * toast.
     */
    DrawerActivity activity;

    /**
     * Reacts only to the "updateSigninStatus" action; any throwable is logged here so a failed
     * menu refresh does not escape onReceive.
     */
    private final BroadcastReceiver signInReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if ("updateSigninStatus".equals(intent.getAction())) {
                    updateSignInMenu();
                }
            } catch (Throwable t) {
                BrewUtils.logException(t);
            }
        }
    };

    /**
     * "Yes" runs confirmLogout and "No" only cancels the dialog, so the user stays signed in.
     */
    private void showLogoutDialog() {
        new AlertDialog.Builder
                (this).
                setMessage(R.string.logoutWarning)
                .setPositiveButton(R.string.yes, (dialog, which) -> confirmLogout(dialog, which))
                .setNegativeButton(R.string.no, (dialog, which) -> cancelDialog(dialog, which))
                .show();
    }

    /**
     * A failure anywhere in signOut is logged and reported with an error toast instead of being
     * thrown.
     */
    private void confirmLogout(DialogInterface dialog, int which) {
        try {
            signOut();
        } catch (Throwable t) {
            BrewUtils.logException(t);
            BrewUtils.showErrorToast(activity);
        }
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Runs for every drawer selection. It clears the check mark and closes the drawer before
     * acting, ignores ids that match no branch, and always returns true so the selection counts as
     * handled.
     */
    private boolean handleDrawerItem(NavController navController, MenuItem item) {

        item.setChecked(false);
        drawerLayout.closeDrawers();

        if (item.getItemId() == R.id.license) {
            navController.navigate(R.id.nav_license_fragment);
        } else if (item.getItemId() == R.id.settings) {
            navController.navigate(R.id.nav_settings_fragment);
        } else if (item.getItemId() == R.id.brewLogs) {
            navController.navigate(R.id.nav_brew_log_list_fragment);
        } else if (item.getItemId() == R.id.takeAPhoto) {
            navController.navigate(R.id.nav_photo_booth_fragment);
        } else if (item.getItemId() == R.id.privacy) {
            navController.navigate(R.id.nav_privacy_fragment);
        } else if (item.getItemId() == R.id.contributors) {
            navController.navigate(R.id.nav_contributor_fragment);
        } else if (item.getItemId() == R.id.removeAds) {
            showRemoveAds();
        } else if (item.getItemId() == R.id.shareApp) {
            shareApp();
        } else if (item.getItemId() == R.id.contactUs) {
            new ContactUsHelper(this).open();
        } else if (item.getItemId() == R.id.logOut) {
            showLogoutDialog();
        } else if (item.getItemId() == R.id.login) {
            // Unlike the other entries, this one navigates by an action id rather than a
            // destination id.
            navController.navigate(R.id.action_nav_menu_fragment_to_nav_notification_fragment);
        } else if (item.getItemId() == R.id.profile) {
            navController.navigate(R.id.nav_profile_fragment);
        }

        return true;
    }

    /**
     * Signs out, broadcasts the change, refreshes this menu directly, then starts an anonymous
     * sign-in. The broadcast also reaches this activity's own receiver, so updateSignInMenu runs a
     * second time once it is delivered.
     */
    private void signOut() {
        FirebaseAuth.getInstance().signOut();
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("updateSigninStatus"));
        updateSignInMenu();
        AnonymousSignIn asi = new AnonymousSignIn(this);
        asi.signInAnonymously();
    }

    /**
     * Uses LocalBroadcastManager, so only broadcasts sent inside this process reach the receiver.
     */
    private void registerSignInReceiver() {
        IntentFilter filter = new IntentFilter("updateSigninStatus");
        LocalBroadcastManager.getInstance(this).registerReceiver(signInReceiver, filter);
    }

    private void updateRemoveAdsVisibility() {
        // The remove-ads entry is hidden once the user is ad-free and shown otherwise.
        navigationView.getMenu().findItem(R.id.removeAds).setVisible(!AdFreeStatus.isAdFree(DrawerActivity.this));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the saved language before it is attached, so resources from
        // then on resolve in that locale.
        super.attachBaseContext(LocaleHelper.applySavedLanguage(newBase));
    }

    public void clearKeepScreenOn() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    protected void setupNavigation() {
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        appBarLayout = findViewById(R.id.appbarLayout);

        // appbarLayout is optional; without it appBarElevation keeps its default of 0.
        if (appBarLayout != null) {
            appBarElevation = appBarLayout.getElevation();
        }

        // nav_menu_fragment is the only top-level destination, so it shows the drawer toggle and
        // every other destination shows an Up arrow.
        appBarConfiguration = new AppBarConfiguration.Builder(R.id.nav_menu_fragment)
                .setOpenableLayout(drawerLayout)
                .build();
        // The nav_host_fragment view must hold a NavHostFragment, or this cast fails.
        NavController navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();

        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);

        // Replaces the listener that setupWithNavController installed, so every drawer selection
        // goes through handleDrawerItem.
        navigationView.setNavigationItemSelectedListener(
                item -> handleDrawerItem(navController, item));
        updateRemoveAdsVisibility();
        updateSignInMenu();

        // Runs after the menu visibility is set, so overrides see the finished drawer.
        onLayoutReady();
    }

    public void keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so it is already non-null for anything that runs during
        // creation.
        activity = this;

        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            String coffeeTypeString = savedInstanceState.getString("coffeeType");

            // Guards valueOf, which throws IllegalArgumentException for a missing or unknown name.
            if (!BrewUtils.isBlank(coffeeTypeString)) {
                coffeeType = CoffeeType.valueOf(coffeeTypeString);
            }
        }

        // Paired with the unregister call in onDestroy.
        registerSignInReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(signInReceiver);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written only when set; when absent, getString in onCreate returns null and the blank
        // check skips the restore.
        if (coffeeType != null) {
            outState.putString("coffeeType", coffeeType.name());
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // At the top-level destination NavigationUI opens the drawer; elsewhere it pops the back
        // stack, and the superclass runs only when both return false.
        return NavigationUI.navigateUp(Navigation.findNavController(this, R.id.nav_host_fragment), appBarConfiguration) || super.onSupportNavigateUp();
    }

    /**
     * Builds a plain-text ACTION_SEND intent and shows it through a chooser; any failure is logged
     * and shown as an error toast.
     */
    public void shareApp() {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.downloadZalroVan) + "\n\nhttps://share.example/downloadZalroVan");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.getZalroVanTitle));
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.send_to)));
        } catch (Throwable t) {
            BrewUtils.logException(t);
            BrewUtils.showErrorToast(getApplicationContext());
        }
    }

    protected void showRemoveAds() {
        if (adsManager != null) {
            adsManager.purchaseRemoveAds();
        }
    }

    /**
     * Logout and profile show only when signed in with Google, and login only when not. If
     * navigationView is still null, for example when a broadcast arrives before setupNavigation,
     * the exception is caught and logged.
     */
    public void updateSignInMenu() {
        try {
            navigationView.getMenu().findItem(R.id.logOut).setVisible(BrewUtils.isSignedInWithGoogle());
            navigationView.getMenu().findItem(R.id.login).setVisible(!BrewUtils.isSignedInWithGoogle());
            navigationView.getMenu().findItem(R.id.profile).setVisible(BrewUtils.isSignedInWithGoogle());
        } catch (Throwable t) {
            BrewUtils.logException(t);
        }
    }

    public void onLayoutReady() {
        // Called at the end of setupNavigation(); subclasses may override.
    }
}
