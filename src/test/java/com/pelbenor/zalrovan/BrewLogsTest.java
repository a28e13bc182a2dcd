/*
 * Robolectric tests that drive the brew-log screens of MainActivity from start to finish. Each
 * test seeds SQLite rows through its own DatabaseHelper, and in one case Firestore documents
 * through AppTestSupport.store. It then launches the app, opens the list from the drawer menu and
 * works the screens by clicking views, popup items, dialog buttons and the toolbar's save item.
 * Assertions read both the views and the stored rows, so each check covers what is shown and what
 * was written. The activity field is set only by openList, so every helper that reads views must
 * run after it.
 */
package com.pelbenor.zalrovan;

import static com.pelbenor.zalrovan.AppTestSupport.store;
import static com.pelbenor.zalrovan.AppTestSupport.drawerMenu;
import static com.pelbenor.zalrovan.AppTestSupport.idle;
import static com.pelbenor.zalrovan.AppTestSupport.nav;
import static com.pelbenor.zalrovan.AppTestSupport.screen;
import static com.pelbenor.zalrovan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.AdFreeStatus;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.database.DatabaseHelper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.SetOptions;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.pelbenor.zalrovan.entity.sqlite.BrewLog;
import com.pelbenor.zalrovan.entity.sqlite.RecipeRateStatus;
import com.pelbenor.zalrovan.fragments.BrewLogListFragment;
import com.pelbenor.zalrovan.fragments.EditBrewLogFragment;
import com.pelbenor.zalrovan.fragments.viewrecipe.ViewRecipeFragment;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.CoffeeType;
import com.pelbenor.zalrovan.util.GrindSize;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import viewmodel.BrewSharedViewModel;

/** Brew logs: the drawer's list of every log and the log editor it opens. */
@RunWith(RobolectricTestRunner.class)
public class BrewLogsTest {

    /**
     * Opened on the application context the app itself runs on; the tests rely on rows made or
     * read through it being the ones the screens load and save.
     */
    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
    /**
     * Null until openList launches the app; view, list and the navigation checks all dereference
     * it.
     */
    private MainActivity activity;
    /**
     * Uid of the anonymous session, used as the owner of the cloud recipe that counts as the
     * user's own.
     */
    private String uid;

    @Before
    public void freshState() {
        AppTestSupport.freshState();
        // An anonymous sign-in gives a non-null uid for the cloud recipe owner and the favourites
        // document.
        FirebaseAuth.getInstance().signInAnonymously();
        uid = FirebaseAuth.getInstance().getUid();
        AdFreeStatus.setAdFree(RuntimeEnvironment.getApplication());
        // Clears toasts left by earlier tests so getTextOfLatestToast reads only this test's
        // messages.
        ShadowToast.reset();
    }

    @After
    public void resetGlobals() {
        // Runs after every test, pass or fail, so shared app state does not carry into the next
        // one.
        AppTestSupport.resetGlobals();
    }

    // ---- helpers ----

    /** A log as the run screen saves it at the end of a brew. */
    private BrewLog log(String recipeId, boolean isDefault, double rate, String note, long minutesAgo) throws Exception {
        BrewLog log = new BrewLog();
        log.setRecipeId(recipeId);
        log.setDefault(isDefault);
        log.setRate(rate);
        log.setBrewNote(note);
        log.setCoffeeType(CoffeeType.V60);
        log.setGrindSize(GrindSize.MEDIUM);
        log.setName("Brew " + minutesAgo);
        log.setWaterAmount(250);
        log.setCoffeeAmount(15);
        // Higher minutesAgo means an older log: minutesAgo 2 is 120,000 ms before now. The name
        // carries the same number, so a row's name shows its place in the newest-first list, with
        // Brew 0 on top.
        log.setCreateTime(new Date(System.currentTimeMillis() - minutesAgo * 60_000));
        // create fills in the generated id, which callers read back through the returned object.
        db.getBrewLogDao().create(log);
        return log;
    }

