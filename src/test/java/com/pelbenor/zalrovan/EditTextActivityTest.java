/*
 * Runs each EditTextActivity editor the way the app opens it: MainActivity registers a result
 * callback, launches an intent carrying editType plus the caller's extras, and the captured intent
 * is then used to build EditTextActivity. Editor.save presses the toolbar save and, only if the
 * activity finishes, delivers its result back to MainActivity, whose callback stores it in an
 * AtomicReference that okData reads. A refused save is recognised by the activity still being open
 * together with the latest toast. Hashtag tests add a HashtagFragment to MainActivity, and that
 * fragment's own add button starts the editor. Each test starts from AppTestSupport.freshState,
 * and resetGlobals runs after it.
 */
package com.pelbenor.zalrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.pelbenor.zalrovan.AppTestSupport.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.edit.AmountFragment;
import app.edit.BrewAmountFragment;
import app.edit.LanguagePickerFragment;
import app.edit.RecipeNameFragment;
import app.edit.StringListFragment;
import app.zalrovan.feature.LocaleHelper;
import app.zalrovan.hashtag.HashtagFragment;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.EditableTextType;
import com.pelbenor.zalrovan.util.GrindSize;
import com.pelbenor.zalrovan.util.HeatUnit;
import com.pelbenor.zalrovan.util.NumberPickerType;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** EditTextActivity and its editors, each started from the running app with its caller's extras. */
@RunWith(RobolectricTestRunner.class)
public class EditTextActivityTest {

    @Before
    public void freshState() {
        AppTestSupport.freshState();
    }

    @After
    public void resetGlobals() {
        AppTestSupport.resetGlobals();
    }

    private static MainActivity launch() {
        return AppTestSupport.launch();
    }

    /** The editor activity the app started for a result, and the result as the caller gets it back. */
    private static final class Editor {
        final MainActivity main;
        final Intent started;
        final ActivityController<EditTextActivity> controller;
        /**
         * Set by the registered callback when MainActivity receives the editor's result; it stays
         * null while every save is refused.
         */
        final AtomicReference<ActivityResult> result;

        Editor(MainActivity main, Intent started, AtomicReference<ActivityResult> result) {
            this.main = main;
            this.started = started;
            this.result = result;
            // The activity is built from the captured intent, so it sees exactly the extras its
            // caller put in.
            this.controller = AppTestSupport.opened(Robolectric.buildActivity(EditTextActivity.class, started).setup());
            idle();
        }

        EditTextActivity activity() {
            return controller.get();
        }

        <T extends View> T view(int id) {
            return activity().findViewById(id);
        }

        /**
         * The editor screen is the child of the nav host fragment, so it is looked up in the
         * host's child fragment manager under the same id.
         */
        Fragment editor() {
            Fragment host = activity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            return host.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment);
        }

        void type(int id, String text) {
            this.<EditText>view(id).setText(text);
            idle();
        }

        /** The toolbar's save item; when the editor finishes, its result goes back to the app. */
        void save() {
            this.<Toolbar>view(R.id.toolbar).getMenu().performIdentifierAction(R.id.save, 0);
            idle();
            // Only a finishing editor has a result to pass on; after a refused save, result keeps
            // its previous value.
            if (activity().isFinishing()) {
                ShadowActivity shadow = shadowOf(activity());
                shadowOf(main).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
                idle();
            }
        }

