/*
 * Robolectric tests for the account area. Each test starts from AppTestSupport.freshState with the
 * app marked ad-free and ends with resetGlobals. The sign-in tests open the drawer's login item
 * and tap the Google button on the NotificationFragment sheet inside the nav host. They then
 * answer the recorded request with a result intent holding a GoogleSignInAccount or a Status, and
 * check the FirebaseAuth uid, toasts, crash logs and which drawer items show. The profile and
 * notification tests seed the local brew database or the userNotifications Firestore collection
 * before launching, and the page test walks the drawer through license, contributors and privacy.
 */
package com.pelbenor.zalrovan;

import static com.pelbenor.zalrovan.AppTestSupport.drawerMenu;
import static com.pelbenor.zalrovan.AppTestSupport.idle;
import static com.pelbenor.zalrovan.AppTestSupport.nav;
import static com.pelbenor.zalrovan.AppTestSupport.screen;
import static com.pelbenor.zalrovan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.AdFreeStatus;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.database.DatabaseHelper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.SetOptions;
import com.pelbenor.zalrovan.entity.UserNotificationDetail;
import com.pelbenor.zalrovan.entity.UserNotifications;
import com.pelbenor.zalrovan.entity.sqlite.BrewLog;
import com.pelbenor.zalrovan.fragments.ContributorFragment;
import com.pelbenor.zalrovan.fragments.LicenseFragment;
import com.pelbenor.zalrovan.fragments.PrivacyFragment;
import com.pelbenor.zalrovan.fragments.profile.ProfileFragment;
import com.pelbenor.zalrovan.fragments.subfragments.NotificationFragment;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.CoffeeType;
import com.pelbenor.zalrovan.util.GrindSize;
import com.pelbenor.zalrovan.util.UserNotificationType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The account area: Google sign-in sheet, profile, user notifications, and the license, contributors and privacy pages. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * The Robolectric application, used for system services and the brew database. The activity
     * field is set only by open or by a direct launch, so the helpers that read it need one of
     * those called first.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @Before
    public void freshState() {
        AppTestSupport.freshState();
        // Marks the app ad-free before any launch in these tests; ads and the purchase that
        // removes them are covered by AdsBillingTest.
        AdFreeStatus.setAdFree(app);
        // Toasts and logs are cleared so that getTextOfLatestToast and crashReports see only what
        // this test produced.
        ShadowToast.reset();
        ShadowLog.clear();
    }

    @After
    public void resetGlobals() {
        AppTestSupport.resetGlobals();
    }

    // ---- helpers ----

    /** From the app's start, a drawer item, then the screen it opens. */
    private Fragment open(int drawerItem) {
        // Each call launches a new MainActivity and overwrites the activity field, so sheet() and
        // the assertions afterwards read from the latest one.
        activity = AppTestSupport.launch();
        // performIdentifierAction runs the drawer item's action as a tap would. idle then lets
        // navigation and the fragment transactions finish before screen reads the nav host's
        // primary navigation fragment.
        drawerMenu(activity).performIdentifierAction(drawerItem, 0);
        idle();
        return screen(activity);
    }

    /**
     * Searches the nav host's child fragments for the sign-in sheet. A null result means the sheet
     * has been dismissed, which the tests assert after a successful sign-in.
     */
    private NotificationFragment sheet() {
        for (Fragment f : activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments()) {
            if (f instanceof NotificationFragment) {
                return (NotificationFragment) f;
            }
        }
        return null;
    }

    /** From the app's start, the drawer's "login", then a tap on the sheet's Google button: the intent it starts. */
    private Intent startSignIn() {
        open(R.id.login);
        // The login item is expected to open the notification destination, which hosts the sheet
        // holding the Google button.
        assertEquals(R.id.nav_notification_fragment, nav(activity).getCurrentDestination().getId());
        SignInButton button = sheet().getView().findViewById(R.id.signInButton);
        assertEquals(View.VISIBLE, button.getVisibility());
        // The click is performed on the SignInButton's first child view rather than on the button
        // itself.
        button.getChildAt(0).performClick();
        // Robolectric records the startActivityForResult call. Its intent is returned so the test
        // can answer it later through receiveResult.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** The Google account the sign-in page hands back, read by GoogleSignIn from the result's "googleSignInAccount" extra. */
    private static Intent signedIn(String idToken) {
        // Only the id token varies between the tests.
        // aGoogleAccountLinkedToAnotherUserSignsInAsThatUser relies on the same token standing for
        // the same Google user on both the direct credential sign-in and the app's sign-in.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("1234567890", idToken, "brewer@example.com", "Brewer",
                "Brew", "Er", null, Long.MAX_VALUE / 1000, "obfuscated-1", Collections.emptySet());
        return new Intent().putExtra("googleSignInAccount", account);
    }

    /** Failed sign-ins, as the sheet reports them. */
    private List<String> crashReports() {
        // Only entries under the FirebaseCrashlytics tag whose throwable is an ApiException are
        // counted, so other logged errors do not change the counts the tests assert.
        List<String> reports = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseCrashlytics")) {
            if (item.throwable instanceof ApiException) {
                // String.valueOf gives the exception's toString(). The cancel test checks that
                // this text holds both the exception's class name and the status code.
                reports.add(String.valueOf(item.throwable));
            }
        }
        return reports;
    }

    private void brew(DatabaseHelper db, CoffeeType type) throws Exception {
        // Stores one brew log row of the given method. The recipe id is built from the type's
        // name, for example recipe-V60, so two V60 brews share one id.
        BrewLog log = new BrewLog();
        log.setCoffeeType(type);
        log.setName("Brew");
        log.setGrindSize(GrindSize.MEDIUM);
        log.setRecipeId("recipe-" + type.name());
        db.getBrewLogDao().create(log);
    }

    private List<Notification> shownNotifications() {
        // Every notification posted through the NotificationManager during the test, as
        // Robolectric's shadow recorded them.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * The tests set either the type or the custom text and leave the other null.
     */
    private static UserNotificationDetail message(UserNotificationType type, String custom) {
        UserNotificationDetail detail = new UserNotificationDetail();
        detail.setNotificationType(type);
        detail.setCustomMessage(custom);
        return detail;
    }

    // ---- job 1: Google sign-in from the drawer ----

    @Test
    public void loginLinksTheGoogleAccountToTheAnonymousUserAndTheDrawerShowsProfileAndLogOut() throws Exception {
        // startSignIn launches the app, and the launch leaves an anonymous user signed in, so the
        // uid read right after it belongs to that anonymous user.
        Intent signInIntent = startSignIn();
        String anonymousUid = FirebaseAuth.getInstance().getUid();
        // The started intent targets Google Play services' sign-in hub activity.
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", signInIntent.getComponent().getClassName());

        // Answering with RESULT_OK and the account runs the sheet's result handling. idle lets the
        // asynchronous link and the navigation after it complete.
        shadowOf(activity).receiveResult(signInIntent, Activity.RESULT_OK, signedIn("google-id-token"));
        idle();

        assertTrue(BrewUtils.isSignedInWithGoogle());
        // Linking keeps the anonymous user's uid instead of creating a new user.
        assertEquals(anonymousUid, FirebaseAuth.getInstance().getUid());
        assertEquals(activity.getString(R.string.signInSuccessMessage), ShadowToast.getTextOfLatestToast());
        assertNull(sheet());
        // After a successful sign-in the sheet is gone and navigation is back on the menu
        // destination, and the drawer swaps login for profile and log out.
        assertEquals(R.id.nav_menu_fragment, nav(activity).getCurrentDestination().getId());
        Menu menu = drawerMenu(activity);
        assertTrue(menu.findItem(R.id.profile).isVisible());
        assertTrue(menu.findItem(R.id.logOut).isVisible());
        assertFalse(menu.findItem(R.id.login).isVisible());
    }

    @Test
    public void aGoogleAccountLinkedToAnotherUserSignsInAsThatUser() throws Exception {
        // A direct sign-in with the token first creates the user that owns this Google account and
        // records its uid. Signing out then lets the next launch start as a new anonymous user.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("google-id-token", null));
        String googleUid = FirebaseAuth.getInstance().getUid();
        FirebaseAuth.getInstance().signOut();

        Intent signInIntent = startSignIn();
        // The launch made a fresh anonymous user, so the uid now differs from googleUid.
        assertNotEquals(googleUid, FirebaseAuth.getInstance().getUid());
        shadowOf(activity).receiveResult(signInIntent, Activity.RESULT_OK, signedIn("google-id-token"));
        idle();

        // The token already belongs to googleUid, so the app ends up signed in as that user rather
        // than keeping the anonymous one.
        assertEquals(googleUid, FirebaseAuth.getInstance().getUid());
        assertTrue(drawerMenu(activity).findItem(R.id.profile).isVisible());
        assertNull(sheet());
    }

    @Test
    public void closingTheSheetBeforeTheSignInAnswersStillSignsInAndUpdatesTheDrawer() throws Exception {
        // The link to the anonymous user answers after the sheet is gone.
        Intent signInIntent = startSignIn();
        String anonymousUid = FirebaseAuth.getInstance().getUid();
        shadowOf(activity).receiveResult(signInIntent, Activity.RESULT_OK, signedIn("late-google-id-token"));
        // The sheet is dismissed after the result arrives but before idle runs the pending work.
        // Auth and the drawer must still update with no sheet left to report to.
        sheet().dismissNow();
        idle();
        assertEquals(anonymousUid, FirebaseAuth.getInstance().getUid());
        assertTrue(drawerMenu(activity).findItem(R.id.profile).isVisible());

        // Signed out, the same account can't be linked again, and the plain sign-in that follows answers late too.
        FirebaseAuth.getInstance().signOut();
        signInIntent = startSignIn();
        shadowOf(activity).receiveResult(signInIntent, Activity.RESULT_OK, signedIn("late-google-id-token"));
        sheet().dismissNow();
        idle();
        // The expected uid is still the first anonymous uid, because that user owns the Google
        // account after the earlier link.
        assertEquals(anonymousUid, FirebaseAuth.getInstance().getUid());
        assertTrue(drawerMenu(activity).findItem(R.id.profile).isVisible());
    }

    @Test
    public void aCancelledOrFailedSignInIsReportedAndStaysSignedOut() throws Exception {
        Intent signInIntent = startSignIn();
        // A cancelled result carries a Status under the googleSignInStatus extra. It should
        // produce exactly one ApiException report whose text names the SIGN_IN_CANCELLED code.
        shadowOf(activity).receiveResult(signInIntent, Activity.RESULT_CANCELED,
                new Intent().putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));
        idle();
        assertEquals(1, crashReports().size());
        assertTrue(crashReports().get(0), crashReports().get(0).contains(ApiException.class.getName()));
        assertTrue(crashReports().get(0).contains(String.valueOf(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));

        SignInButton button = sheet().getView().findViewById(R.id.signInButton);
        button.getChildAt(0).performClick();
        // A cancel with no data intent at all is a second failure path. It also produces an
        // ApiException report, bringing the count to two.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(2, crashReports().size());

        // After both failures the user is not signed in with Google, the sheet's destination is
        // still current, and the drawer still offers login and hides profile.
        assertFalse(BrewUtils.isSignedInWithGoogle());
        assertEquals(R.id.nav_notification_fragment, nav(activity).getCurrentDestination().getId());
        assertTrue(drawerMenu(activity).findItem(R.id.login).isVisible());
        assertFalse(drawerMenu(activity).findItem(R.id.profile).isVisible());
    }

    // ---- job 2: profile ----

    @Test
    public void profileShowsTheBrewStatisticsAndDeleteAccountOpensTheDeletionPageAfterAsking() throws Exception {
        // Signing in with a Google credential before launch gives the profile screen a signed-in
        // user to show.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("google-id-token", null));
        // Three brews are written before launch: CHEMEX once and V60 twice. The count should read
        // 3, and the favourite method should be the one with the most brews, V60.
        DatabaseHelper db = new DatabaseHelper(app);
        brew(db, CoffeeType.CHEMEX);
        brew(db, CoffeeType.V60);
        brew(db, CoffeeType.V60);

        assertTrue(open(R.id.profile) instanceof ProfileFragment);
        View view = screen(activity).getView();
        TextView count = view.findViewById(R.id.brewCountTextView);
        // The statistics arrive later through the main looper, so the test waits for the count
        // text instead of reading it at once.
        assertTrue(waitUntil(() -> "3".contentEquals(count.getText())));
        assertEquals(activity.getString(CoffeeType.V60.getIconTextId()),
                ((TextView) view.findViewById(R.id.favouriteMethodTextView)).getText().toString());
        // The email row is expected to show the current uid, and its container to be visible.
        assertEquals(FirebaseAuth.getInstance().getUid(), ((TextView) view.findViewById(R.id.loginEmailTextView)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.emailContainer).getVisibility());

        // Tapping delete account first asks for confirmation. The negative button must start no
        // activity.
        view.findViewById(R.id.deleteAccountContainer).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        view.findViewById(R.id.deleteAccountContainer).performClick();
        // Only the positive button opens the page: an ACTION_VIEW intent whose data is the
        // deleteAccountLink string parsed as a Uri.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(Uri.parse(activity.getString(R.string.deleteAccountLink)), page.getData());
    }

    @Test
    public void withoutBrewsTheProfileHidesTheFavouriteMethodRow() throws Exception {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("google-id-token", null));
        open(R.id.profile);
        View view = screen(activity).getView();
        // With no brew rows the count settles at 0, and the favourite method row is hidden with
        // GONE rather than left empty.
        assertTrue(waitUntil(() -> "0".contentEquals(((TextView) view.findViewById(R.id.brewCountTextView)).getText())));
        assertEquals(View.GONE, view.findViewById(R.id.favouriteMethodContainer).getVisibility());
    }

    // ---- job 3: user notifications at start ----

    @Test
    public void everyPendingMessageBecomesItsOwnNotificationAtStart() throws Exception {
        // Signing in anonymously before launch fixes the uid in advance, and that uid is the id of
        // the Firestore document read at start.
        FirebaseAuth.getInstance().signInAnonymously();
        String uid = FirebaseAuth.getInstance().getUid();
        UserNotifications stored = new UserNotifications();
        // Two messages carry custom text and one carries a type, so both kinds of message are
        // turned into notifications.
        stored.getNotifications().add(message(null, "Your beans are ready"));
        stored.getNotifications().add(message(UserNotificationType.STORE_TIME_EXPIRE_3_DAYS, null));
        stored.getNotifications().add(message(null, "New recipes are in"));
        // Merged into userNotifications/uid before launch, so the app finds the messages when it
        // starts.
        AppTestSupport.store("userNotifications").document(uid).set(stored, SetOptions.merge());

        activity = AppTestSupport.launch();

        List<String> texts = new ArrayList<>();
        for (Notification n : shownNotifications()) {
            texts.add(shadowOf(n).getContentText().toString());
        }
        // The notifications are not checked in any fixed order, so both lists are sorted before
        // they are compared.
        Collections.sort(texts);
        List<String> expected = new ArrayList<>(Arrays.asList("Your beans are ready", "New recipes are in",
                activity.getString(R.string.storeTimeAboutToExpire3DaysNotificaton)));
        Collections.sort(expected);
        assertEquals(expected, texts);
        // After launch the stored document's notification list must be empty.
        assertTrue(AppTestSupport.store("userNotifications").document(uid).get().getResult()
                .toObject(UserNotifications.class).getNotifications().isEmpty());
    }

    @Test
    public void anExpiredStoreTimeDropsTheThreeDayWarning() throws Exception {
        FirebaseAuth.getInstance().signInAnonymously();
        String uid = FirebaseAuth.getInstance().getUid();
        UserNotifications stored = new UserNotifications();
        stored.getNotifications().add(message(UserNotificationType.STORE_TIME_EXPIRE_3_DAYS, null));
        stored.getNotifications().add(message(UserNotificationType.STORE_TIME_EXPIRED, null));
        AppTestSupport.store("userNotifications").document(uid).set(stored, SetOptions.merge());

        activity = AppTestSupport.launch();

        List<Notification> shown = shownNotifications();
        // With the three-day warning and the expired notice both pending, exactly one notification
        // appears, and it carries the expired text.
        assertEquals(1, shown.size());
        assertEquals(activity.getString(R.string.storeTimeAboutToExpiredNotificaton), shadowOf(shown.get(0)).getContentText().toString());
    }

    // ---- job 4: license, contributors and privacy pages ----

    @Test
    public void licenseContributorsAndPrivacyPagesShowTheirTexts() {
        assertTrue(open(R.id.license) instanceof LicenseFragment);
        // The license text is split on newlines and each credit is matched as a whole line, so
        // every expected entry must sit on a line of its own.
        List<String> lines = Arrays.asList(((TextView) screen(activity).getView().findViewById(R.id.licenseText)).getText().toString().split("\n"));
        assertTrue(lines.contains("https://github.com/coderalpha/MultiWaveHeader"));
        assertTrue(lines.contains("https://github.com/coderbeta/RangeSeekBar"));
        assertTrue(lines.contains("https://square.github.io/picasso/"));
        assertTrue(lines.contains("Copyright 2013 Square, Inc."));
        assertTrue(lines.contains("Icons from flaticon.com"));
        assertTrue(lines.contains("Tick sound - https://freesound.org/people/PaulQuinn/sounds/171697/"));

        // The contributors and privacy pages are reached from the same activity through the
        // drawer, without relaunching.
        drawerMenu(activity).performIdentifierAction(R.id.contributors, 0);
        idle();
        assertTrue(screen(activity) instanceof ContributorFragment);
        // Each of these pages is expected to show its string resource unchanged.
        assertEquals(activity.getString(R.string.contributorsInfo),
                ((TextView) screen(activity).getView().findViewById(R.id.contributorsInfoTextView)).getText().toString());

        drawerMenu(activity).performIdentifierAction(R.id.privacy, 0);
        idle();
        assertTrue(screen(activity) instanceof PrivacyFragment);
        assertEquals(activity.getString(R.string.privacyPolicyText),
                ((TextView) screen(activity).getView().findViewById(R.id.privacyText)).getText().toString());
    }
}