    /**
     * Seeds a rating row whose average times its rate count is the sum the app adjusts; for
     * example, average 4.0 with 3 rates is a sum of 12.
     */
    private RecipeRateStatus status(String recipeId, double average, int rates, int brews) throws Exception {
        RecipeRateStatus status = new RecipeRateStatus();
        status.setRecipeId(recipeId);
        status.setCoffeeType(CoffeeType.V60);
        status.setRateAverage(average);
        status.setTotalRateCount(rates);
        status.setBrewCount(brews);
        db.getRecipeRateStatusDao().create(status);
        return status;
    }

    /**
     * Re-reads the row by id, because the app updates its own copy and the test's object keeps the
     * seeded values.
     */
    private RecipeRateStatus stored(RecipeRateStatus status) throws Exception {
        return db.getRecipeRateStatusDao().queryForId(status.getId());
    }

    /**
     * Looks inside the fragment now on screen. The cast is unchecked, so asking for the wrong view
     * type fails with a ClassCastException where the result is used.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        return (T) screen(activity).getView().findViewById(id);
    }

    private RecyclerView list() {
        return view(R.id.brewListView);
    }

    /** From the app's start, the drawer's "brew logs" item, then the first page's load. */
    private RecyclerView openList(int expectedRows) throws InterruptedException {
        // Launches a fresh activity on each call and replaces the field.
        activity = AppTestSupport.launch();
        drawerMenu(activity).performIdentifierAction(R.id.brewLogs, 0);
        idle();
        assertTrue(screen(activity) instanceof BrewLogListFragment);
        // Rows arrive asynchronously, so the wait needs both the expected count and a hidden
        // loading container.
        assertTrue(waitUntil(() -> list().getAdapter().getItemCount() == expectedRows
                && view(R.id.loadingContainer).getVisibility() == View.GONE));
        // Lets the new rows lay out before callers read them through getChildAt.
        idle();
        return list();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps a row and waits until the editor shows the log. */
    private EditBrewLogFragment openEditor(int row) throws InterruptedException {
        // getChildAt counts only rows that are laid out, so the row index must be one that is on
        // screen.
        list().getChildAt(row).performClick();
        idle();
        assertEquals(R.id.nav_edit_brew_log_fragment, nav(activity).getCurrentDestination().getId());
        // A rating above zero marks the log as bound. Unrated logs pass as well, because the
        // editor shows them at half a star.
        assertTrue(waitUntil(() -> screen(activity) instanceof EditBrewLogFragment && screen(activity).getView() != null
                && ((RatingBar) view(R.id.ratingBar)).getRating() > 0));
        return (EditBrewLogFragment) screen(activity);
    }

    /**
     * Fires the save item of the activity's toolbar menu as a tap would, then drains the looper so
     * work posted by the save runs before the caller asserts.
     */
    private void saveFromToolbar() {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.save, 0);
        idle();
    }

    /**
     * Sets the rating and the note before saving, so the stored log gets both values.
     */
    private void rateAndSave(float rating, String note) {
        ((RatingBar) view(R.id.ratingBar)).setRating(rating);
        ((EditText) view(R.id.brewNoteEditTextView)).setText(note);
        saveFromToolbar();
    }