        /** The result's extras, read as the callers read them: only RESULT_OK with extras counts. */
        Intent okData() {
            ActivityResult got = result.get();
            // Fails unless the result is RESULT_OK and carries extras.
            assertEquals(Activity.RESULT_OK, got.getResultCode());
            assertNotNull(got.getData().getExtras());
            return got.getData();
        }
    }

    /** The app is running; its screen starts EditTextActivity for a result with these extras. */
    private static Editor open(EditableTextType type, Consumer<Intent> extras) {
        // A running MainActivity acts as the caller, so the result goes back through its registry
        // as it would in the app.
        MainActivity main = launch();
        Intent intent = new Intent(main, EditTextActivity.class);
        intent.putExtra("editType", type.toString());
        extras.accept(intent);
        AtomicReference<ActivityResult> result = new AtomicReference<>();
        // Registered under a fixed key without a lifecycle owner; result::set stores whatever the
        // caller receives.
        main.getActivityResultRegistry().register("caller", new StartActivityForResult(), result::set).launch(intent);
        // The launch above is recorded as a start for a result, and Editor takes that recorded
        // intent.
        return new Editor(main, shadowOf(main).getNextStartedActivityForResult().intent, result);
    }

    /** As EditRecipeFragment.openAmountPicker. */
    private static Editor openAmount(NumberPickerType type) {
        // 250 ml of water and 15 g of coffee, a ratio of 16.67 to 1.
        return open(EditableTextType.WATER_COFFEE_AMOUNT, intent -> {
            intent.putExtra("pickerType", type.toString());
            intent.putExtra("coffeeAmount", 15.0);
            intent.putExtra("waterAmount", 250);
        });
    }

    /** As ViewRecipeFragment.openAmountEditor. */
    private static Editor openBrewAmount() {
        return open(EditableTextType.ADJUST_BREW_AMOUNT, intent -> {
            intent.putExtra("pickerType", NumberPickerType.WATER.toString());
            intent.putExtra("coffeeAmount", 15.0);
            intent.putExtra("waterAmount", 250);
            intent.putExtra("defaultCoffeeAmount", 15.0);
            intent.putExtra("defaultWaterAmount", 250);
            intent.putExtra("preferenceKept", false);
        });
    }

    /** As EditRecipeFragment.onTemperatureClicked. */
    private static Editor openTemperature(int temp) {
        return open(EditableTextType.TEMPERATURE, intent -> intent.putExtra("temp", temp));
    }

    /** As SettingsFragment.openLanguageEditor. */
    private static Editor openLanguage() {
        // German is saved first, so the picker opens with Deutsch as the current language; the
        // locale extra is read back from that saved setting.
        LocaleHelper.setLanguage(RuntimeEnvironment.getApplication(), "de");
        return open(EditableTextType.CHANGE_LANGUAGE,
                intent -> intent.putExtra("locale", LocaleHelper.getSavedLanguage(RuntimeEnvironment.getApplication())));
    }

    private static void assertRefused(Editor editor, String message) {
        // A refusal leaves the editor open and shows the given message as the latest toast.
        assertFalse(editor.activity().isFinishing());
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    // Hashtags: EditRecipeFragment hosts HashtagFragment; its add button opens the HASHTAG editor.

    private static HashtagFragment hashtagsOf(MainActivity main, String... hashtags) {
        HashtagFragment fragment = new HashtagFragment();
        // The hashtags are set before commitNow, so the fragment's view is built with them.
        fragment.setHashTags(Arrays.asList(hashtags));
        main.getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitNow();
        idle();
        return fragment;
    }

    private static Editor addHashtag(HashtagFragment fragment) {
        MainActivity main = (MainActivity) fragment.requireActivity();
        fragment.requireView().findViewById(R.id.addChipContainer).performClick();
        idle();
        // This AtomicReference is never filled, because the fragment starts the editor itself and
        // handles the result through its own callback.
        return new Editor(main, shadowOf(main).getNextStartedActivityForResult().intent, new AtomicReference<>());
    }

    @Test
    public void hashtagTypedInTheEditorBecomesAChipAndAChipCanBeRemoved() {
        HashtagFragment fragment = hashtagsOf(launch(), "cold");
        Editor editor = addHashtag(fragment);
        assertEquals(EditableTextType.HASHTAG.toString(), editor.started.getStringExtra("editType"));

        // "#Ice d" is saved as "Iced": the '#' and the space are removed.
        editor.type(R.id.chipEditTextView, "#Ice d");
        editor.save();

        assertTrue(editor.activity().isFinishing());
        assertEquals(Arrays.asList("cold", "Iced"), fragment.getHashTags());
        ChipGroup chips = fragment.requireView().findViewById(R.id.chipGroup);
        assertEquals(2, chips.getChildCount());

        ((Chip) chips.getChildAt(0)).performCloseIconClick();
        assertEquals(Arrays.asList("Iced"), fragment.getHashTags());
        assertEquals(1, chips.getChildCount());
    }

    @Test
    public void hashtagEditorRefusesBlankAndShortEntries() {
        Editor editor = addHashtag(hashtagsOf(launch()));
        editor.type(R.id.chipEditTextView, "   ");
        editor.save();
        assertRefused(editor, editor.activity().getString(R.string.emptyHashTagEntryWarning));

        // Once the '#' and the spaces are removed only "ab" is left, which is refused as too
        // short.
        editor.type(R.id.chipEditTextView, "# a b");
        editor.save();
        assertRefused(editor, editor.activity().getString(R.string.minHashTagSizeWarning));
    }

    @Test
    public void addButtonHidesAtThreeHashtagsAndReturnsWhenOneIsRemoved() {
        HashtagFragment fragment = hashtagsOf(launch(), "cold", "iced");
        View add = fragment.requireView().findViewById(R.id.addChipContainer);
        Editor editor = addHashtag(fragment);
        editor.type(R.id.chipEditTextView, "cold");
        editor.save();
        // The duplicate "cold" is not added, so there are still two tags and the add button stays
        // visible.
        assertEquals("a duplicate is not added", 2, fragment.getHashTags().size());
        assertEquals(View.VISIBLE, add.getVisibility());

        editor = addHashtag(fragment);
        editor.type(R.id.chipEditTextView, "fruity");
        editor.save();
        assertEquals(3, fragment.getHashTags().size());
        // At three hashtags the add button hides; removing one of them shows it again.
        assertEquals(View.GONE, add.getVisibility());

        ChipGroup chips = fragment.requireView().findViewById(R.id.chipGroup);
        ((Chip) chips.getChildAt(2)).performCloseIconClick();
        assertEquals(View.VISIBLE, add.getVisibility());
    }

    @Test
    public void recipeHashtagsAreListedReadOnly() {
        MainActivity main = launch();
        // As ViewRecipeFragment.showHashtags.
        StringListFragment fragment = new StringListFragment();
        // The items are added before the fragment's view exists, and the list shows them in order.
        fragment.addItems(Arrays.asList("cold", "iced"));
        main.getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitNow();
        idle();

        RecyclerView list = fragment.requireView().findViewById(R.id.hashtagListView);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.hashTagTextView);
        assertEquals("cold", first.getText().toString());
    }

    // Recipe name and note (EditRecipeFragment.openNameNoteEditor).

    @Test
    public void recipeNameAndNoteAreEditedAndReturned() {
        Editor editor = open(EditableTextType.RECIPE_NAME_NOTE, intent -> {
            intent.putExtra("name", "Morning V60");
            intent.putExtra("note", "light roast");
        });
        assertTrue(editor.editor() instanceof RecipeNameFragment);
        assertEquals("Morning V60", editor.<EditText>view(R.id.recipeText).getText().toString());
        assertEquals("light roast", editor.<EditText>view(R.id.notesEditTextView).getText().toString());

        editor.type(R.id.recipeText, "Evening V60");
        editor.type(R.id.notesEditTextView, "");
        editor.save();

        Intent data = editor.okData();
        assertEquals("Evening V60", data.getStringExtra("name"));
        assertEquals("", data.getStringExtra("note"));
    }

    @Test
    public void blankRecipeNameIsRefused() {
        Editor editor = open(EditableTextType.RECIPE_NAME_NOTE, intent -> intent.putExtra("name", "V60"));
        editor.type(R.id.recipeText, "  ");
        editor.save();
        assertRefused(editor, editor.activity().getString(R.string.recipeNameEmpty));
        assertNull(editor.result.get());
    }

    // Water and coffee amounts (EditRecipeFragment.openAmountPicker).

    @Test
    public void linkedAmountsFollowTheRatioAndBothAreReturned() {
        Editor editor = openAmount(NumberPickerType.WATER);
        assertTrue(editor.editor() instanceof AmountFragment);
        assertEquals("250", editor.<EditText>view(R.id.amountEditText).getText().toString());
        // 250 / 15 = 16.666…, shown to two places as 16.67.
        assertEquals("16.67  :  1", editor.<TextView>view(R.id.ratioTextView).getText().toString());

        // Linking is saved as the ratio-locked preference, which BrewUtils reads back.
        editor.view(R.id.linkButton).performClick();
        assertTrue(BrewUtils.isRatioLocked(editor.activity()));
        editor.type(R.id.amountEditText, "500");
        // 29.99 g rather than 30, which matches 500 / 16.67 = 29.994 shown to two places.
        assertEquals("29.99 g", editor.<TextView>view(R.id.versaTextView).getText().toString());
        editor.save();

        Intent data = editor.okData();
        // With the ratio linked, the editor returns both amounts.
        assertEquals(500, data.getIntExtra("waterAmount", 0));
        assertEquals(29.99, data.getDoubleExtra("coffeeAmount", 0), 0.0);
    }

    @Test
    public void unlinkedAmountReturnsOnlyTheEditedIngredient() {
        Editor editor = openAmount(NumberPickerType.COFFEE);
        editor.type(R.id.amountEditText, "20");
        editor.save();

        Intent data = editor.okData();
        assertEquals(20.0, data.getDoubleExtra("coffeeAmount", 0), 0.0);
        // Unlinked, only the edited coffee amount comes back, and waterAmount is absent.
        assertFalse(data.hasExtra("waterAmount"));
    }

    @Test
    public void amountsOutsideTheLimitsAreRefused() {
        Editor editor = openAmount(NumberPickerType.WATER);
        editor.type(R.id.amountEditText, "");
        editor.save();
        // An empty water field is refused with the minimum message; water must be 10 to 10800,
        // coffee 1.0 to 900.0 g.
        assertRefused(editor, "The water amount must be at least 10.");

        editor.type(R.id.amountEditText, "10801");
        editor.save();
        assertRefused(editor, "The water amount can be at most 10800.");

        editor = openAmount(NumberPickerType.COFFEE);
        editor.type(R.id.amountEditText, "0");
        editor.save();
        assertRefused(editor, "The coffee amount must be at least 1.0 g.");

        editor.type(R.id.amountEditText, "900.5");
        editor.save();
        assertRefused(editor, "The coffee amount can be at most 900.0 g.");
    }

    // Temperature (EditRecipeFragment.onTemperatureClicked).

    @Test
    public void temperatureIsPickedInCelsiusAndReturned() {
        Editor editor = openTemperature(93);
        NumberPicker picker = editor.view(R.id.numberPicker);
        // In Celsius the picker runs from 0 to 100 and starts at the temp extra.
        assertEquals(0, picker.getMinValue());
        assertEquals(100, picker.getMaxValue());
        assertEquals(93, picker.getValue());

        picker.setValue(88);
        editor.save();

        // The 50 is only getIntExtra's fallback; the picked 88 must come back.
        assertEquals(88, editor.okData().getIntExtra("temp", 50));
    }

    @Test
    public void fahrenheitUserPicksFrom32To212() {
        BrewUtils.setTemperatureUnit(RuntimeEnvironment.getApplication(), HeatUnit.FEHREINHEIT);
        // In Fahrenheit the range is 32 to 212, and the temp extra of 200 is shown unchanged.
        NumberPicker picker = openTemperature(200).view(R.id.numberPicker);
        assertEquals(32, picker.getMinValue());
        assertEquals(212, picker.getMaxValue());
        assertEquals(200, picker.getValue());
    }

    // Brew amount (ViewRecipeFragment.openAmountEditor).

    @Test
    public void brewAmountIsPickedFromTheCupsAndReturned() {
        Editor editor = openBrewAmount();
        assertTrue(editor.editor() instanceof BrewAmountFragment);
        RecyclerView cups = editor.view(R.id.brewAmountListView);
        // Nine cup rows, with row 0 selected for the starting 250 ml.
        assertEquals(9, cups.getAdapter().getItemCount());
        assertTrue(cups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cupSelectionContainer).isSelected());

        // Clicking row 1 puts 500 in the amount field and moves the selection to that row.
        cups.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals("500", editor.<EditText>view(R.id.amountEditText).getText().toString());
        assertTrue(cups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cupSelectionContainer).isSelected());
        editor.save();

        // ViewRecipeFragment applies it only with both waterAmount and preferenceKept.
        Intent data = editor.okData();
        assertEquals(500, data.getIntExtra("waterAmount", 0));
        // Coffee is derived from the recipe's ratio: 500 × 15 / 250 = 30.0; the switch was not
        // touched, so preferenceKept is false.
        assertEquals(30.0, data.getDoubleExtra("coffeeAmount", 0), 0.0);
        assertFalse(data.getBooleanExtra("preferenceKept", true));
    }

    @Test
    public void customBrewAmountFollowsTheRatioAndKeepsThePreference() {
        Editor editor = openBrewAmount();
        editor.type(R.id.amountEditText, "375");
        // 375 × 15 / 250 = 22.5 g.
        assertEquals("22.5 g", editor.<TextView>view(R.id.versaTextView).getText().toString());
        // Checking the switch makes preferenceKept come back true.
        editor.<SwitchCompat>view(R.id.keepWaterAmountSwitch).setChecked(true);
        editor.save();

        Intent data = editor.okData();
        assertEquals(375, data.getIntExtra("waterAmount", 0));
        assertEquals(22.5, data.getDoubleExtra("coffeeAmount", 0), 0.0);
        assertTrue(data.getBooleanExtra("preferenceKept", false));
    }

    @Test
    public void brewAmountOutsideTheLimitsIsRefused() {
        Editor editor = openBrewAmount();
        editor.type(R.id.amountEditText, "0");
        editor.save();
        // 0 ml of water gives 0 g of coffee, below 1.0 g; 20000 ml gives 20000 × 15 / 250 = 1200
        // g, above 900.0 g.
        assertRefused(editor, "The coffee amount must be at least 1.0 g.");

        editor.type(R.id.amountEditText, "20000");
        editor.save();
        assertRefused(editor, "The coffee amount can be at most 900.0 g.");
    }

    // Language (SettingsFragment.openLanguageEditor).

    @Test
    public void grindSizeIsPickedWithTheActiveGrindersSettingAndReturned() throws Exception {
        // The active grinder's FINE setting should appear on the FINE row.
        AppTestSupport.activeGrinder("Burr", GrindSize.FINE, 8, 10);

        // As EditRecipeFragment.onGrindSizeClicked.
        Editor editor = open(EditableTextType.GRIND_SIZE, intent -> intent.putExtra("grindSize", GrindSize.MEDIUM));
        RecyclerView sizes = editor.view(R.id.grindSizeListView);
        assertEquals(GrindSize.values().length, sizes.getAdapter().getItemCount());
        // Rows follow GrindSize ordinal, and MEDIUM, passed as the current size, starts selected.
        View fineRow = sizes.findViewHolderForAdapterPosition(GrindSize.FINE.ordinal()).itemView;
        assertEquals("Burr: 8 - 10", ((TextView) fineRow.findViewById(R.id.grinderSettingTextView)).getText().toString());
        assertTrue(sizes.findViewHolderForAdapterPosition(GrindSize.MEDIUM.ordinal()).itemView
                .findViewById(R.id.grindSizeIconContainer).isSelected());

        fineRow.performClick();
        editor.save();
        // The grind size comes back as a Serializable extra.
        assertEquals(GrindSize.FINE, editor.okData().getSerializableExtra("grindSize"));
    }

    @Test
    public void languageIsPickedWithTheCurrentOneMarkedAndReturned() {
        Editor editor = openLanguage();
        assertTrue(editor.editor() instanceof LanguagePickerFragment);
        NumberPicker picker = editor.view(R.id.choseLanguagePicker);
        // A max value of 9 gives ten entries; the saved "de" marks Deutsch as current.
        assertEquals(9, picker.getMaxValue());
        assertEquals("Deutsch", picker.getDisplayedValues()[picker.getValue()]);

        pick(picker, 4);
        editor.save();

        // Entry 4 returns "fr".
        assertEquals("fr", editor.okData().getStringExtra("locale"));
    }

    @Test
    public void defaultLanguageReturnsNoLocale() {
        Editor editor = openLanguage();
        NumberPicker picker = editor.view(R.id.choseLanguagePicker);
        assertEquals("Default", picker.getDisplayedValues()[0]);
        pick(picker, 0);
        editor.save();

        Intent data = editor.okData();
        // The Default entry returns the locale key with a null value, not a missing key.
        assertTrue(data.hasExtra("locale"));
        assertNull(data.getStringExtra("locale"));
    }

    /** What a user's scroll of the wheel does: the value changes and the listener hears of it. */
    private static void pick(NumberPicker picker, int value) {
        int old = picker.getValue();
        // NumberPicker.setValue does not notify the change listener, so the listener is called
        // here by hand, as a user scroll would call it.
        picker.setValue(value);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    // The host activity.

    @Test
    public void closeAndBackFinishWithTheExitAnimation() {
        Editor editor = open(EditableTextType.RECIPE_NAME_NOTE, intent -> intent.putExtra("name", "V60"));
        Toolbar toolbar = editor.view(R.id.toolbar);
        assertNotNull(closeButton(toolbar));
        // The pending transition is cleared first, so the exit animation asserted below can only
        // come from the close.
        editor.activity().overridePendingTransition(0, 0);
        closeButton(toolbar).performClick();
        assertTrue(editor.activity().isFinishing());
        assertEquals(R.anim.edit_text_activity_exit_anim, shadowOf(editor.activity()).getPendingTransitionExitAnimationResourceId());
        // Closing returns RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor.activity()).getResultCode());

        editor = open(EditableTextType.RECIPE_NAME_NOTE, intent -> intent.putExtra("name", "V60"));
        editor.activity().overridePendingTransition(0, 0);
        // A full back press, key down then key up, finishes the editor with the same exit
        // animation.
        editor.activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        editor.activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(editor.activity().isFinishing());
        assertEquals(R.anim.edit_text_activity_exit_anim, shadowOf(editor.activity()).getPendingTransitionExitAnimationResourceId());
    }

    private static ImageButton closeButton(Toolbar toolbar) {
        // The first ImageButton among the toolbar's children is taken as the close button; null
        // means there is none.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return (ImageButton) toolbar.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void editorAndTypedTextAreKeptWhenTheActivityIsRecreated() {
        Editor editor = open(EditableTextType.RECIPE_NAME_NOTE, intent -> intent.putExtra("name", "V60"));
        editor.type(R.id.recipeText, "Typed Before Rotate");
        // After recreation the same kind of editor is shown, and the typed name is kept.
        editor.controller.recreate();
        idle();
        assertTrue(editor.editor() instanceof RecipeNameFragment);
        assertEquals("Typed Before Rotate", editor.<EditText>view(R.id.recipeText).getText().toString());
    }

    @Test
    public void typedAmountsSurviveAReturnFromTheBackground() {
        // Runs the same check for the linked amount editor and for the brew amount editor.
        for (Supplier<Editor> opener : Arrays.<Supplier<Editor>>asList(() -> openAmount(NumberPickerType.WATER), EditTextActivityTest::openBrewAmount)) {
            Editor editor = opener.get();
            Fragment shown = editor.editor();
            editor.type(R.id.amountEditText, "400");

            // A full pass to the background and back; the same fragment instance must remain, keep
            // the typed 400, and return it on save.
            editor.controller.pause().stop().restart().start().resume();
            idle();

            assertSame(shown, editor.editor());
            assertEquals("400", editor.<EditText>view(R.id.amountEditText).getText().toString());
            editor.save();
            assertEquals(400, editor.okData().getIntExtra("waterAmount", 0));
        }
    }
}
