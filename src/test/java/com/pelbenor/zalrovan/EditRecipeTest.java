/*
 * Drives the recipe editor the way a user reaches it: open the V60 recipe list, tap add, edit or
 * clone, change fields through EditTextActivity, add steps through the type grid and the step
 * editor, then save or cancel from the menu. Helpers first seed the store's "recipe",
 * "recipeStepJson" and "recipeStep" collections, and afterwards read back what the app wrote
 * there. Each test starts from AppTestSupport.freshState with ad-free status and an anonymous
 * sign-in, and resetGlobals runs after it. The Editor helper hands the result of an
 * EditTextActivity back to MainActivity, so the editor screen receives it as a real result. Every
 * UI action is followed by idle() before the test reads the screen.
 */
package com.pelbenor.zalrovan;

import static com.pelbenor.zalrovan.AppTestSupport.activeGrinder;
import static com.pelbenor.zalrovan.AppTestSupport.listRows;
import static com.pelbenor.zalrovan.AppTestSupport.opened;
import static com.pelbenor.zalrovan.AppTestSupport.openV60List;
import static com.pelbenor.zalrovan.AppTestSupport.recipeList;
import static com.pelbenor.zalrovan.AppTestSupport.store;
import static com.pelbenor.zalrovan.AppTestSupport.waitForList;
import static com.pelbenor.zalrovan.AppTestSupport.idle;
import static com.pelbenor.zalrovan.AppTestSupport.nav;
import static com.pelbenor.zalrovan.AppTestSupport.screen;
import static com.pelbenor.zalrovan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.AdFreeStatus;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;


import com.j256.ormlite.android.apptools.OpenHelperManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.SetOptions;
import com.pelbenor.zalrovan.entity.Recipe;
import com.pelbenor.zalrovan.entity.RecipeStep;
import com.pelbenor.zalrovan.entity.RecipeStepJson;
import com.pelbenor.zalrovan.fragments.StepSelectionFragmentGrid;
import com.pelbenor.zalrovan.fragments.editrecipe.EditRecipeFragment;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.CoffeeType;
import com.pelbenor.zalrovan.util.GrindSize;
import com.pelbenor.zalrovan.util.HeatUnit;
import com.pelbenor.zalrovan.util.RecipeFactory;
import com.pelbenor.zalrovan.util.RecipeStepType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The recipe editor and its step screens, reached from a brew method's recipe list as the app reaches them. */
@RunWith(RobolectricTestRunner.class)
public class EditRecipeTest {

    /**
     * Id of the anonymous user signed in before each test; saved recipes and step documents are
     * expected to carry it as userId.
     */
    private String uid;

    @Before
    public void freshState() {
        // Global state is reset first, so the ad-free flag and the sign-in below land on a clean
        // app.
        AppTestSupport.freshState();
        AdFreeStatus.setAdFree(RuntimeEnvironment.getApplication());
        FirebaseAuth.getInstance().signInAnonymously();
        // Read only after signInAnonymously, because before that there is no user to take the id
        // from.
        uid = FirebaseAuth.getInstance().getUid();
    }

    @After
    public void resetGlobals() {
        AppTestSupport.resetGlobals();
    }

    // ---- helpers ----

    private static List<QueryDocumentSnapshot> docs(String collection) {
        // Copies one get() of the whole collection into a list, so tests can count the documents
        // and index into them.
        List<QueryDocumentSnapshot> docs = new ArrayList<>();
        for (QueryDocumentSnapshot doc : store(collection).get().getResult()) {
            docs.add(doc);
        }
        return docs;
    }

    /** A row's options menu item, as the user picks it (edit or clone). */
    private static void listMenuAction(MainActivity activity, String recipe, int itemId) {
        // Finds the first row whose name text equals the recipe, opens that row's options popup,
        // asserts that a row was found, then fires the chosen item on the latest popup.
        int position = -1;
        RecyclerView list = recipeList(activity);
        // The position < 0 condition stops the scan at the first match, so only one row's options
        // button is clicked.
        for (int i = 0; i < list.getAdapter().getItemCount() && position < 0; i++) {
            // Each position is scrolled in and idled first, because
            // findViewHolderForAdapterPosition returns null for rows that are not laid out.
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView name = holder.itemView.findViewById(R.id.recipeNameTextView);
            // Rows without a recipeNameTextView are skipped rather than failing the search.
            if (name != null && recipe.equals(name.getText().toString())) {
                position = i;
                holder.itemView.findViewById(R.id.optionsButton).performClick();
            }
        }
        assertTrue(recipe + " is listed", position >= 0);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the MenuItem for itemId, which has the same
        // effect as the user tapping that item.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        idle();
    }