    private void deleteRow(int row) {
        // The row's options button opens a PopupMenu, and the delete item's listener is then
        // called through the Robolectric shadow; a single-row delete has no confirmation step.
        list().getChildAt(row).findViewById(R.id.optionsButton).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.delete));
    }

    /**
     * Writes a recipe document into the recipe collection with merge; owner and shared decide
     * whether the editor offers to open it.
     */
    private Map<String, Object> cloudRecipe(String id, String owner, boolean shared) {
        Map<String, Object> doc = new HashMap<>();
        doc.put("id", id);
        doc.put("name", "Cloud " + id);
        doc.put("coffeeType", CoffeeType.V60.name());
        doc.put("userId", owner);
        doc.put("shared", shared);
        doc.put("waterAmount", 250.0);
        doc.put("coffeeAmount", 15.0);
        store("recipe").document(id).set(doc, SetOptions.merge());
        return doc;
    }

    // ---- jobs ----

    @Test
    public void theDrawersListShowsEveryLogNewestFirstTenAtATimeAndLoadsMoreOnScroll() throws Exception {
        // Thirteen logs, created from age 12 down to age 0; only the newest gets a rating of 4.5
        // and a note, so row 0 alone shows them.
        for (int i = 12; i >= 0; i--) {
            log("-1", true, i == 0 ? 4.5 : 0, i == 0 ? "sweet" : null, i);
        }
        // Sorting createTime descending picks the age-0 log, the one at the top of the list.
        BrewLog newest = db.getBrewLogDao().queryBuilder().orderBy("createTime", false).queryForFirst();
        newest.setGrindSizeMin(12);
        // Whole values print without decimals, so 12 and 15.25 read as 12 - 15.25 on the row.
        newest.setGrindSizeMax(15.25);
        db.getBrewLogDao().update(newest);

        // The first page holds ten of the thirteen logs.
        RecyclerView list = openList(10);
        View first = list.getChildAt(0);
        assertEquals("Brew 0", text(first, R.id.recipeNameTextView));
        assertEquals(CoffeeType.V60.getIconId(), shadowOf(((ImageView) first.findViewById(R.id.iconView)).getDrawable()).getCreatedFromResId());
        assertEquals(BrewUtils.formatDateTime(newest.getCreateTime()), text(first, R.id.createDateTextView));
        assertEquals("12 - 15.25", text(first, R.id.grindPrecisionTextView));
        assertEquals("4.5", text(first, R.id.rateTextView));
        assertEquals("sweet", text(first, R.id.descriptionText));
        assertEquals("Brew 1", text(list.getChildAt(1), R.id.recipeNameTextView));
        assertEquals(View.GONE, view(R.id.emptyLogRecipeTextView).getVisibility());

        // Scrolling far past the end asks for the next page, which brings the remaining three logs
        // and hides the scrolling indicator.
        list.scrollBy(0, 100_000);
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 13
                && view(R.id.listViewScrolling).getVisibility() == View.GONE));
    }

    @Test
    public void deletingALogTakesItsRatingOutOfTheRecipeAndDeleteAllEmptiesTheListAfterConfirming() throws Exception {
        // The seeded average matches the three logs: ratings 5, 4 and 3 sum to 12, which is 4.0
        // times 3.
        RecipeRateStatus status = status("-1", 4.0, 3, 3);
        log("-1", true, 5, null, 1);
        log("-1", true, 4, null, 2);
        log("-1", true, 3, null, 3);
        RecyclerView list = openList(3);

        // Row 0 is the newest log, rated 5; removing it also lowers the brew count from 3 to 2.
        deleteRow(0);
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 2));
        assertEquals(2, db.getBrewLogDao().countOf());
        // (4.0 * 3 - 5) / 2
        assertEquals(3.5, stored(status).getRateAverage(), 1e-9);
        assertEquals(2, stored(status).getTotalRateCount());
        assertEquals(2, stored(status).getBrewCount());

        view(R.id.deleteLogsButton).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button dismisses the confirmation and deletes nothing.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(2, db.getBrewLogDao().countOf());

        view(R.id.deleteLogsButton).performClick();
        // Confirming removes every log and every rating row, shows the empty text and hides the
        // delete-all button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 0
                && view(R.id.emptyLogRecipeTextView).getVisibility() == View.VISIBLE));
        assertEquals(0, db.getBrewLogDao().countOf());
        assertEquals(0, db.getRecipeRateStatusDao().countOf());
        assertEquals(View.GONE, view(R.id.deleteLogsButton).getVisibility());
    }

    @Test
    public void theEditorShowsTheLogAndSavingWritesItAndTheRecipesAverageThenReturnsToTheList() throws Exception {
        // A log rated 3 with the note bitter, inside a seeded sum of 12 over three rates.
        RecipeRateStatus status = status("-1", 4.0, 3, 3);
        BrewLog brewLog = log("-1", true, 3, "bitter", 1);
        openList(1);
        openEditor(0);
        assertEquals("bitter", ((EditText) view(R.id.brewNoteEditTextView)).getText().toString());
        assertEquals(3f, ((RatingBar) view(R.id.ratingBar)).getRating(), 0f);

        rateAndSave(5f, "better");

        BrewLog saved = db.getBrewLogDao().queryForId(brewLog.getId());
        assertEquals(5.0, saved.getRate(), 0);
        assertEquals("better", saved.getBrewNote());
        // A re-rating swaps the old rate out of the sum: (4.0 * 3 + 2) / 3.
        assertEquals(14.0 / 3, stored(status).getRateAverage(), 1e-9);
        assertEquals(3, stored(status).getTotalRateCount());
        assertEquals(activity.getString(R.string.rateSaved), ShadowToast.getTextOfLatestToast());
        // Saving leaves the editor for the list, whose row must show the new note once it reloads.
        assertEquals(R.id.nav_brew_log_list_fragment, nav(activity).getCurrentDestination().getId());
        assertTrue(waitUntil(() -> screen(activity) instanceof BrewLogListFragment && screen(activity).getView() != null
                && list().getChildCount() == 1));
        assertEquals("better", text(list().getChildAt(0), R.id.descriptionText));
    }

    @Test
    public void viewRecipeOpensTheLogsBuiltInRecipeOnTheRecipeScreen() throws Exception {
        // A built-in log: isDefault is true and the recipe id is -1.
        log("-1", true, 4, null, 1);
        openList(1);
        openEditor(0);
        assertTrue(waitUntil(() -> view(R.id.viewRecipeButton).getVisibility() == View.VISIBLE));

        view(R.id.viewRecipeButton).performClick();
        idle();

        assertEquals(R.id.nav_view_recipe_fragment, nav(activity).getCurrentDestination().getId());
        // The recipe id reaches the recipe screen through the shared view model, and the coffee
        // type through the activity's coffeeType field.
        assertEquals("-1", new ViewModelProvider(activity).get(BrewSharedViewModel.class).getRecipeId());
        assertEquals(CoffeeType.V60, activity.coffeeType);
        assertTrue(waitUntil(() -> screen(activity) instanceof ViewRecipeFragment && screen(activity).getView() != null));
        assertEquals("Rao's V60", ((TextView) view(R.id.recipeText)).getText().toString());
    }

    // ---- rules ----

    @Test
    public void aCloudRecipeIsOfferedOnlyWhenOwnedOrShared() throws Exception {
        // Three cloud recipes: one owned by this user and private, one owned by someone else and
        // shared, and one owned by someone else and private.
        cloudRecipe("mine", uid, false);
        cloudRecipe("theirsShared", "someoneElse", true);
        cloudRecipe("theirsPrivate", "someoneElse", false);
        Map<String, Object> favourites = new HashMap<>();
        favourites.put("userId", uid);
        favourites.put("coffeeType", CoffeeType.V60.name());
        favourites.put("recipeIds", new ArrayList<>(List.of("mine")));
        // The user's V60 favourites list names only mine.
        store("favourites").document("fav").set(favourites, SetOptions.merge());
        // Ages 1, 2 and 3 put these logs in rows 0, 1 and 2, the same order as the expected array.
        log("mine", false, 4, null, 1);
        log("theirsShared", false, 4, null, 2);
        log("theirsPrivate", false, 4, null, 3);
        openList(3);

        // A null entry marks the row whose editor must hide the view-recipe button.
        String[] expected = {"mine", "theirsShared", null};
        for (int row = 0; row < 3; row++) {
            if (row > 0) {
                // Returns to the list without popping it off the back stack, then waits for all
                // three rows before the next tap.
                nav(activity).popBackStack(R.id.nav_brew_log_list_fragment, false);
                idle();
                assertTrue(waitUntil(() -> screen(activity) instanceof BrewLogListFragment && list() != null && list().getChildCount() == 3));
            }
            openEditor(row);
            idle();
            if (expected[row] == null) {
                assertEquals(View.GONE, view(R.id.viewRecipeButton).getVisibility());
                continue;
            }
            assertTrue(waitUntil(() -> view(R.id.viewRecipeButton).getVisibility() == View.VISIBLE));
            view(R.id.viewRecipeButton).performClick();
            idle();
            BrewSharedViewModel handedOver = new ViewModelProvider(activity).get(BrewSharedViewModel.class);
            assertEquals(expected[row], handedOver.getRecipeId());
            // The user's favourites go along, and the own recipe is marked from them.
            assertEquals(List.of("mine"), handedOver.getFavourites().getRecipeIds());
            // Only row 0, the owned recipe, is in the favourites list, so only it is flagged.
            assertEquals(row == 0, handedOver.getRecipe().isFavourite());
        }
    }

    @Test
    public void aFirstRatingCountsOnceAndALogWithoutARatingRowStartsOne() throws Exception {
        // Two stored rates averaging 4.0 sum to 8; a first rating of 3 makes 11 over 3 rates.
        RecipeRateStatus status = status("-1", 4.0, 2, 3);
        log("-1", true, 0, null, 1);
        // Recipe -2 has no rating row before this test saves.
        log("-2", true, 0, null, 2);
        openList(2);

        // Unrated: the bar starts at half a star; a first rating of 3 joins the two stored ones.
        openEditor(0);
        assertEquals(0.5f, ((RatingBar) view(R.id.ratingBar)).getRating(), 0f);
        rateAndSave(3f, "");
        assertEquals(11.0 / 3, stored(status).getRateAverage(), 1e-9);
        assertEquals(3, stored(status).getTotalRateCount());

        // No rating row for this recipe yet: saving makes one.
        assertTrue(waitUntil(() -> screen(activity) instanceof BrewLogListFragment && screen(activity).getView() != null
                && list().getChildCount() == 2));
        openEditor(1);
        rateAndSave(4.5f, "");
        // The new row takes its coffee type from the log and starts with that single rating.
        RecipeRateStatus created = db.getRecipeRateStatusDao().queryBuilder().where().eq("recipeId", "-2").queryForFirst();
        assertEquals(4.5, created.getRateAverage(), 1e-9);
        assertEquals(1, created.getTotalRateCount());
        assertEquals(CoffeeType.V60, created.getCoffeeType());
        assertEquals(activity.getString(R.string.rateSaved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingTheLastRatingZeroesTheAverageAndAnUnratedLogLeavesItAlone() throws Exception {
        // One stored rate of 4 over two brews matches the rated log below; the unrated log counts
        // only as a brew.
        RecipeRateStatus status = status("-1", 4.0, 1, 2);
        log("-1", true, 0, null, 1);
        log("-1", true, 4, null, 2);
        RecyclerView list = openList(2);

        // Row 0 is the unrated log, so the average, the rate count and the brew count all stay as
        // they were.
        deleteRow(0);
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 1));
        assertEquals(4.0, stored(status).getRateAverage(), 0);
        assertEquals(1, stored(status).getTotalRateCount());
        assertEquals(2, stored(status).getBrewCount());

        // Removing the last rated log leaves zero rates, with the average reading 0; the brew
        // count drops to 1.
        deleteRow(0);
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 0));
        assertEquals(0.0, stored(status).getRateAverage(), 0);
        assertEquals(0, stored(status).getTotalRateCount());
        assertEquals(1, stored(status).getBrewCount());
    }

    @Test
    public void aLogThatIsGoneShowsAnErrorAndLeavesTheEditor() throws Exception {
        BrewLog brewLog = log("-1", true, 4, null, 1);
        openList(1);
        // The editor is pointed at the log's id plus one through the intent extra; with one log
        // stored, no row has that id.
        activity.getIntent().putExtra("brewLogId", brewLog.getId() + 1);
        nav(activity).navigate(R.id.action_nav_brew_log_list_fragment_to_nav_edit_brew_log_fragment);
        idle();

        // The failed load shows the generic error toast and returns to the list.
        assertTrue(waitUntil(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_brew_log_list_fragment));
        assertEquals(activity.getString(R.string.somethingWentWrongTryLater), ShadowToast.getTextOfLatestToast());
        // The editor does not create a row for the missing id.
        assertNull(db.getBrewLogDao().queryForId(brewLog.getId() + 1));
    }
}
