/*
 * Drives the recipe screen through MainActivity under Robolectric: each test seeds the fake store
 * collections or the local brew-log database, opens the V60 list, taps a row with open, and reads
 * what the screen bound through view, text and stepRows. freshState runs before every test,
 * resetting shared state, signing in anonymously and keeping the uid that seeded documents carry
 * as their owner; resetGlobals runs after each test. adjustWater runs the brew-amount editor and
 * hands its result back, and back returns to the list, so a test can reopen a recipe and see what
 * the screen kept between visits.
 */
package com.pelbenor.zalrovan;

import static com.pelbenor.zalrovan.AppTestSupport.opened;
import static com.pelbenor.zalrovan.AppTestSupport.openV60List;
import static com.pelbenor.zalrovan.AppTestSupport.recipeList;
import static com.pelbenor.zalrovan.AppTestSupport.store;
import static com.pelbenor.zalrovan.AppTestSupport.idle;
import static com.pelbenor.zalrovan.AppTestSupport.nav;
import static com.pelbenor.zalrovan.AppTestSupport.screen;
import static com.pelbenor.zalrovan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.AdFreeStatus;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.database.DatabaseHelper;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.SetOptions;
import com.pelbenor.zalrovan.entity.FavouritesCol;
import com.pelbenor.zalrovan.entity.RecipeStep;
import com.pelbenor.zalrovan.entity.RecipeStepJson;
import com.pelbenor.zalrovan.entity.sqlite.BrewLog;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.CoffeeType;
import com.pelbenor.zalrovan.util.GrindSize;
import com.pelbenor.zalrovan.util.HeatUnit;
import com.pelbenor.zalrovan.util.RecipeFactory;
import com.pelbenor.zalrovan.util.RecipeStepType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import viewmodel.BrewSharedViewModel;