    private static EditRecipeFragment editor(MainActivity activity) {
        // Asserts the destination before the cast, so a wrong screen fails as an assertion rather
        // than a ClassCastException.
        assertEquals(R.id.nav_edit_recipe_fragment, nav(activity).getCurrentDestination().getId());
        return (EditRecipeFragment) screen(activity);
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView steps(MainActivity activity) {
        return activity.findViewById(R.id.processListView);
    }

    /** The step rows as shown: name, duration and pour text. */
    private static List<String> stepRows(MainActivity activity) {
        RecyclerView list = steps(activity);
        // Measured 1080 px wide with unspecified height so the list grows to fit every row; after
        // layout, each position has a bound view holder that the loop can read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Depends on the measure and layout above; without them, rows below the fold would
            // have no holder.
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            rows.add(((TextView) row.findViewById(R.id.processNameView)).getText() + " "
                    + ((TextView) row.findViewById(R.id.durationView)).getText());
        }
        return rows;
    }

    private static View stepRow(MainActivity activity, int position) {
        // Called only for its layout side effect, so that the holder at position exists; the row
        // strings are discarded.
        stepRows(activity);
        return steps(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void stepAction(MainActivity activity, int position, int itemId) {
        // Same popup path as listMenuAction, applied to a step row; the tests use it for moveUp,
        // moveDown and delete.
        stepRow(activity, position).findViewById(R.id.optionsButton).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        idle();
    }

    private static MainActivity newV60Recipe() throws InterruptedException {
        MainActivity activity = openV60List();
        // The add button opens a blank recipe for the list's brew method; editor() then asserts
        // that the edit-recipe screen is showing.
        activity.findViewById(R.id.addRecipeButton).performClick();
        idle();
        editor(activity);
        return activity;
    }

    private static void menuSave(MainActivity activity) {
        // Clicks the activity's options-menu save item; both the recipe editor and the step editor
        // save through this path.
        shadowOf(activity).clickMenuItem(R.id.save);
        idle();
    }

    /** Adds a step through the type grid and the step editor. */
    private static void addStep(MainActivity activity, RecipeStepType type, String amount, String duration, String description) {
        // Path taken: add-step container, then the step type grid, then the grid cell for type,
        // then the edit-step screen, whose fields fillStep sets and saves.
        activity.findViewById(R.id.addNewStepButtonContainer).performClick();
        idle();
        assertEquals(R.id.nav_step_selection_list_fragment, nav(activity).getCurrentDestination().getId());
        GridView grid = activity.findViewById(R.id.gridView);
        assertTrue(screen(activity) instanceof StepSelectionFragmentGrid);
        // The cell index is the type's position in the V60 type list, so the grid is expected to
        // show types in that same order.
        int index = RecipeStepType.getStepTypesByCoffeeType(CoffeeType.V60).indexOf(type);
        // getView builds the cell on its own, so it can be clicked without laying out the grid.
        grid.getAdapter().getView(index, null, grid).performClick();
        idle();
        assertEquals(R.id.nav_edit_step_selection_fragment, nav(activity).getCurrentDestination().getId());
        fillStep(activity, amount, duration, description);
    }

    private static void fillStep(MainActivity activity, String amount, String duration, String description) {
        // A null amount leaves the amount field as the step screen filled it; the tests pass null
        // for steps such as WAIT and CUSTOM.
        if (amount != null) {
            ((EditText) activity.findViewById(R.id.amountEditText)).setText(amount);
        }
        ((EditText) activity.findViewById(R.id.durationEditText)).setText(duration);
        ((EditText) activity.findViewById(R.id.descriptionEditText)).setText(description);
        // On success the step editor returns to the recipe editor; on a refusal it stays open, as
        // the validation test checks.
        menuSave(activity);
        idle();
    }

    /** The EditTextActivity the screen started for a result, run with that intent. */
    private static final class Editor {
        /**
         * The screen whose click started the editor; it receives the editor's result.
         */
        final MainActivity main;
        /**
         * Intent captured from MainActivity's started-for-result record; the editor is built from
         * it, and the result is returned under it.
         */
        final Intent started;
        final EditTextActivity activity;

        /**
         * Clicks the view, takes the intent that the click started for a result, and builds
         * EditTextActivity from that intent through setup().
         */
        Editor(MainActivity main, View clicked) {
            this.main = main;
            clicked.performClick();
            idle();
            // Consumes the next recorded start, so each Editor must follow exactly one started
            // activity.
            started = shadowOf(main).getNextStartedActivityForResult().intent;
            activity = opened(Robolectric.buildActivity(EditTextActivity.class, started).setup()).get();
            idle();
        }

        <T extends View> T view(int id) {
            return activity.findViewById(id);
        }

        void type(int id, String text) {
            this.<EditText>view(id).setText(text);
            idle();
        }

        /** The editor's save; its result goes back to the app screen that started it. */
        void save() {
            // Fires the save item on the editor's own toolbar menu, just as a tap on it would.
            this.<Toolbar>view(R.id.toolbar).getMenu().performIdentifierAction(R.id.save, 0);
            idle();
            // Fails the test if the editor refused the save, because only an accepted save
            // finishes the activity.
            assertTrue(activity.isFinishing());
            ShadowActivity shadow = shadowOf(activity);
            // The two activities are built separately, so the finished editor's result code and
            // data are delivered to MainActivity by hand, under the intent that started it.
            shadowOf(main).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
            idle();
        }
    }

    /**
     * Seeds a V60 recipe document whose id is also its document id, with coffee fixed at 15.0,
     * heat at 93 °C and a MEDIUM grind; only the name, owner and water vary.
     */
    private static Map<String, Object> cloudRecipe(String id, String name, String userId, double water) {
        Map<String, Object> doc = new HashMap<>();
        doc.put("id", id);
        doc.put("name", name);
        doc.put("coffeeType", CoffeeType.V60.name());
        doc.put("userId", userId);
        doc.put("waterAmount", water);
        doc.put("coffeeAmount", 15.0);
        doc.put("heatAmount", 93L);
        doc.put("heatUnit", "C");
        doc.put("grindSize", "MEDIUM");
        doc.put("updateTime", com.google.firebase.Timestamp.now());
        store("recipe").document(id).set(doc, SetOptions.merge());
        return doc;
    }

    private static RecipeStep step(RecipeStepType type, int amount, int duration, String description) {
        RecipeStep step = new RecipeStep();
        step.setRecipeStepType(type);
        step.setAmount(amount);
        step.setDuration(duration);
        step.setDescription(description);
        return step;
    }

    /**
     * One recipeStepJson document holds all of a recipe's steps in list order, tied to the recipe
     * by recipeId.
     */
    private static void jsonSteps(String docId, String recipeId, RecipeStep... steps) {
        RecipeStepJson json = new RecipeStepJson();
        json.setRecipeId(recipeId);
        json.setRecipeSteps(new ArrayList<>(Arrays.asList(steps)));
        store("recipeStepJson").document(docId).set(json, SetOptions.merge());
    }

    /**
     * One recipeStep document per step, ordered by sequence; tests write them out of order to show
     * that the loader sorts by sequence.
     */
    private static void oldStep(String docId, String recipeId, int sequence, RecipeStep step) {
        step.setRecipeId(recipeId);
        step.setSequence(sequence);
        store("recipeStep").document(docId).set(step, SetOptions.merge());
    }

    /** The search keywords the editor stores beside the recipe's own fields. */
    public static class SearchKeys {
        /**
         * The field name matches the stored document field, so toObject can fill it from the saved
         * recipe document.
         */
        public List<String> nameArr;
    }

    private static List<String> stepNotesOf(RecipeStepJson json) {
        List<String> notes = new ArrayList<>();
        for (RecipeStep step : json.getRecipeSteps()) {
            notes.add(step.getDescription());
        }
        return notes;
    }

    private static MainActivity editOwn(String name) throws InterruptedException {
        MainActivity activity = openV60List();
        listMenuAction(activity, name, R.id.edit);
        editor(activity);
        // Waits until the loading spinner is gone, so the recipe's fields and steps have been
        // loaded before the test reads them.
        assertTrue(waitUntil(() -> activity.findViewById(R.id.loadingProgress).getVisibility() == View.GONE));
        return activity;
    }

    private static RecipeStepJson storedSteps(String recipeId) {
        List<RecipeStepJson> found = new ArrayList<>();
        // Asserts exactly one step document per recipe, so a save that added a second document
        // instead of replacing the first one fails here.
        for (QueryDocumentSnapshot doc : store("recipeStepJson").whereEqualTo("recipeId", recipeId).get().getResult()) {
            found.add(doc.toObject(RecipeStepJson.class));
        }
        assertEquals(1, found.size());
        return found.get(0);
    }

    /** The notes of the step rows, top to bottom. */
    private static List<String> stepNotes(MainActivity activity) {
        stepRows(activity);
        List<String> notes = new ArrayList<>();
        // stepRow lays out the list again for each index, so every position has a holder when its
        // note is read.
        for (int i = 0; i < steps(activity).getAdapter().getItemCount(); i++) {
            notes.add(((TextView) stepRow(activity, i).findViewById(R.id.noteTextView)).getText().toString());
        }
        return notes;
    }

    // ---- jobs ----

    @Test
    public void addButtonOpensANewRecipeForTheBrewMethod() throws Exception {
        // A new recipe opens with the V60 defaults: 16 g coffee, 200 ml water, 92 °C, a medium
        // grind and no steps.
        MainActivity activity = newV60Recipe();
        assertEquals(activity.getString(R.string.hariov60), text(activity, R.id.recipeText));
        assertEquals("16.0 g", text(activity, R.id.coffeeAmountTextView));
        assertEquals("200.0 ml", text(activity, R.id.waterAmountTextView));
        assertEquals("92°C", text(activity, R.id.tempAmountTextView));
        assertEquals(activity.getString(R.string.medium), text(activity, R.id.grindSizeAmountTextView));
        assertEquals(0, steps(activity).getAdapter().getItemCount());
    }

    @Test
    public void editingAnOwnRecipeLoadsItsJsonStepsElseItsPerStepDocuments() throws Exception {
        // This recipe has both a JSON step document and a per-step document; only the JSON steps
        // are expected to show, and 30 + 60 s gives 01:30.
        cloudRecipe("json", "Json bloom", FirebaseAuth.getInstance().getUid(), 200.0);
        jsonSteps("j1", "json", step(RecipeStepType.BLOOM, 50, 30, "from json"), step(RecipeStepType.POUR_WATER, 150, 60, "json pour"));
        oldStep("ignored", "json", 1, step(RecipeStepType.WAIT, 0, 10, "per-step, ignored"));
        // This recipe has only per-step documents, written with sequence 2 before sequence 1.
        cloudRecipe("old", "Old pour", FirebaseAuth.getInstance().getUid(), 200.0);
        oldStep("o2", "old", 2, step(RecipeStepType.POUR_WATER, 150, 45, "second"));
        oldStep("o1", "old", 1, step(RecipeStepType.BLOOM, 50, 30, "first"));

        MainActivity activity = editOwn("Json bloom");
        assertEquals("Json bloom", text(activity, R.id.recipeText));
        assertEquals(Arrays.asList("from json", "json pour"), stepNotes(activity));
        assertEquals("01:30", text(activity, R.id.totalTimeText));

        // Returns to the list and waits for it before opening the second recipe from the same
        // activity.
        nav(activity).popBackStack();
        waitForList(activity);
        listMenuAction(activity, "Old pour", R.id.edit);
        // The steps arrive asynchronously, so the test waits for the count; "first" comes before
        // "second" by sequence, not by the order they were written.
        assertTrue(waitUntil(() -> steps(activity).getAdapter().getItemCount() == 2));
        assertEquals(Arrays.asList("first", "second"), stepNotes(activity));
    }

    @Test
    public void cloneGetsTheSuffixAndIsSavedUnderNewIdsLeavingTheSourceAlone() throws Exception {
        cloudRecipe("json", "Json bloom", FirebaseAuth.getInstance().getUid(), 200.0);
        jsonSteps("j1", "json", step(RecipeStepType.BLOOM, 50, 30, "from json"), step(RecipeStepType.POUR_WATER, 150, 60, "json pour"));
        MainActivity activity = openV60List();
        // Cloning opens the editor on a copy; the test waits for its two steps and then checks the
        // " Clone" suffix.
        listMenuAction(activity, "Json bloom", R.id.clone);
        assertTrue(waitUntil(() -> steps(activity).getAdapter().getItemCount() == 2));
        assertEquals("Json bloom Clone", text(activity, R.id.recipeText));

        menuSave(activity);
        assertEquals(R.id.nav_recipe_list_fragment, nav(activity).getCurrentDestination().getId());
        // After the save there are exactly two recipes: the source under "json", still carrying
        // its old name, and the clone under a new id.
        assertEquals(2, docs("recipe").size());
        assertEquals("Json bloom", store("recipe").document("json").get().getResult().toObject(Recipe.class).getName());
        String cloneId = null;
        // The clone's id is taken from whichever document is not "json".
        for (QueryDocumentSnapshot doc : docs("recipe")) {
            if (!doc.getId().equals("json")) {
                cloneId = doc.getId();
                assertEquals("Json bloom Clone", doc.toObject(Recipe.class).getName());
            }
        }
        // The clone and the source each have their own single step document holding the same
        // notes.
        assertEquals(Arrays.asList("from json", "json pour"), stepNotesOf(storedSteps(cloneId)));
        assertEquals(Arrays.asList("from json", "json pour"), stepNotesOf(storedSteps("json")));

        // A built-in recipe's clone starts with the built-in steps.
        waitForList(activity);
        // The first built-in V60 recipe; the clone should load as many steps as RecipeFactory
        // gives for its id.
        Recipe builtIn = RecipeFactory.recipesForType(activity, CoffeeType.V60).get(0);
        listMenuAction(activity, builtIn.getName(), R.id.clone);
        int builtInSteps = RecipeFactory.stepsForType(activity, CoffeeType.V60, builtIn.getId()).size();
        assertTrue(builtInSteps > 0);
        assertTrue(waitUntil(() -> steps(activity).getAdapter().getItemCount() == builtInSteps));
        assertEquals(builtIn.getName() + " Clone", text(activity, R.id.recipeText));
    }

    @Test
    public void fieldsAreEditedThroughTheEditorsAndShownInTheChosenUnits() throws Exception {
        BrewUtils.setTemperatureUnit(RuntimeEnvironment.getApplication(), HeatUnit.FEHREINHEIT);
        activeGrinder("Burr", GrindSize.FINE, 8, 10);
        // The unit and the grinder are set before the editor opens, so the 92 °C default, which is
        // 197.6 °F, shows as 198.
        MainActivity activity = newV60Recipe();
        // 92 °C in the chosen unit.
        assertEquals("198°F", text(activity, R.id.tempAmountTextView));

        Editor name = new Editor(activity, activity.findViewById(R.id.recipeNameClickPlaceHolder));
        // The name editor opens already filled with the recipe's current name.
        assertEquals(activity.getString(R.string.hariov60), name.<EditText>view(R.id.recipeText).getText().toString());
        name.type(R.id.recipeText, "Sunday V60");
        name.type(R.id.notesEditTextView, "light roast");
        name.save();
        assertEquals("Sunday V60", text(activity, R.id.recipeText));
        assertEquals("light roast", text(activity, R.id.notesEditTextView));

        Editor water = new Editor(activity, activity.findViewById(R.id.waterAmountContainer));
        // 200 ml of water over 16 g of coffee is shown as the 12.5 to 1 ratio.
        assertEquals("12.5  :  1", water.<TextView>view(R.id.ratioTextView).getText().toString());
        water.type(R.id.amountEditText, "240");
        water.save();
        assertEquals("240.0 ml", text(activity, R.id.waterAmountTextView));
        Editor coffee = new Editor(activity, activity.findViewById(R.id.coffeeAmountContainer));
        coffee.type(R.id.amountEditText, "20");
        coffee.save();
        assertEquals("20.0 g", text(activity, R.id.coffeeAmountTextView));

        Editor temperature = new Editor(activity, activity.findViewById(R.id.heatContainer));
        NumberPicker picker = temperature.view(R.id.numberPicker);
        // The picker opens on the Fahrenheit value; the 200 picked here is saved as heat 200 with
        // unit "F".
        assertEquals(198, picker.getValue());
        picker.setValue(200);
        temperature.save();
        assertEquals("200°F", text(activity, R.id.tempAmountTextView));

        Editor grind = new Editor(activity, activity.findViewById(R.id.grindSizeContainer));
        RecyclerView sizes = grind.view(R.id.grindSizeListView);
        // The row is picked by GrindSize ordinal, so the list follows the enum's order.
        sizes.findViewHolderForAdapterPosition(GrindSize.FINE.ordinal()).itemView.performClick();
        grind.save();
        assertEquals(activity.getString(R.string.fine), text(activity, R.id.grindSizeAmountTextView));
        // Once FINE is chosen, the active grinder's FINE range, set as 8 to 10 above, is shown
        // beside it.
        assertEquals("Burr: 8 - 10", text(activity, R.id.grindSizeClickCountTextView));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.grindSizeClickCountTextView).getVisibility());

        View hashtags = activity.findViewById(R.id.hashtagFragmentContainer);
        Editor hashtag = new Editor(activity, hashtags.findViewById(R.id.addChipContainer));
        hashtag.type(R.id.chipEditTextView, "iced");
        hashtag.save();
        assertEquals(1, ((ViewGroup) hashtags.findViewById(R.id.chipGroup)).getChildCount());

        // Adding a step leaves for the step screens and comes back; the chip count is checked
        // again afterwards so the hashtag is known to survive that trip.
        addStep(activity, RecipeStepType.POUR_WATER, "240", "60", "");
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.chipGroup)).getChildCount());
        menuSave(activity);
        Recipe saved = docs("recipe").get(0).toObject(Recipe.class);
        assertEquals("Sunday V60", saved.getName());
        assertEquals("light roast", saved.getNote());
        assertEquals(240.0, saved.getWaterAmount(), 0.0);
        assertEquals(20.0, saved.getCoffeeAmount(), 0.0);
        assertEquals(200, saved.getHeatAmount());
        assertEquals("F", saved.getHeatUnit());
        assertEquals(GrindSize.FINE, saved.getGrindSize());
        // The stored ratio is 240 ml / 20 g = 12.
        assertEquals(12, saved.getRatio());
        assertEquals(Arrays.asList("iced"), saved.getHashTags());
    }

    @Test
    public void stepsAreAddedEditedMovedDeletedAndDraggedWithTheTotalTimeFollowing() throws Exception {
        MainActivity activity = newV60Recipe();
        // A 30 s bloom makes the total 00:30.
        addStep(activity, RecipeStepType.BLOOM, "40", "30", "bloom");
        assertEquals(R.id.nav_edit_recipe_fragment, nav(activity).getCurrentDestination().getId());
        assertEquals("00:30", text(activity, R.id.totalTimeText));

        // The pour starts with the water still to pour: 200 - 40.
        activity.findViewById(R.id.addNewStepButtonContainer).performClick();
        idle();
        GridView grid = activity.findViewById(R.id.gridView);
        grid.getAdapter().getView(RecipeStepType.getStepTypesByCoffeeType(CoffeeType.V60).indexOf(RecipeStepType.POUR_WATER), null, grid).performClick();
        idle();
        // The pour field is prefilled with the water still left to pour.
        assertEquals("160", text(activity, R.id.amountEditText));
        fillStep(activity, "160", "60", "pour");
        // Totals now add up to 30 + 60 + 20 = 110 s, shown as 01:50.
        addStep(activity, RecipeStepType.WAIT, null, "20", "rest");
        assertEquals(Arrays.asList("bloom", "pour", "rest"), stepNotes(activity));
        assertEquals("01:50", text(activity, R.id.totalTimeText));

        // Editing a step: the editor gets the step, and the water left counts the step's own water.
        stepRow(activity, 0).performClick();
        idle();
        assertEquals(R.id.nav_edit_step_selection_fragment, nav(activity).getCurrentDestination().getId());
        // 200 - (40 + 160) + 40 = 40 ml, because the step's own 40 ml counts as available to it.
        assertEquals(40, screen(activity).requireArguments().getInt("waterAmount"));
        assertEquals("40", text(activity, R.id.amountEditText));
        // Bloom goes from 30 to 35 s, so the total becomes 115 s, shown as 01:55.
        fillStep(activity, "40", "35", "bloom longer");
        assertEquals(Arrays.asList("bloom longer", "pour", "rest"), stepNotes(activity));
        assertEquals("01:55", text(activity, R.id.totalTimeText));

        // moveDown swaps row 0 with row 1, and moveUp on the last row swaps it with the one above.
        stepAction(activity, 0, R.id.moveDown);
        assertEquals(Arrays.asList("pour", "bloom longer", "rest"), stepNotes(activity));
        stepAction(activity, 2, R.id.moveUp);
        assertEquals(Arrays.asList("pour", "rest", "bloom longer"), stepNotes(activity));
        // Deleting the 20 s rest leaves 60 + 35 = 95 s, shown as 01:35, once the count drops to
        // two.
        stepAction(activity, 1, R.id.delete);
        assertTrue(waitUntil(() -> steps(activity).getAdapter().getItemCount() == 2));
        assertEquals(Arrays.asList("pour", "bloom longer"), stepNotes(activity));
        assertEquals("01:35", text(activity, R.id.totalTimeText));

        RecyclerView list = steps(activity);
        // ItemTouchHelper attaches itself to the list as an item decoration, so it is found among
        // the decorations.
        ItemTouchHelper drag = null;
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                drag = (ItemTouchHelper) list.getItemDecorationAt(i);
            }
        }
        // The private callback is reached by reflection so that onMove can be called directly,
        // which drags row 1 onto row 0 without any touch events.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(drag)).onMove(list,
                list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0));
        idle();
        assertEquals(Arrays.asList("bloom longer", "pour"), stepNotes(activity));
    }

    @Test
    public void savedRecipeIsWrittenWithItsStepsAndShownInTheList() throws Exception {
        MainActivity activity = newV60Recipe();
        // The name and a hashtag are set through their editors before two steps are added.
        Editor name = new Editor(activity, activity.findViewById(R.id.recipeNameClickPlaceHolder));
        name.type(R.id.recipeText, "Cold Brew");
        name.save();
        Editor hashtag = new Editor(activity, activity.findViewById(R.id.addChipContainer));
        hashtag.type(R.id.chipEditTextView, "iced");
        hashtag.save();
        addStep(activity, RecipeStepType.BLOOM, "50", "30", "bloom");
        addStep(activity, RecipeStepType.POUR_WATER, "150", "60", "pour");

        menuSave(activity);
        // A successful save shows the saved toast and returns to the list.
        assertEquals(activity.getString(R.string.recipeSaved), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.nav_recipe_list_fragment, nav(activity).getCurrentDestination().getId());
        QueryDocumentSnapshot doc = docs("recipe").get(0);
        Recipe recipe = doc.toObject(Recipe.class);
        assertEquals("Cold Brew", recipe.getName());
        assertEquals(uid, recipe.getUserId());
        // 30 + 60 = 90 s is stored as the total duration.
        assertEquals(90, recipe.getTotalDuration());
        assertEquals(Arrays.asList("iced"), recipe.getHashTags());
        // Checked with containsAll, so the document may hold further keywords; parts of the name
        // and of the hashtag must all be present.
        assertTrue(doc.toObject(SearchKeys.class).nameArr.containsAll(Arrays.asList("co", "cold", "br", "brew", "cold b", "cold brew", "12", "ic", "iced")));
        RecipeStepJson stored = storedSteps(doc.getId());
        assertEquals(Arrays.asList("bloom", "pour"), stepNotesOf(stored));
        // Sequences start at 1, so the second step carries 2.
        assertEquals(2, stored.getRecipeSteps().get(1).getSequence());
        assertEquals(uid, stored.getUserId());
        // New recipes write no per-step documents at all.
        assertTrue(docs("recipeStep").isEmpty());

        waitForList(activity);
        assertTrue(listRows(activity).contains("Cold Brew"));
    }

    @Test
    public void savingAnOldRecipeMovesItsStepsIntoTheJsonDocumentTheLoadersRead() throws Exception {
        cloudRecipe("old", "Old pour", uid, 200.0);
        oldStep("o1", "old", 1, step(RecipeStepType.BLOOM, 50, 30, "first"));
        oldStep("o2", "old", 2, step(RecipeStepType.POUR_WATER, 150, 45, "second"));
        MainActivity activity = editOwn("Old pour");
        assertTrue(waitUntil(() -> steps(activity).getAdapter().getItemCount() == 2));
        // Swapping the two steps makes the save write a new order.
        stepAction(activity, 1, R.id.moveUp);

        menuSave(activity);
        // The save removes the old per-step documents and writes the steps, in their new order,
        // into the single JSON document.
        assertTrue(docs("recipeStep").isEmpty());
        assertEquals(Arrays.asList("second", "first"), stepNotesOf(storedSteps("old")));

        waitForList(activity);
        listMenuAction(activity, "Old pour", R.id.edit);
        assertTrue(waitUntil(() -> steps(activity).getAdapter().getItemCount() == 2));
        // Reopening the recipe reads the JSON document, so the swapped order comes back.
        assertEquals(Arrays.asList("second", "first"), stepNotes(activity));
    }

    @Test
    public void saveRefusesNoStepsAndAsksWhenTheStepsWaterDiffers() throws Exception {
        MainActivity activity = newV60Recipe();
        // Saving with no steps is refused with a toast, and the editor stays open.
        menuSave(activity);
        assertEquals(activity.getString(R.string.recipeStepEmpty), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.nav_edit_recipe_fragment, nav(activity).getCurrentDestination().getId());

        // A 150 ml pour in a recipe set to 200 ml of water makes the save ask for confirmation.
        addStep(activity, RecipeStepType.POUR_WATER, "150", "60", "short pour");
        menuSave(activity);
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.inconsistentWaterAmountConfirmationMessage), shadowOf(ask).getMessage().toString());
        // The negative button keeps the editor open and writes nothing.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(R.id.nav_edit_recipe_fragment, nav(activity).getCurrentDestination().getId());
        assertTrue(docs("recipe").isEmpty());

        menuSave(activity);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(R.id.nav_recipe_list_fragment, nav(activity).getCurrentDestination().getId());
        assertEquals(1, docs("recipe").size());
    }

    @Test
    public void cancelRestoresTheRecipeAsItWas() throws Exception {
        // An existing own recipe is renamed in the editor, then the edit is left through the home
        // button.
        cloudRecipe("own", "Own bloom", uid, 200.0);
        MainActivity activity = editOwn("Own bloom");
        Editor name = new Editor(activity, activity.findViewById(R.id.recipeNameClickPlaceHolder));
        name.type(R.id.recipeText, "Renamed");
        name.save();
        assertEquals("Renamed", text(activity, R.id.recipeText));

        // Home leaves without saving, so the list and the stored document both keep "Own bloom".
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
        assertEquals(R.id.nav_recipe_list_fragment, nav(activity).getCurrentDestination().getId());
        waitForList(activity);
        assertTrue(listRows(activity).contains("Own bloom"));
        assertFalse(listRows(activity).contains("Renamed"));
        assertEquals("Own bloom", store("recipe").document("own").get().getResult().toObject(Recipe.class).getName());
    }

    @Test
    public void addingAStepWithoutABrewMethodGoesBackToTheMenuOnly() throws Exception {
        MainActivity activity = newV60Recipe();
        // With no brew method set on the activity, the add-step button goes back to the menu
        // screen instead of the step grid.
        activity.coffeeType = null;
        activity.findViewById(R.id.addNewStepButtonContainer).performClick();
        idle();
        assertEquals(R.id.nav_menu_fragment, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void stepEditorRefusesAPourWithoutWaterAndACustomStepWithoutAName() throws Exception {
        MainActivity activity = newV60Recipe();
        // A pour with 0 water is refused with a toast, and the step editor stays open.
        addStep(activity, RecipeStepType.POUR_WATER, "0", "45", "");
        assertEquals(activity.getString(R.string.waterAmountEmpty), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.nav_edit_step_selection_fragment, nav(activity).getCurrentDestination().getId());

        // Pops back to the recipe editor, keeping it on the stack, before trying the next step
        // type.
        nav(activity).popBackStack(R.id.nav_edit_recipe_fragment, false);
        idle();
        // A CUSTOM step saved without a name is refused; it is accepted once the name field is
        // filled, and the row then reads "Tamp 00:10".
        addStep(activity, RecipeStepType.CUSTOM, null, "10", "");
        assertEquals(activity.getString(R.string.enterCustomStepNameValidation), ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.customStepName)).setText("Tamp");
        menuSave(activity);
        assertEquals(R.id.nav_edit_recipe_fragment, nav(activity).getCurrentDestination().getId());
        assertEquals(Arrays.asList("Tamp 00:10"), stepRows(activity));
    }
}
