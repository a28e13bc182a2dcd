/*
 * Robolectric tests that start MainActivity through AppTestSupport's launch helpers and check what
 * a start and the drawer do: which navigation destination shows, how the brew-method grid is
 * ordered, Firebase sign-in and stored-message handling, night mode, language and the rating
 * prompt. Each test runs between AppTestSupport.freshState and resetGlobals. The assertions rely
 * on each test starting with no signed-in user and an app-open count of zero. Background work and
 * drawer animations are waited out with idle, waitUntil and settle before any assertion reads the
 * screen.
 */
package com.pelbenor.zalrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.pelbenor.zalrovan.AppTestSupport.drawerMenu;
import static com.pelbenor.zalrovan.AppTestSupport.idle;
import static com.pelbenor.zalrovan.AppTestSupport.launch;
import static com.pelbenor.zalrovan.AppTestSupport.launchController;
import static com.pelbenor.zalrovan.AppTestSupport.launcherIntent;
import static com.pelbenor.zalrovan.AppTestSupport.nav;
import static com.pelbenor.zalrovan.AppTestSupport.settle;
import static com.pelbenor.zalrovan.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import ads.AdFreeStatus;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.DatabaseHelper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.pelbenor.zalrovan.entity.UserNotificationDetail;
import com.pelbenor.zalrovan.entity.UserNotifications;
import com.pelbenor.zalrovan.entity.sqlite.BrewMethodOrdering;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.CoffeeType;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The Robolectric application, used for the database, preferences, the notification manager
     * and the queue of activities started during a test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshState() {
        // Later assertions depend on this leaving no earlier test's data behind, such as an open
        // count of exactly 1 after one launch and no user after an aborted start.
        AppTestSupport.freshState();
    }

    @After
    public void resetGlobals() {
        // Tests here change process-wide values such as the default night mode, while a plain
        // start elsewhere expects it to follow the system.
        AppTestSupport.resetGlobals();
    }

    /** The method grid is filled by a background task; its result is posted back to the main thread. */
    private static RecyclerView filledGrid(MainActivity activity) throws InterruptedException {
        RecyclerView grid = activity.findViewById(R.id.methodListView);
        // The grid stays empty until the posted result is bound, so reading children before this
        // would make getChildAt(0) return null.
        waitUntil(() -> grid.getChildCount() > 0);
        return grid;
    }

    @Test
    public void launcherStartShowsTheSavedMethodOrderAndATapOpensThatRecipeList() throws Exception {
        // Seeds the saved ordering with the default methods reversed, so the last default method
        // gets order 0. AEROPRESS leads the default list and ends up last here, so a correct read
        // shows a different first cell than a plain start does.
        DatabaseHelper helper = new DatabaseHelper(app);
        List<CoffeeType> reversed = CoffeeType.getAllDefaultMethods();
        Collections.reverse(reversed);
        for (int i = 0; i < reversed.size(); i++) {
            BrewMethodOrdering ordering = new BrewMethodOrdering();
            ordering.setMethodName(reversed.get(i).name());
            ordering.setOrder(i);
            helper.getBrewMethodOrderingDao().create(ordering);
        }
        helper.close();

        MainActivity activity = launch();
        assertEquals(R.id.nav_menu_fragment, nav(activity).getCurrentDestination().getId());
        RecyclerView grid = filledGrid(activity);
        View first = grid.getChildAt(0);
        // The first cell's label must match the method with order 0, which shows that the saved
        // rows, not the default order, drive the grid.
        assertEquals(activity.getString(reversed.get(0).getIconTextId()),
                ((TextView) first.findViewById(R.id.methodNameTextView)).getText().toString());
        // A plain launcher start also signs a user in, counts one app open from zero, and leaves
        // night mode following the system when no preference is saved.
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(1, BrewUtils.getAppOpenCount(activity));
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());

        // Tapping a cell navigates to the recipe list and records the chosen method twice: in the
        // activity's coffeeType field and, as its enum name, in the intent's "coffeeType" extra.
        first.performClick();
        idle();
        assertEquals(R.id.nav_recipe_list_fragment, nav(activity).getCurrentDestination().getId());
        assertEquals(reversed.get(0), activity.coffeeType);
        assertEquals(reversed.get(0).name(), activity.getIntent().getStringExtra("coffeeType"));
    }

    @Test
    public void withoutSavedOrderTheDefaultOrderShows() throws Exception {
        MainActivity activity = launch();
        RecyclerView grid = filledGrid(activity);
        // With no saved rows, every default method appears once, in default order, with AEROPRESS
        // first.
        assertEquals(CoffeeType.getAllDefaultMethods().size(), grid.getAdapter().getItemCount());
        assertEquals(activity.getString(CoffeeType.AEROPRESS.getIconTextId()),
                ((TextView) grid.getChildAt(0).findViewById(R.id.methodNameTextView)).getText().toString());
    }

    @Test
    public void aLinkNamingABrewMethodOpensItsRecipeList() {
        // The path segment "v60" is resolved to a CoffeeType, and the start lands directly on that
        // method's recipe list instead of the menu.
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("zalrovan://brew/v60"));
        ActivityController<MainActivity> controller = launchController(link);
        assertEquals(R.id.nav_recipe_list_fragment, nav(controller.get()).getCurrentDestination().getId());
        assertEquals(CoffeeType.V60, controller.get().coffeeType);

        // A rotation keeps the one list screen above the menu; back then returns to the menu.
        controller.recreate();
        idle();
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(R.id.nav_menu_fragment, nav(controller.get()).getCurrentDestination().getId());

        // A Turkish default locale lower-cases the I of a method's name to a dotless i.
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            // The lookup takes the path form with a leading slash, and it must still find
            // KALITA_WAVE when the default locale's case mapping differs from English.
            assertEquals(CoffeeType.KALITA_WAVE, CoffeeType.getByUrlParameter("/kalitawave"));
        } finally {
            // Restored in finally so that a failing assertion cannot leave later tests running
            // with a Turkish default locale.
            Locale.setDefault(before);
        }
    }

    @Test
    public void aLauncherStartOnTopOfARunningTaskIsFinishedBeforeSetUp() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcherIntent());
        // Marks the activity as not the task root, as happens for a launcher start on top of a
        // task that is already running.
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.create();
        // onCreate finishes such a start early: mainController is never built and no sign-in
        // happens, unlike the user present after a normal launch.
        assertTrue(controller.get().isFinishing());
        assertNull(controller.get().mainController);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void startShowsTheUsersStoredMessageAndClearsIt() throws Exception {
        // Signing in first gives a uid under which the message can be stored before launch.
        FirebaseAuth.getInstance().signInAnonymously();
        String uid = FirebaseAuth.getInstance().getUid();
        UserNotificationDetail detail = new UserNotificationDetail();
        detail.setCustomMessage("Your beans are ready");
        UserNotifications stored = new UserNotifications();
        stored.getNotifications().add(detail);
        // Stores one notification with a custom message in userNotifications/<uid>. On start the
        // activity must read it, post it and write the list back empty.
        FirebaseFirestore.getInstance().collection("userNotifications").document(uid).set(stored, SetOptions.merge());

        launch();

        // Exactly one system notification is expected, carrying the custom text.
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Your beans are ready", shadowOf(shown.get(0)).getContentText().toString());
        // Reading the document back after launch shows that the delivered message was removed from
        // the stored list.
        UserNotifications left = FirebaseFirestore.getInstance().collection("userNotifications").document(uid).get()
                .getResult().toObject(UserNotifications.class);
        assertTrue(left.getNotifications().isEmpty());
    }

    @Test
    public void theDrawerOpensFromTheToolbarAndItsItemsReachTheirScreens() {
        MainActivity activity = launch();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The drawer toggle is reached as an ImageButton child of the toolbar, so each such child
        // is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // settle waits out the drawer animation so that isDrawerOpen reads the settled state.
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        Menu menu = drawerMenu(activity);
        // Pairs of drawer item id and the destination id that item must reach.
        int[][] itemToScreen = {
                {R.id.license, R.id.nav_license_fragment}, {R.id.settings, R.id.nav_settings_fragment},
                {R.id.brewLogs, R.id.nav_brew_log_list_fragment}, {R.id.takeAPhoto, R.id.nav_photo_booth_fragment},
                {R.id.privacy, R.id.nav_privacy_fragment}, {R.id.contributors, R.id.nav_contributor_fragment},
                {R.id.profile, R.id.nav_profile_fragment}};
        for (int[] pair : itemToScreen) {
            menu.performIdentifierAction(pair[0], 0);
            idle();
            // The resource entry name in the failure message identifies which item failed. Each
            // screen must also show its item's title on the action bar.
            assertEquals(activity.getResources().getResourceEntryName(pair[0]), pair[1], nav(activity).getCurrentDestination().getId());
            assertEquals(menu.findItem(pair[0]).getTitle(), activity.getSupportActionBar().getTitle());
        }
        // The login item opens the notification screen rather than a screen of its own, and the
        // drawer is closed after the choice.
        menu.performIdentifierAction(R.id.login, 0);
        idle();
        assertEquals(R.id.nav_notification_fragment, nav(activity).getCurrentDestination().getId());
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // Sharing the app goes out as a chooser wrapping an ACTION_SEND whose text begins with the
        // download string.
        menu.performIdentifierAction(R.id.shareApp, 0);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(activity.getString(R.string.downloadZalroVan)));

        // Contact goes out the same way, with an ACTION_SENDTO inside the chooser.
        menu.performIdentifierAction(R.id.contactUs, 0);
        Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    }

    @Test
    public void signInItemsFollowTheSignInStateAndLogOutSignsBackInAnonymously() {
        MainActivity activity = launch();
        Menu menu = drawerMenu(activity);
        // After a plain launch the user is not a Google user, so login and remove-ads are visible
        // and log-out is hidden.
        assertTrue(menu.findItem(R.id.login).isVisible());
        assertFalse(menu.findItem(R.id.logOut).isVisible());
        assertTrue(menu.findItem(R.id.removeAds).isVisible());

        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("google-account", null));
        // After the Google sign-in, the "updateSigninStatus" local broadcast makes the activity
        // re-read the sign-in state for the menu items.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("updateSigninStatus"));
        idle();
        assertFalse(menu.findItem(R.id.login).isVisible());
        assertTrue(menu.findItem(R.id.logOut).isVisible());
        assertTrue(menu.findItem(R.id.profile).isVisible());

        // Log-out asks for confirmation. The positive button signs out and signs in anonymously
        // again, so a user still exists but is no longer a Google user, and the menu returns to
        // its signed-out items.
        menu.performIdentifierAction(R.id.logOut, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(BrewUtils.isSignedInWithGoogle());
        assertTrue(menu.findItem(R.id.login).isVisible());
        assertFalse(menu.findItem(R.id.profile).isVisible());
    }

    @Test
    public void removeAdsIsHiddenOnceTheAppIsAdFree() {
        // The ad-free flag is set before launch, so the menu is built already knowing it.
        AdFreeStatus.setAdFree(app);
        assertFalse(drawerMenu(launch()).findItem(R.id.removeAds).isVisible());
    }

    @Test
    public void nightModeIsAppliedAtStartAndOnThePreferenceBroadcast() {
        // A saved night preference of true gives MODE_NIGHT_YES at start. An explicit false later
        // gives MODE_NIGHT_NO, unlike the follow-system mode when nothing is saved.
        BrewUtils.setNightModePreference(app, true);
        MainActivity activity = launch();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        BrewUtils.setNightModePreference(app, false);
        // The change takes effect on the "updateThemePreference" local broadcast, while the
        // activity keeps running.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("updateThemePreference"));
        idle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void theSavedLanguageAppliesToTheAppAndToEachActivity() {
        // The language code is stored under "CHOOSE_LANGUAGE" in the default preferences. The
        // configuration-change call makes the application apply it, and a newly launched activity
        // gets the same locale.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("CHOOSE_LANGUAGE", "tr").commit();
        app.onConfigurationChanged(app.getResources().getConfiguration());
        assertEquals("tr", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("tr", launch().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void everyTenthOpenAsksForARatingUntilTheUserDeclines() {
        // Each launch adds one to "appOpenCountN", so 9 becomes 10, a tenth open, and the rating
        // activity is started.
        BrewUtils.getUserPrefs(app).edit().putInt("appOpenCountN", 9).commit();
        launch();
        assertTrue(startedRatePrompt());

        // After the user declines, 19 becoming 20 is also a tenth open, yet no rating activity is
        // started.
        BrewUtils.disableRatePopup(app);
        BrewUtils.getUserPrefs(app).edit().putInt("appOpenCountN", 19).commit();
        launch();
        assertFalse(startedRatePrompt());
    }

    private boolean startedRatePrompt() {
        // Drains the queue of started activities, so a later call sees only newer starts. Intents
        // without a component are skipped.
        for (Intent started = shadowOf(app).getNextStartedActivity(); started != null; started = shadowOf(app).getNextStartedActivity()) {
            if (started.getComponent() != null && RateAppActivity.class.getName().equals(started.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }
}
