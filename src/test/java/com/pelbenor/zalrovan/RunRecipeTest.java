/*
 * Robolectric tests for the brew run screen, driven by the main looper's clock. open launches
 * MainActivity with a brew link for the method, takes a built-in recipe by id from RecipeFactory,
 * and puts it and its steps into the activity's BrewSharedViewModel. It then navigates to the run
 * fragment. Tests advance time with run and click the start, next and rating controls. They assert
 * on texts, visibility, sound plays, the brew notification, the keep-screen-on flag and the
 * BrewLog and RecipeRateStatus rows saved to the local database. The plays map is filled by
 * listenToSounds and read by played, so a test reads sound counts only after calling
 * listenToSounds.
 */
package com.pelbenor.zalrovan;

import static com.pelbenor.zalrovan.AppTestSupport.activeGrinder;
import static com.pelbenor.zalrovan.AppTestSupport.idle;
import static com.pelbenor.zalrovan.AppTestSupport.nav;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.edit.BaseActivityFragment;
import app.zalrovan.feature.FavouritesStore;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.pelbenor.zalrovan.entity.FavouritesCol;
import com.pelbenor.zalrovan.entity.Recipe;
import com.pelbenor.zalrovan.entity.RecipeStep;
import com.pelbenor.zalrovan.entity.RecipeStepWrapper;
import com.pelbenor.zalrovan.entity.sqlite.BrewLog;
import com.pelbenor.zalrovan.entity.sqlite.RecipeRateStatus;
import com.pelbenor.zalrovan.fragments.PhotoBoothFragment;
import com.pelbenor.zalrovan.fragments.runrecipe.RunRecipeFragment;
import com.pelbenor.zalrovan.util.CoffeeType;
import com.pelbenor.zalrovan.util.GrindSize;
import com.pelbenor.zalrovan.util.RecipeFactory;
import com.pelbenor.zalrovan.util.RecipeStepType;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import viewmodel.BrewSharedViewModel;