/** The recipe screen, opened from the V60 recipe list as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class ViewRecipeTest {

    /**
     * Id of the anonymous user, written as userId into every seeded recipe and favourites document
     * so they match the signed-in user.
     */
    private String uid;

    @Before
    public void freshState() {
        AppTestSupport.freshState();
        FirebaseAuth.getInstance().signInAnonymously();
        // Read straight after the sign-in call and before any screen opens, because cloudRecipe
        // and the favourites seed need it.
        uid = FirebaseAuth.getInstance().getUid();
        // Marks the app ad-free on the application context before any activity is built.
        AdFreeStatus.setAdFree(RuntimeEnvironment.getApplication());
    }

    @After
    public void resetGlobals() {
        AppTestSupport.resetGlobals();
    }

    // ---- helpers ----

    /** An own V60 cloud recipe as the editor stores it. */
    private Map<String, Object> cloudRecipe(String id, String name, double water, double coffee) {
        // Builds the fields the list and recipe screen read; the map is returned so a caller can
        // add fields and write it again, as the second test does.
        Map<String, Object> doc = new HashMap<>();
        doc.put("id", id);
        doc.put("name", name);
        doc.put("coffeeType", CoffeeType.V60.name());
        doc.put("userId", uid);
        doc.put("waterAmount", water);
        doc.put("coffeeAmount", coffee);
        doc.put("updateTime", new Timestamp(new Date()));
        // nameArr holds the lower-cased words of the name, e.g. "Json bloom" gives ["json",
        // "bloom"].
        doc.put("nameArr", new ArrayList<>(Arrays.asList(name.toLowerCase().split(" "))));
        // Merge keeps fields already in the document, so a second write of the same id only adds
        // or overwrites the keys it gives.
        store("recipe").document(id).set(doc, SetOptions.merge());
        return doc;
    }

    /**
     * Every step lasts 10 seconds and carries no recipe id; steps stored as single documents need
     * setRecipeId, while jsonSteps ties them to the recipe through the JSON document.
     */
    private static RecipeStep step(RecipeStepType type, int amount, int sequence) {
        RecipeStep step = new RecipeStep();
        step.setRecipeStepType(type);
        step.setAmount(amount);
        step.setSequence(sequence);
        step.setDuration(10);
        return step;
    }

    /** One document with the whole step list, as the editor saves it. */
    private static void jsonSteps(String recipeId, RecipeStep... steps) {
        RecipeStepJson json = new RecipeStepJson();
        json.setRecipeId(recipeId);
        json.setRecipeSteps(new ArrayList<>(Arrays.asList(steps)));
        // document() with no id creates a generated id, so each call adds one more step-list
        // document.
        store("recipeStepJson").document().set(json, SetOptions.merge());
    }

    /** Taps the list row with that name and waits until the recipe screen has its steps. */
    private static void open(MainActivity activity, String name) throws InterruptedException {
        // Row names come from binding each position into a fresh holder, since rows off the screen
        // have no holder to read.
        RecyclerView list = recipeList(activity);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // The view type is asked per position so each row is created with the layout the
            // adapter gives that position.
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(holder, i);
            TextView rowName = holder.itemView.findViewById(R.id.recipeNameTextView);
            // Rows without a recipe name view give null and are skipped.
            if (rowName != null && name.contentEquals(rowName.getText())) {
                // Scrolling and idling first lays the row out, so findViewHolderForAdapterPosition
                // returns a real holder whose click runs the row's listener.
                list.scrollToPosition(i);
                idle();
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                idle();
                assertEquals(R.id.nav_view_recipe_fragment, nav(activity).getCurrentDestination().getId());
                // The screen counts as ready once its fragment has a view and the loading progress
                // view is gone.
                assertTrue(waitUntil(() -> screen(activity).getView() != null
                        && view(activity, R.id.loadingProgress).getVisibility() == View.GONE));
                idle();
                return;
            }
        }
        // Reached only when no row's name equals the requested one.
        throw new AssertionError(name + " is not listed");
    }

    private static MainActivity openFromList(String name) throws InterruptedException {
        MainActivity activity = openV60List();
        open(activity, name);
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T view(MainActivity activity, int id) {
        // Looks up ids inside the current screen fragment's view; the cast is unchecked, so a
        // wrong target type fails at the caller's assignment.
        return (T) screen(activity).getView().findViewById(id);
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    /** Each step row as the screen binds it: its name, then its pour text when it shows one. */
    private static List<String> stepRows(MainActivity activity) {
        RecyclerView steps = view(activity, R.id.processListView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < steps.getAdapter().getItemCount(); i++) {
            // Every position is bound into a new holder of view type 0, so the text comes from the
            // adapter's binding even for rows not on screen.
            RecyclerView.ViewHolder holder = steps.getAdapter().createViewHolder(steps, 0);
            steps.getAdapter().bindViewHolder(holder, i);
            TextView pour = holder.itemView.findViewById(R.id.pourWaterDescription);
            String name = ((TextView) holder.itemView.findViewById(R.id.processNameView)).getText().toString();
            // A row reads the step name, then ": " and the pour text, e.g. the bloom name with ":
            // Pour 50 ml", or only the name when the pour text is hidden, as for a stir step.
            rows.add(pour.getVisibility() == View.VISIBLE ? name + ": " + pour.getText().toString().trim() : name);
        }
        return rows;
    }

    private static MenuItem favouriteItem(MainActivity activity) {
        // The favourite toggle lives in the activity toolbar's menu, not in the fragment's view.
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.markFavourite);
    }

    private static int iconOf(MenuItem item) {
        // Gives the drawable resource the icon was created from, so tests can compare it with
        // R.drawable ids.
        return shadowOf(item.getIcon()).getCreatedFromResId();
    }

    /** Taps the water amount, runs the brew-amount editor it starts, and hands its result back. */
    private static Intent adjustWater(MainActivity activity, String amount, boolean keep) {
        // Tapping the water amount starts the editor for a result; the started intent is read from
        // the shadow instead of launching anything.
        view(activity, R.id.waterAmountContainer).performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The editor is built from that same intent so it sees the extras the recipe screen
        // passed.
        ActivityController<EditTextActivity> editor = opened(Robolectric.buildActivity(EditTextActivity.class, started).setup());
        idle();
        ((EditText) editor.get().findViewById(R.id.amountEditText)).setText(amount);
        ((SwitchCompat) editor.get().findViewById(R.id.keepWaterAmountSwitch)).setChecked(keep);
        idle();
        ((Toolbar) editor.get().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.save, 0);
        idle();
        assertTrue(editor.get().isFinishing());
        // Delivers the editor's result code and intent back to MainActivity, as the system would
        // after it finishes; the started intent is returned so tests can check its extras.
        shadowOf(activity).receiveResult(started, shadowOf(editor.get()).getResultCode(), shadowOf(editor.get()).getResultIntent());
        idle();
        return started;
    }

    private static void back(MainActivity activity) throws InterruptedException {
        // Back goes through the dispatcher, so the screen's own back handling runs.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // Waits until the list is shown again and its loading container is gone, so the next open
        // finds bound rows.
        assertTrue(waitUntil(() -> recipeList(activity) != null
                && activity.findViewById(R.id.loadingContainer).getVisibility() == View.GONE));
    }

    /**
     * Builds a V60 log of the "Own bloom" recipe with 250 ml and 15 g; createTime lies minutesAgo
     * minutes before now, e.g. 3 gives 180000 ms earlier, so a larger value means an older log.
     */
    private static BrewLog log(String recipeId, double rate, String note, long minutesAgo) {
        BrewLog log = new BrewLog();
        log.setRecipeId(recipeId);
        log.setRate(rate);
        log.setBrewNote(note);
        log.setCoffeeType(CoffeeType.V60);
        log.setGrindSize(GrindSize.MEDIUM);
        log.setName("Own bloom");
        log.setWaterAmount(250);
        log.setCoffeeAmount(15);
        log.setCreateTime(new Date(System.currentTimeMillis() - minutesAgo * 60_000));
        return log;
    }

    // ---- jobs ----

    @Test
    public void aBuiltInRecipeShowsItsDetailsInTheChosenUnitsAndItsBuiltInSteps() throws Exception {
        // The unit is set before the screen opens so the temperature is bound in it.
        BrewUtils.setTemperatureUnit(RuntimeEnvironment.getApplication(), HeatUnit.FEHREINHEIT);
        MainActivity activity = openFromList("Rao's V60");

        assertEquals("Rao's V60", text(activity, R.id.recipeText));
        assertEquals("22.00 g", text(activity, R.id.coffeeAmountTextView));
        assertEquals("360.00 ml", text(activity, R.id.waterAmountTextView));
        // 360 / 22 = 16.36..., shown to one decimal as 16.4.
        assertEquals("1 : 16.4", text(activity, R.id.ratioTextView));
        assertEquals("1.00x", text(activity, R.id.multiplierCurrentValueText));
        assertEquals("201°F", text(activity, R.id.tempAmountTextView));
        assertEquals(BrewUtils.getGrindSizeLabel(activity.getResources(), GrindSize.MEDIUM_FINE), text(activity, R.id.grindSizeAmountTextView));
        assertEquals(BrewUtils.formatSeconds(180), text(activity, R.id.totalTimeText));
        ImageView method = view(activity, R.id.methodImageView);
        assertEquals(R.drawable.ic_v60_v2, shadowOf(method.getDrawable()).getCreatedFromResId());
        // Built-in recipes have no hashtags and cannot be favourited.
        assertEquals(View.GONE, view(activity, R.id.hashtagFragmentContainer).getVisibility());
        assertFalse(favouriteItem(activity).isVisible());

        // The id "-1" asks the factory for the built-in V60 steps, the list the screen is expected
        // to show for this recipe.
        List<RecipeStep> builtIn = RecipeFactory.stepsForType(activity, CoffeeType.V60, "-1");
        List<String> rows = stepRows(activity);
        assertEquals(builtIn.size(), rows.size());
        // Only the first row's text is checked; the rest are only counted.
        assertEquals(activity.getString(R.string.pourWater) + ": Pour 66 ml slowly", rows.get(0));
    }

    @Test
    public void aCloudRecipeShowsItsNoteHashtagsAndStepsFromTheJsonDocumentElseFromTheStepDocumentsBySequence() throws Exception {
        // withJson comes back from cloudRecipe, gains the note, hashtags, heat, grind and
        // duration, and is written again with merge.
        Map<String, Object> withJson = cloudRecipe("json", "Json bloom", 250, 15);
        withJson.put("note", "Swirl at the end");
        withJson.put("hashTags", new ArrayList<>(Arrays.asList("light", "fruity")));
        withJson.put("heatAmount", 90);
        withJson.put("grindSize", GrindSize.FINE.name());
        withJson.put("totalDuration", 95);
        store("recipe").document("json").set(withJson, SetOptions.merge());
        // One JSON document holds both steps: a bloom of 50 and a pour of 200.
        jsonSteps("json", step(RecipeStepType.BLOOM, 50, 1), step(RecipeStepType.POUR_WATER, 200, 2));
        // The second recipe has no JSON document, so its steps can only come from single step
        // documents.
        cloudRecipe("perStep", "Step docs", 250, 15);
        RecipeStep second = step(RecipeStepType.STIR, 0, 2);
        second.setRecipeId("perStep");
        RecipeStep first = step(RecipeStepType.POUR_WATER, 250, 1);
        first.setRecipeId("perStep");
        // The sequence-2 stir is written before the sequence-1 pour, so the shown order must come
        // from the sequence, not from write order.
        store("recipeStep").document("b").set(second, SetOptions.merge());
        store("recipeStep").document("a").set(first, SetOptions.merge());

        MainActivity activity = openFromList("Json bloom");
        assertEquals("Swirl at the end", text(activity, R.id.notesEditTextView));
        assertEquals(View.VISIBLE, view(activity, R.id.notesEditTextView).getVisibility());
        // With no unit set in this test, heatAmount 90 is expected in Celsius.
        assertEquals("90°C", text(activity, R.id.tempAmountTextView));
        assertEquals(BrewUtils.getGrindSizeLabel(activity.getResources(), GrindSize.FINE), text(activity, R.id.grindSizeAmountTextView));
        assertEquals(BrewUtils.formatSeconds(95), text(activity, R.id.totalTimeText));
        assertEquals(Arrays.asList(activity.getString(R.string.bloom) + ": Pour 50 ml", activity.getString(R.string.pourWater) + ": Pour 200 ml"),
                stepRows(activity));
        RecyclerView hashtags = view(activity, R.id.hashtagListView);
        List<String> tags = new ArrayList<>();
        // Hashtag rows are bound one by one, as in stepRows, to read each tag in order.
        for (int i = 0; i < hashtags.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = hashtags.getAdapter().createViewHolder(hashtags, 0);
            hashtags.getAdapter().bindViewHolder(holder, i);
            tags.add(((TextView) holder.itemView.findViewById(R.id.hashTagTextView)).getText().toString());
        }
        assertEquals(Arrays.asList("light", "fruity"), tags);

        back(activity);
        // The stir row has no pour text, so stepRows gives only its name.
        open(activity, "Step docs");
        assertEquals(Arrays.asList(activity.getString(R.string.pourWater) + ": Pour 250 ml", activity.getString(R.string.stir)),
                stepRows(activity));
        // This recipe has no note, so the notes view is hidden.
        assertEquals(View.GONE, view(activity, R.id.notesEditTextView).getVisibility());
    }

    @Test
    public void theBrewAmountScalesWaterCoffeeAndStepsAndIsRememberedUntilCleared() throws Exception {
        cloudRecipe("own", "Own bloom", 250, 15);
        jsonSteps("own", step(RecipeStepType.BLOOM, 25, 1), step(RecipeStepType.POUR_WATER, 25, 2),
                step(RecipeStepType.POUR_WATER, 200, 3));
        MainActivity activity = openFromList("Own bloom");

        // 375 ml with keep on, so the amount should be remembered; 375 / 250 gives the 1.5
        // multiplier.
        Intent started = adjustWater(activity, "375", true);
        // The editor gets the recipe's own amounts as its defaults.
        assertEquals(250, started.getIntExtra("defaultWaterAmount", 0));
        assertEquals(15.0, started.getDoubleExtra("defaultCoffeeAmount", 0), 0.0);
        assertEquals("375.00 ml", text(activity, R.id.waterAmountTextView));
        // Coffee scales with water: 15 × 1.5 = 22.5 g.
        assertEquals("22.50 g", text(activity, R.id.coffeeAmountTextView));
        assertEquals("1.50x", text(activity, R.id.multiplierCurrentValueText));
        // Water steps scale as one total: 37.5 + 37.5 + 300 = 375, whole amounts, the carried half
        // going to the next step of that total.
        assertEquals(Arrays.asList(activity.getString(R.string.bloom) + ": Pour 37 ml",
                activity.getString(R.string.pourWater) + ": Pour 38 ml",
                activity.getString(R.string.pourWater) + ": Pour 300 ml"), stepRows(activity));
        // The ratio keeps to the recipe's own amounts.
        assertEquals("1 : 16.7", text(activity, R.id.ratioTextView));

        // Leaving and reopening must show the kept 375 ml and 1.50x.
        back(activity);
        open(activity, "Own bloom");
        assertEquals("375.00 ml", text(activity, R.id.waterAmountTextView));
        assertEquals("1.50x", text(activity, R.id.multiplierCurrentValueText));

        // Back to 250 ml with keep off.
        started = adjustWater(activity, "250", false);
        // The editor is told when it starts that a kept amount exists for this recipe.
        assertTrue(started.getBooleanExtra("preferenceKept", false));
        assertEquals("250.00 ml", text(activity, R.id.waterAmountTextView));
        // Turning keep off leaves no stored brew-amount preference rows.
        assertEquals(0, new DatabaseHelper(activity).getBrewMultiplierPreferenceDao().countOf());

        back(activity);
        open(activity, "Own bloom");
        // With nothing kept the recipe opens at its own 250 ml and 1.00x.
        assertEquals("250.00 ml", text(activity, R.id.waterAmountTextView));
        assertEquals("1.00x", text(activity, R.id.multiplierCurrentValueText));
    }

    @Test
    public void theMenuTogglesTheRecipeInTheUsersFavouritesDocument() throws Exception {
        cloudRecipe("own", "Own bloom", 250, 15);
        // An existing favourites document of this user for V60 already holds another recipe, so
        // the toggle must update it rather than create a new one.
        Map<String, Object> favourites = new HashMap<>();
        favourites.put("userId", uid);
        favourites.put("coffeeType", CoffeeType.V60.name());
        favourites.put("recipeIds", new ArrayList<>(Arrays.asList("other")));
        store("favourites").document("fav").set(favourites, SetOptions.merge());
        MainActivity activity = openFromList("Own bloom");

        MenuItem item = favouriteItem(activity);
        assertTrue(item.isVisible());
        // Own cloud recipes show the favourite item, with the empty icon until marked.
        assertEquals(R.drawable.ic_favorite_empty, iconOf(item));

        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.markFavourite, 0);
        idle();
        assertEquals(Arrays.asList("other", "own"), storedFavourites());
        assertEquals(R.drawable.ic_favorite_filled_white, iconOf(favouriteItem(activity)));
        // Still one favourites document in the collection.
        assertEquals(1, store("favourites").get().getResult().getDocuments().size());

        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.markFavourite, 0);
        idle();
        assertEquals(Arrays.asList("other"), storedFavourites());
        assertEquals(R.drawable.ic_favorite_empty, iconOf(favouriteItem(activity)));
    }

    private static List<String> storedFavourites() {
        // Reads the seeded document back and maps it to FavouritesCol to get its recipe ids.
        return store("favourites").document("fav").get().getResult().toObject(FavouritesCol.class).getRecipeIds();
    }

    @Test
    public void theLatestBrewLogsShowTheirRatingAndNoteAndOpenTheBrewLogEditor() throws Exception {
        cloudRecipe("own", "Own bloom", 250, 15);
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Six logs of this recipe, log i made i minutes ago, so log 1 is newest; log 2 has rate 0,
        // which counts as unrated.
        for (int i = 1; i <= 6; i++) {
            db.getBrewLogDao().create(log("own", i == 2 ? 0 : i, "note " + i, i));
        }
        // The newest log of all belongs to another recipe and must be neither shown nor counted.
        db.getBrewLogDao().create(log("someOtherRecipe", 1, "elsewhere", 0));
        MainActivity activity = openFromList("Own bloom");
        // open waits only for the loading progress view, so this also waits until the brew count
        // text is filled.
        assertTrue(waitUntil(() -> view(activity, R.id.brewLogsListView) != null
                && !text(activity, R.id.brewCountTextViewX).isEmpty()));

        // The five newest logs of this recipe; the average counts only the rated ones: (1+3+4+5)/4.
        assertEquals("x 5", text(activity, R.id.brewCountTextViewX));
        assertEquals("3.25", text(activity, R.id.rateTextViewX));
        RecyclerView logs = view(activity, R.id.brewLogsListView);
        assertEquals(5, logs.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = logs.getAdapter().createViewHolder(logs, 0);
        logs.getAdapter().bindViewHolder(first, 0);
        assertEquals("note 1", ((TextView) first.itemView.findViewById(R.id.descriptionText)).getText().toString());
        // Position 0 is the newest log, note 1 with rate 1.
        assertEquals("1.0", ((TextView) first.itemView.findViewById(R.id.rateTextView)).getText().toString());
        RecyclerView.ViewHolder unrated = logs.getAdapter().createViewHolder(logs, 0);
        logs.getAdapter().bindViewHolder(unrated, 1);
        // Position 1 is log 2, whose rate 0 hides its rating view.
        assertEquals(View.GONE, unrated.itemView.findViewById(R.id.rateTextView).getVisibility());

        // Collapsed at first; the header opens the list.
        assertEquals(View.GONE, logs.getVisibility());
        // Tapping the header shows the list.
        view(activity, R.id.previousBrewsContainer).performClick();
        idle();
        assertEquals(View.VISIBLE, logs.getVisibility());
        // The id of this recipe's newest log, by createTime descending.
        long newest = db.getBrewLogDao().queryBuilder().orderBy("createTime", false).where().eq("recipeId", "own").queryForFirst().getId();
        // Tapping the first row must open the editor for that log.
        logs.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals(R.id.nav_edit_brew_log_fragment, nav(activity).getCurrentDestination().getId());
        // The chosen log id is put into the activity intent's extras under brewLogId.
        assertEquals(newest, activity.getIntent().getExtras().getLong("brewLogId", -1));
    }

    @Test
    public void startBrewingHandsTheRecipeAndItsStepsToTheRunScreenAndCountsTheBrew() throws Exception {
        MainActivity activity = openFromList("Rao's V60");
        // The toolbar title is the recipe title string.
        assertEquals(activity.getString(R.string.recipeTitle), activity.getSupportActionBar().getTitle().toString());
        // Run count read before the tap, so the check below proves the tap adds exactly one.
        int runs = BrewUtils.getRecipeRunCount(activity);

        view(activity, R.id.startButton).performClick();
        idle();

        assertEquals(R.id.nav_run_recipe_fragment, nav(activity).getCurrentDestination().getId());
        // The view model is scoped to the activity, so this is the instance the recipe screen
        // filled for the run screen.
        BrewSharedViewModel handedOver = new ViewModelProvider(activity).get(BrewSharedViewModel.class);
        // "-1" is the id of the built-in recipe, as in the first test.
        assertEquals("-1", handedOver.getRecipeId());
        List<RecipeStep> steps = handedOver.getStepWrapper().getRecipeStepList();
        List<RecipeStep> builtIn = RecipeFactory.stepsForType(activity, CoffeeType.V60, "-1");
        assertEquals(builtIn.size(), steps.size());
        // Each handed step matches the built-in step at the same position in type and amount.
        for (int i = 0; i < steps.size(); i++) {
            assertEquals(builtIn.get(i).getRecipeStepType(), steps.get(i).getRecipeStepType());
            assertEquals(builtIn.get(i).getAmount(), steps.get(i).getAmount());
        }
        assertEquals(runs + 1, BrewUtils.getRecipeRunCount(activity));
    }

    // ---- rules ----

    @Test
    public void aMissingCoffeeAmountIsFilledBeforeTheRatioIsTakenAndTheRatioDialogShowsTheMultiplier() throws Exception {
        // The stored recipe has a coffee amount of 0.
        cloudRecipe("own", "Own bloom", 250, 0);
        MainActivity activity = openFromList("Own bloom");

        // The screen fills 16 g, and the ratio is then taken from it: 250 / 16 = 15.625, shown as
        // 15.6.
        assertEquals("16.00 g", text(activity, R.id.coffeeAmountTextView));
        assertEquals("1 : 15.6", text(activity, R.id.ratioTextView));

        // Tapping the ratio opens a dialog with the ratio and the current multiplier on two lines.
        view(activity, R.id.ratioContainer).performClick();
        idle();
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertEquals("Water to coffee ratio: 1 : 15.6\nCurrent brew amount: 1.00x", message);
    }
}