/** The run screen: a built-in recipe handed over as the recipe screen hands it, timed by the main looper's clock. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The notification is refreshed at most once a second by System.currentTimeMillis: read from the looper's clock.
@Config(instrumentedPackages = "notification")
public class RunRecipeTest {

    /** How often each sound finished playing (each play lasts 50 ms), by its field name. */
    private final Map<String, AtomicInteger> plays = new ConcurrentHashMap<>();

    @Before
    public void freshState() {
        AppTestSupport.freshState();
        // Every sound is a 50 ms clip to Robolectric's player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
    }

    @After
    public void resetGlobals() {
        AppTestSupport.resetGlobals();
    }

    // ---- helpers ----

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens the brew method as a link does, then hands the recipe and steps over and opens the run screen. */
    private static ActivityController<MainActivity> open(CoffeeType type, String recipeId, List<RecipeStep> steps) {
        // The link names the method by its enum name lowercased with underscores removed: V60
        // gives "v60", MOKA_POT gives "mokapot".
        ActivityController<MainActivity> controller = AppTestSupport.launchController(
                new Intent(Intent.ACTION_VIEW, Uri.parse("zalrovan://brew/" + type.name().replace("_", "").toLowerCase())));
        MainActivity activity = controller.get();
        Recipe recipe = null;
        // Scans the built-ins for the id; if none matches, recipe stays null and is handed over as
        // such.
        for (Recipe builtIn : RecipeFactory.recipesForType(activity, type)) {
            if (builtIn.getId().equals(recipeId)) {
                recipe = builtIn;
            }
        }
        BrewSharedViewModel model = new ViewModelProvider(activity).get(BrewSharedViewModel.class);
        model.setRecipe(recipe);
        // A null steps argument means the factory's steps for this recipe; an empty list is passed
        // through as given, which the no-steps test relies on.
        model.setRecipeSteps(new RecipeStepWrapper(steps != null ? steps : RecipeFactory.stepsForType(activity, type, recipeId)));
        // The view model is filled before navigating, so the run fragment finds the recipe and
        // steps as it starts.
        nav(activity).navigate(R.id.nav_run_recipe_fragment);
        idle();
        return controller;
    }

    private static MainActivity openKurasu() {
        // Built-in V60 recipe "-4", shown as "Kurasu's V60"; its steps are a bloom and two pours.
        return open(CoffeeType.V60, "-4", null).get();
    }

    private static RunRecipeFragment screen(MainActivity activity) {
        return (RunRecipeFragment) AppTestSupport.screen(activity);
    }

    /** Counts the plays of the screen's three sounds, once they are loaded. */
    private void listenToSounds(MainActivity activity) throws InterruptedException {
        RunRecipeFragment fragment = screen(activity);
        for (String name : new String[]{"tickSound", "nextSound", "finishSound"}) {
            // The fragment fills these fields once the sounds are loaded, so each is awaited
            // before a listener is attached; attaching earlier would hit null.
            assertTrue(AppTestSupport.waitUntil(() -> ReflectionHelpers.getField(fragment, name) != null));
            AtomicInteger count = new AtomicInteger();
            plays.put(name, count);
            ((MediaPlayer) ReflectionHelpers.getField(fragment, name)).setOnCompletionListener(player -> count.incrementAndGet());
        }
    }

    private int played(String sound) {
        // Throws if listenToSounds was not called, since the map starts empty.
        return plays.get(sound).get();
    }

    private static void run(Duration time) {
        // Advances the main looper's clock and runs every task due within that time, which is what
        // moves the timers.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(MainActivity activity, int id) {
        // isShown also needs every ancestor visible, so a view inside a hidden container counts as
        // not shown.
        return activity.findViewById(id).isShown();
    }

    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static int comingSteps(MainActivity activity) {
        // The coming-steps list: its item count drops by one as each step starts.
        return ((RecyclerView) activity.findViewById(R.id.processListView)).getAdapter().getItemCount();
    }

    private static boolean screenKeptOn(MainActivity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    private static String ml(int amount) {
        // ml(25) gives "25 " followed by the app's short millilitre unit.
        return amount + " " + context().getString(R.string.mlShort);
    }

    private static Toolbar toolbar(MainActivity activity) {
        return activity.findViewById(R.id.toolbar);
    }

    private static MenuItem favouriteItem(MainActivity activity) {
        return toolbar(activity).getMenu().findItem(R.id.markFavourite);
    }

    /** The recipe ids of each stored favourites document. */
    private static List<Object> storedFavourites() {
        List<Object> ids = new ArrayList<>();
        // One entry per favourites document, each its id list, so a single document compares as a
        // list holding one list.
        for (QueryDocumentSnapshot doc : FirebaseFirestore.getInstance().collection("favourites").get().getResult()) {
            ids.add(doc.toObject(FavouritesCol.class).getRecipeIds());
        }
        return ids;
    }

    private static Notification brewNotification() {
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // The brew notification is looked up by its id 5315; null means none is posted.
        return shadowOf(manager).getNotification(5315);
    }

    /** Skips through every step with the next button. */
    private static void finish(MainActivity activity) {
        // Relies on the next button hiding once the last step is reached; each click moves one
        // step on.
        while (shown(activity, R.id.nextButton)) {
            click(activity, R.id.nextButton);
        }
    }

    private static List<BrewLog> brewLogs() throws Exception {
        return BaseActivityFragment.getDatabase(context()).getBrewLogDao().queryForAll();
    }

    private static RecipeRateStatus rateStatus() throws Exception {
        // Also asserts that exactly one rate status row exists, since all tests here use one
        // recipe.
        List<RecipeRateStatus> all = BaseActivityFragment.getDatabase(context()).getRecipeRateStatusDao().queryForAll();
        assertEquals(1, all.size());
        return all.get(0);
    }

    private static void rate(MainActivity activity, float stars, String note) {
        ((RatingBar) activity.findViewById(R.id.ratingBar)).setRating(stars);
        ((EditText) activity.findViewById(R.id.brewNoteEditTextView)).setText(note);
        // Saving applies the stars and note set just above.
        click(activity, R.id.saveRateButton);
    }

    private static void screenshot(MainActivity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        // The bitmap matches the root view's size; NATIVE graphics mode makes the drawing produce
        // real pixels, written as a PNG into "target".
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    // ---- jobs ----

    @Test
    public void theStepsCountDownWithTheTotalClockPourGuidanceComingStepsAndSounds() throws Exception {
        MainActivity activity = openKurasu();
        listenToSounds(activity);
        assertEquals("Kurasu's V60", activity.getSupportActionBar().getTitle().toString());
        // First step: a 30 s bloom of 25 ml, three steps to come, waiting for play.
        assertEquals(context().getString(R.string.bloom), text(activity, R.id.currentProcessNameText));
        assertEquals("Pour " + ml(25) + " \n(up to " + ml(25) + ")", text(activity, R.id.currentPourTextView));
        // The bloom lasts 30 s, shown as 00:30 before play; five idle seconds leave it unchanged.
        assertEquals("00:30", text(activity, R.id.countdownTimer));
        assertEquals("00:00", text(activity, R.id.totalTimeText));
        assertEquals(3, comingSteps(activity));
        run(Duration.ofSeconds(5));
        assertEquals("00:30", text(activity, R.id.countdownTimer));
        assertFalse(screenKeptOn(activity));

        click(activity, R.id.startButton);
        assertTrue(screenKeptOn(activity));
        // 10.5 s of running: 30 - 10.5 = 19.5 s left, shown as 00:19 with the fraction in the
        // separate millis field; the total shows 00:10.
        run(Duration.ofMillis(10500));
        assertEquals("00:19", text(activity, R.id.countdownTimer));
        assertEquals("00:10", text(activity, R.id.totalTimeText));

        // Paused, nothing moves and the screen may sleep.
        click(activity, R.id.startButton);
        // Seconds and millis are read together so that any movement while paused would show.
        String left = text(activity, R.id.countdownTimer) + text(activity, R.id.countdownTimerMilis);
        run(Duration.ofSeconds(5));
        assertEquals(left, text(activity, R.id.countdownTimer) + text(activity, R.id.countdownTimerMilis));
        assertFalse(screenKeptOn(activity));
        assertEquals(0, played("tickSound"));

        // Resumed: 3-2-1 ticks and the next-step sound, then the slow pour of 85 ml from 25 to 110.
        click(activity, R.id.startButton);
        // The remaining 19.5 s plus 100 ms crosses into the pour step, with the 3-2-1 ticks and
        // one next-step sound played by then.
        run(Duration.ofMillis(19500 + 100));
        assertEquals(context().getString(R.string.pourWater), text(activity, R.id.currentProcessNameText));
        assertEquals(3, played("tickSound"));
        assertEquals(1, played("nextSound"));
        assertTrue(shown(activity, R.id.waveHeaderContainer));
        // A slow pour shows the wave with start and end amounts instead of the pour text.
        assertFalse(shown(activity, R.id.currentPourTextView));
        assertEquals(ml(25), text(activity, R.id.progressStartText));
        assertEquals(ml(110), text(activity, R.id.progressEndText));
        assertEquals(2, comingSteps(activity));
        // The pour has run for 15.05 s; the total is 10.5 + 19.6 + 14.95 = 45.05 s, shown as
        // 00:45.
        run(Duration.ofMillis(15050 - 100));
        assertEquals(ml(67), text(activity, R.id.currentProgressText));
        assertEquals("00:45", text(activity, R.id.totalTimeText));
        screenshot(activity, "run-recipe-pouring");

        // Next skips to the second pour (110 to 200), which keeps running.
        click(activity, R.id.nextButton);
        assertEquals(ml(200), text(activity, R.id.progressEndText));
        assertEquals(1, comingSteps(activity));
        // Next jumps the total to 01:00, counting the skipped part of the pour step as elapsed.
        assertEquals("01:00", text(activity, R.id.totalTimeText));
        // 61 s outlasts the final pour, so the brew finishes.
        run(Duration.ofSeconds(61));

        // The end: the finish sound, the rating form, the screen may sleep.
        assertEquals(1, played("finishSound"));
        assertEquals(0, comingSteps(activity));
        assertTrue(shown(activity, R.id.brewFinishTextView));
        assertTrue(shown(activity, R.id.rateRecipeContainer));
        assertFalse(shown(activity, R.id.countdownTimer));
        assertFalse(shown(activity, R.id.startButton));
        assertFalse(screenKeptOn(activity));
        screenshot(activity, "run-recipe-finished");
    }

    @Test
    public void leavingWhileItRunsShowsTheStepAndTimeInANotificationUntilTheScreenComesBackOrTheBrewEnds() throws Exception {
        ActivityController<MainActivity> controller = open(CoffeeType.V60, "-4", null);
        MainActivity activity = controller.get();
        click(activity, R.id.startButton);
        run(Duration.ofSeconds(2));
        // While the screen is in front no notification is posted.
        assertNull(brewNotification());

        controller.pause();
        // After pausing, 3 more seconds make 5 s into the 30 s bloom, so the text starts with
        // 00:25.
        run(Duration.ofSeconds(3));
        Notification notification = brewNotification();
        assertNotNull(notification);
        assertEquals(context().getString(R.string.bloom), notification.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(notification.extras.getString(Notification.EXTRA_TEXT), notification.extras.getString(Notification.EXTRA_TEXT).startsWith("00:25"));
        // 30 more seconds make 35 s in total, past the bloom and into the pour.
        run(Duration.ofSeconds(30));
        notification = brewNotification();
        assertEquals(context().getString(R.string.pourWater), notification.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(notification.extras.getString(Notification.EXTRA_TEXT).startsWith("00:2"));

        controller.resume();
        idle();
        // Resuming removes the notification.
        assertNull(brewNotification());

        // Left again, the notification goes when the brew ends.
        controller.pause();
        run(Duration.ofSeconds(3));
        assertNotNull(brewNotification());
        // 100 s runs past the last step, and the notification is removed when the brew ends.
        run(Duration.ofSeconds(100));
        assertNull(brewNotification());
    }

    @Test
    public void finishingSavesABrewLogWithTheSelectedGrinderAndCountsTheBrew() throws Exception {
        // The active grinder: name, grind size, and the size range 12 to 15.5 copied into the log.
        activeGrinder("Hand mill", GrindSize.MEDIUM_FINE, 12, 15.5);

        MainActivity activity = openKurasu();
        finish(activity);
        assertEquals(1, brewLogs().size());
        BrewLog log = brewLogs().get(0);
        assertEquals("Kurasu's V60", log.getName());
        assertEquals("-4", log.getRecipeId());
        assertEquals(CoffeeType.V60, log.getCoffeeType());
        assertEquals(GrindSize.MEDIUM_FINE, log.getGrindSize());
        // The logged water is 200 ml, the final amount of the recipe's last pour.
        assertEquals(200, log.getWaterAmount(), 0);
        assertEquals("Hand mill", log.getGrinderName());
        assertEquals(12, log.getGrindSizeMin(), 0);
        assertEquals(15.5, log.getGrindSizeMax(), 0);
        // Each finished brew also counts in the recipe's rate status row.
        assertEquals(1, rateStatus().getBrewCount());

        // A second run adds a second log and raises the count to 2.
        finish(openKurasu());
        assertEquals(2, brewLogs().size());
        assertEquals(2, rateStatus().getBrewCount());
    }

    @Test
    public void ratingTheBrewUpdatesTheLogAndTheRecipesRunningAverage() throws Exception {
        FirebaseAuth.getInstance().signInAnonymously();
        // Rated twice before, 4 on average.
        RecipeRateStatus before = new RecipeRateStatus();
        before.setRecipeId("-4");
        before.setCoffeeType(CoffeeType.V60);
        before.setBrewCount(2);
        before.setTotalRateCount(2);
        before.setRateAverage(4);
        BaseActivityFragment.getDatabase(context()).getRecipeRateStatusDao().create(before);

        MainActivity activity = openKurasu();
        finish(activity);
        rate(activity, 5, "Bright and sweet");
        assertEquals(context().getString(R.string.rateSaved), ShadowToast.getTextOfLatestToast());
        BrewLog log = brewLogs().get(0);
        assertEquals(5, log.getRate(), 0);
        assertEquals("Bright and sweet", log.getBrewNote());
        assertEquals(3, rateStatus().getTotalRateCount());
        // Rating 5 as the third vote gives (8 + 5) / 3 = 13/3.
        assertEquals(13.0 / 3, rateStatus().getRateAverage(), 1e-9);

        // Rated again: the same log changes its vote, the count stays.
        rate(activity, 3, "Bitter on second thought");
        assertEquals(1, brewLogs().size());
        assertEquals("Bitter on second thought", brewLogs().get(0).getBrewNote());
        assertEquals(3, rateStatus().getTotalRateCount());
        // Rating the same brew again replaces its 5 with 3: (8 + 3) / 3 = 11/3, with the count
        // kept at 3.
        assertEquals(11.0 / 3, rateStatus().getRateAverage(), 1e-9);
        // Two earlier brews plus this one make 3.
        assertEquals(3, rateStatus().getBrewCount());

        // A brew saved with no stars and rated again is still one rating.
        MainActivity second = openKurasu();
        finish(second);
        rate(second, 0, "");
        rate(second, 4, "");
        // Saving 0 stars and then 4 on the same brew raises the vote count by one only, from 3 to
        // 4.
        assertEquals(4, rateStatus().getTotalRateCount());
    }

    @Test
    public void theMenuMarksTheUsersOwnRecipeFavouriteAndHidesForABuiltIn() throws Exception {
        FirebaseAuth.getInstance().signInAnonymously();
        MainActivity builtIn = openKurasu();
        // The favourite item stays hidden for a built-in recipe.
        assertFalse(favouriteItem(builtIn).isVisible());

        ActivityController<MainActivity> controller = open(CoffeeType.V60, "-4", null);
        MainActivity activity = controller.get();
        BrewSharedViewModel model = new ViewModelProvider(activity).get(BrewSharedViewModel.class);
        Recipe own = model.getRecipe();
        // The user's own recipe, not yet a favourite, as the recipe screen hands it over with the
        // user's stored favourites of this method.
        own.setDefault(false);
        // The built-in handed over is turned into an own recipe by clearing the default flag and
        // giving it a new id.
        own.setId("ownRecipe");
        FavouritesStore stored = new FavouritesStore(activity, CoffeeType.V60);
        stored.getFavourites().getRecipeIds().add("dusk");
        // A stored favourites document holding "dusk" is saved first, so the toggle must add to it
        // and remove from it without touching other ids.
        stored.saveFavourites();
        model.setFavourites(stored.getFavourites());
        model.setRecipe(own);
        // Navigating again makes the run screen read the changed recipe and favourites from the
        // model.
        nav(activity).navigate(R.id.nav_run_recipe_fragment);
        idle();
        assertTrue(favouriteItem(activity).isVisible());
        assertFalse(own.isFavourite());

        toolbar(activity).getMenu().performIdentifierAction(R.id.markFavourite, 0);
        idle();
        assertTrue(own.isFavourite());
        // Marking appends the id after "dusk" in the one stored document; marking again removes
        // only that id.
        assertEquals(List.of(List.of("dusk", "ownRecipe")), storedFavourites());
        toolbar(activity).getMenu().performIdentifierAction(R.id.markFavourite, 0);
        idle();
        assertFalse(own.isFavourite());
        assertEquals(List.of(List.of("dusk")), storedFavourites());
    }

    @Test
    public void theCaptureButtonOpensThePhotoBoothWithTheCamera() throws Exception {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        // Registers an activity for the image capture action, so the capture intent has somewhere
        // to go.
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        MainActivity activity = openKurasu();
        finish(activity);

        click(activity, R.id.captureContainer);
        idle();
        assertEquals(R.id.nav_photo_booth_fragment, nav(activity).getCurrentDestination().getId());
        assertTrue(AppTestSupport.screen(activity) instanceof PhotoBoothFragment);
        // The photo booth starts the camera for a result with the capture action.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.getAction());
        // The afterBrew extra is not left on the activity's intent.
        assertFalse(activity.getIntent().hasExtra("afterBrew"));
    }

    // ---- rules ----

    @Test
    public void aStepWithoutDurationShowsNoClockAndPlayMovesOnToTheNextStep() throws Exception {
        // The moka pot's two steps last until done: no countdown, no running total.
        MainActivity activity = open(CoffeeType.MOKA_POT, "-1", null).get();
        // A step without duration shows " ∞ " instead of a countdown, and the total stays 00:00.
        assertEquals(" ∞ ", text(activity, R.id.countdownTimer));
        assertEquals("00:00", text(activity, R.id.totalTimeText));
        assertEquals("Pour " + ml(240) + " \n(up to " + ml(240) + ")", text(activity, R.id.currentPourTextView));

        click(activity, R.id.startButton);
        run(Duration.ofSeconds(3));
        // With no duration to wait out, play moves straight on to the next step.
        assertEquals(context().getString(R.string.brew), text(activity, R.id.currentProcessNameText));
        assertEquals(" ∞ ", text(activity, R.id.countdownTimer));
        assertEquals("00:00", text(activity, R.id.totalTimeText));
        // It waits again, showing play.
        assertEquals(R.drawable.ic_play_v2, shadowOf(((android.widget.ImageView) activity.findViewById(R.id.startButtonImageView)).getDrawable()).getCreatedFromResId());
        // No log is saved while a step is still waiting.
        assertTrue(brewLogs().isEmpty());

        // Play on the last untimed step ends the brew, which saves the log and shows the rating
        // form.
        click(activity, R.id.startButton);
        idle();
        assertTrue(shown(activity, R.id.rateRecipeContainer));
        assertEquals(1, brewLogs().size());

        // A brew that ends on a pour keeps that pour's own target on the finished screen.
        List<RecipeStep> pourOnly = new ArrayList<>(RecipeFactory.stepsForType(activity, CoffeeType.MOKA_POT, "-1").subList(0, 1));
        MainActivity pour = open(CoffeeType.MOKA_POT, "-1", pourOnly).get();
        click(pour, R.id.startButton);
        idle();
        assertEquals("Pour " + ml(240) + " \n(up to " + ml(240) + ")", text(pour, R.id.currentPourTextView));
    }

    @Test
    public void pourGuidanceFollowsTheStepKindAndAnInvertStepTurnsTheMethodIcon() throws Exception {
        // A slowly poured bloom: in words, with "slowly".
        MainActivity misto = open(CoffeeType.V60, "-8", null).get();
        // Recipe "-8" starts with a slowly poured bloom, given in words with "slowly" rather than
        // as a wave.
        assertEquals("Pour " + ml(52) + " slowly\n(up to " + ml(52) + ")", text(misto, R.id.currentPourTextView));
        assertFalse(shown(misto, R.id.waveHeaderContainer));
        // With no invert step the method icon is not turned.
        assertEquals(0f, misto.findViewById(R.id.methodImageView).getRotation(), 0f);

        // The Delter press with its invert step (a Delter recipe may have one): the icon turns over.
        List<RecipeStep> steps = new ArrayList<>(RecipeFactory.stepsForType(misto, CoffeeType.DELTER_PRESS, "-1"));
        RecipeStep invert = new RecipeStep();
        invert.setRecipeStepType(RecipeStepType.DELTER_INVERT);
        invert.setDuration(5);
        // The invert step is added at index 3 of the Delter press steps.
        steps.add(3, invert);
        MainActivity delter = open(CoffeeType.DELTER_PRESS, "-1", steps).get();
        // An invert step turns the method icon through 180 degrees.
        assertEquals(180f, delter.findViewById(R.id.methodImageView).getRotation(), 0f);
        // A slow pour: the wave from 0 to 200.
        assertTrue(shown(delter, R.id.waveHeaderContainer));
        assertFalse(shown(delter, R.id.currentPourTextView));
        assertEquals(ml(0), text(delter, R.id.progressStartText));
        assertEquals(ml(200), text(delter, R.id.progressEndText));
        // Pulling the plunger up: how far, no water.
        click(delter, R.id.nextButton);
        // The plunger text comes from a template whose "{0}" is filled with the distance, here 50
        // ml.
        assertEquals(context().getString(R.string.pullPlungerUpToDesc).replace("{0}", ml(50)), text(delter, R.id.currentPourTextView));
        assertFalse(shown(delter, R.id.waveHeaderContainer));
        // A wait: no guidance.
        click(delter, R.id.nextButton);
        assertFalse(shown(delter, R.id.currentPourTextView));
    }

    @Test
    public void withoutStepsTheScreenSaysSoAndGoesBack() throws Exception {
        // An empty step list makes the screen show an error toast and go back to the recipe list.
        MainActivity activity = open(CoffeeType.V60, "-4", new ArrayList<>()).get();
        assertEquals(context().getString(R.string.somethingWentWrongTryLater), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.nav_recipe_list_fragment, nav(activity).getCurrentDestination().getId());
    }
}
