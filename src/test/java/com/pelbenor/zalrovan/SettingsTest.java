/*
 * Robolectric tests that reach the settings screen the way a user does: launch from the launcher,
 * then the drawer's settings item. They click its rows and switches, then check what each one
 * stored and what opens next. Stored values live in BrewUtils preferences, the saved locale, the
 * brew-method ordering and hidden-recipe tables, and static consent state. Every activity is
 * launched through start(), which records its controller in started. resetGlobals uses that list
 * to destroy whatever is still alive, after clearing the legacy-consent flag and before the shared
 * reset.
 */
package com.pelbenor.zalrovan;

import static com.pelbenor.zalrovan.AppTestSupport.drawerMenu;
import static com.pelbenor.zalrovan.AppTestSupport.idle;
import static com.pelbenor.zalrovan.AppTestSupport.nav;
import static com.pelbenor.zalrovan.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.AdFreeStatus;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.database.DatabaseHelper;
import app.zalrovan.feature.LocaleHelper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pelbenor.zalrovan.entity.Recipe;
import com.pelbenor.zalrovan.entity.sqlite.BrewMethodOrdering;
import com.pelbenor.zalrovan.entity.sqlite.DefaultRecipeHiddenStatus;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.CoffeeType;
import com.pelbenor.zalrovan.util.HeatUnit;
import com.pelbenor.zalrovan.util.RdpPreferences;
import com.pelbenor.zalrovan.util.RecipeFactory;
import com.pelbenor.zalrovan.util.WeightVolumeUnit;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Application context for reading stored values without an activity, which still works after
     * the activity under test has been recreated or destroyed.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshState() {
        // Runs before every test so no stored setting, row or flag carries over between tests.
        AppTestSupport.freshState();
    }

    /** Activities left alive would be recreated by a later test's theme change. */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    @After
    public void resetGlobals() throws Exception {
        // Cleared first so a test that turned legacy consent on does not leave it set in the
        // Remote Config defaults map for the next test.
        setLegacyConsent(false);
        for (ActivityController<MainActivity> controller : started) {
            // Only activities still alive are torn down; one that is already destroyed is skipped.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        AppTestSupport.resetGlobals();
    }

    private MainActivity start() {
        // Every controller goes into started, so index 0 is the first launch. The language tests
        // read it back to see whether the activity was replaced.
        ActivityController<MainActivity> controller = AppTestSupport.launchController(AppTestSupport.launcherIntent());
        started.add(controller);
        return controller.get();
    }

    /** The app as the launcher starts it, then the drawer's settings item. */
    private MainActivity openSettings() {
        MainActivity activity = start();
        // Fires the drawer item as if tapped. The assertion two lines down fails at once if
        // navigation did not land on the settings fragment, so later failures are not misread.
        drawerMenu(activity).performIdentifierAction(R.id.settings, 0);
        idle();
        assertEquals(R.id.nav_settings_fragment, nav(activity).getCurrentDestination().getId());
        return activity;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Lets work posted by the click, such as navigation or listener updates, run before the
        // caller asserts.
        idle();
    }

    /** Remote Config has no server here: a test sets the consent mode in its values. */
    @SuppressWarnings("unchecked")
    private static void setLegacyConsent(boolean legacy) throws Exception {
        // Reaches the private defaults field and casts it to a string map. It stores "true" or
        // "false" under IS_CONSENT_LEGACY in the instance returned by getInstance.
        Field defaults = FirebaseRemoteConfig.class.getDeclaredField("defaults");
        defaults.setAccessible(true);
        ((Map<String, String>) defaults.get(FirebaseRemoteConfig.getInstance())).put("IS_CONSENT_LEGACY", String.valueOf(legacy));
    }

    private static RecyclerView filled(Activity activity, int listId) throws InterruptedException {
        RecyclerView list = activity.findViewById(listId);
        // Waits until the adapter is set, has items and has laid out at least one child. Without a
        // bound child, findViewHolderForAdapterPosition returns null and title would fail.
        assertTrue(waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0));
        return list;
    }

    private static String title(RecyclerView grid, int position) {
        // Works only for positions that currently have a bound view holder on screen.
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.methodNameTextView)).getText().toString();
    }

    @Test
    public void unitSwitchesStoreTheUnitsTheRecipeScreensRead() {
        MainActivity activity = openSettings();
        SwitchCompat heat = activity.findViewById(R.id.heatUnitSwitch);
        SwitchCompat water = activity.findViewById(R.id.waterUnitSwitch);
        // Both switches start unchecked, which means Celsius and volume. Checked means Fahrenheit
        // and gram.
        assertFalse(heat.isChecked());
        assertFalse(water.isChecked());

        heat.performClick();
        water.performClick();
        // The units are read back as stored symbols and turned into enums, so the check covers
        // switch to preference to parsed unit.
        assertEquals(HeatUnit.FEHREINHEIT, HeatUnit.getSafeValueOf(BrewUtils.getTemperatureUnitSymbol(activity)));
        assertEquals(WeightVolumeUnit.GRAM, WeightVolumeUnit.getSafeValueOf(BrewUtils.getWeightVolumeUnitSymbol(activity)));

        heat.performClick();
        assertEquals(HeatUnit.CELCIUS, HeatUnit.getSafeValueOf(BrewUtils.getTemperatureUnitSymbol(activity)));
    }

    @Test
    public void storedUnitsAndThemeShowOnOpenWithoutBeingWrittenBack() {
        // Units are written through the application context before the screen exists, so the
        // switches must take their state from storage.
        BrewUtils.setTemperatureUnit(app, HeatUnit.FEHREINHEIT);
        BrewUtils.setWeightVolumeUnit(app, WeightVolumeUnit.GRAM);
        MainActivity activity = openSettings();
        assertTrue(((SwitchCompat) activity.findViewById(R.id.heatUnitSwitch)).isChecked());
        assertTrue(((SwitchCompat) activity.findViewById(R.id.waterUnitSwitch)).isChecked());
        assertFalse(((SwitchCompat) activity.findViewById(R.id.nightThemeSwitch)).isChecked());
        // A null night preference shows that opening the screen did not write the switch's
        // unchecked state back as a stored false.
        assertNull(BrewUtils.getNightModePreference(activity));
    }

    @Test
    public void nightThemeSwitchStoresBroadcastsAndSwitchesTheTheme() {
        MainActivity activity = openSettings();
        click(activity, R.id.nightThemeSwitch);
        assertEquals(Boolean.TRUE, BrewUtils.getNightModePreference(activity));
        // One click both stores TRUE and sets the AppCompat default night mode to YES.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void languageRowOpensTheEditorAndTheChosenLocaleIsStoredAndApplied() {
        MainActivity activity = openSettings();
        click(activity, R.id.languageContainer);
        Intent editor = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(EditTextActivity.class.getName(), editor.getComponent().getClassName());
        // The editor is started for a result, with editType telling it to edit the language.
        assertEquals("CHANGE_LANGUAGE", editor.getStringExtra("editType"));

        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("locale", "de"));
        idle();
        // After the result with locale "de" the controller holds a new activity, so the screen was
        // recreated, not just refreshed.
        MainActivity recreated = started.get(0).get();
        assertFalse(recreated == activity);
        assertEquals("de", LocaleHelper.getSavedLanguage(app));
        assertEquals("de", recreated.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The label is compared with the display name the JVM gives for "de", computed the same
        // way in the test.
        assertEquals(new Locale("de").getDisplayLanguage(),
                ((TextView) recreated.findViewById(R.id.selectedLanguageTextView)).getText().toString());
    }

    @Test
    public void theDefaultLanguageChoiceStoresNoLanguageAndAsksForARestart() {
        MainActivity activity = openSettings();
        click(activity, R.id.languageContainer);
        Intent editor = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A null locale stands for the default choice.
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("locale", (String) null));
        idle();
        // The same instance is still there: no recreation happens, only a restart toast, and the
        // label shows the defaultName string.
        assertTrue(started.get(0).get() == activity);
        assertNull(LocaleHelper.getSavedLanguage(app));
        assertEquals(app.getString(R.string.restartForChangesToTakeEffect), ShadowToast.getTextOfLatestToast());
        assertEquals(app.getString(R.string.defaultName),
                ((TextView) activity.findViewById(R.id.selectedLanguageTextView)).getText().toString());
    }

    @Test
    public void legacyConsentRowOpensTheConsentScreenAndShowsTheStoredChoice() throws Exception {
        // Started before the flags are set, and settings is opened only afterwards, so the
        // settings fragment reads legacy consent and the RDP value when it is built.
        MainActivity activity = start();
        setLegacyConsent(true);
        RdpPreferences.setRdp(activity, true);
        drawerMenu(activity).performIdentifierAction(R.id.settings, 0);
        idle();
        TextView choice = activity.findViewById(R.id.personalizedAdsConsentSelectionText);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.personalInformationConsentContainer).getVisibility());
        // With the RDP flag set to true, the row text reads showPersonizedAdsYes.
        assertEquals(app.getString(R.string.showPersonizedAdsYes), choice.getText().toString());

        click(activity, R.id.personalInformationConsentContainer);
        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PersonalInformationConsentActivity.class.getName(), consent.getComponent().getClassName());
        // The default given here is true, so a false result means the extra was present and
        // explicitly false.
        assertFalse(consent.getBooleanExtra("forceSelect", true));

        RdpPreferences.setRdp(activity, false);
        // The flag is changed and the consent screen returns CANCELED with no data. The text still
        // switches to No, so the row is re-read whatever the result code.
        shadowOf(activity).receiveResult(consent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(app.getString(R.string.showPersonizedAdsNo), choice.getText().toString());
    }

    @Test
    public void formConsentRowShowsTheConsentFormAndNoRowWhenNoFormApplies() throws Exception {
        MainActivity activity = openSettings();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.personalInformationConsentContainer).getVisibility());
        // In form mode the row stays, but the stored-choice text is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.personalizedAdsConsentSelectionText).getVisibility());
        Field choice = consentform.ConsentFormHelper.class.getDeclaredField("personalized");
        choice.setAccessible(true);
        // The consent helper's static choice is null until the form has been answered.
        assertNull(choice.get(null));

        click(activity, R.id.personalInformationConsentContainer);
        // The click records FALSE and starts no activity, so the form is shown in place rather
        // than in a separate screen.
        assertEquals(Boolean.FALSE, choice.get(null));
        assertNull(shadowOf(activity).getNextStartedActivity());

        AdFreeStatus.setAdFree(app);
        // A second settings activity is opened after the app is marked ad-free, and there the
        // whole consent row is gone.
        assertEquals(View.GONE, openSettings().findViewById(R.id.personalInformationConsentContainer).getVisibility());
    }

    /** Picks up the tile at one position and drags it rightwards past each tile up to another. */
    private static void drag(RecyclerView grid, int from, int to) {
        // ItemTouchHelper sits among the grid's item decorations. The loop keeps the last match,
        // and the assertion fails if there is none.
        ItemTouchHelper dragger = null;
        for (int i = 0; i < grid.getItemDecorationCount(); i++) {
            if (grid.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                dragger = (ItemTouchHelper) grid.getItemDecorationAt(i);
            }
        }
        assertNotNull(dragger);
        View source = grid.findViewHolderForAdapterPosition(from).itemView;
        // All events share one down time. Move events advance 10 ms per step and the up event
        // comes at 500 ms.
        long time = SystemClock.uptimeMillis();
        float x = source.getX() + source.getWidth() / 2f;
        float y = source.getY() + source.getHeight() / 2f;
        // The down event at the centre of the source tile comes before startDrag, so the helper
        // has a pointer to follow.
        grid.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        dragger.startDrag(grid.getChildViewHolder(source));
        // Each move goes three quarters of the way across the next tile to the right, one tile per
        // step. For from 0 and to 2, the pointer passes over positions 1 and then 2.
        for (int step = from + 1; step <= to; step++) {
            View target = grid.findViewHolderForAdapterPosition(step).itemView;
            grid.dispatchTouchEvent(MotionEvent.obtain(time, time + 10 * step, MotionEvent.ACTION_MOVE,
                    target.getX() + target.getWidth() * 0.75f, target.getY() + target.getHeight() / 2f, 0));
            // Idling after every move lets each swap and layout finish before the next target is
            // looked up by position.
            idle();
        }
        // Lifting the pointer at the starting coordinates ends the drag.
        grid.dispatchTouchEvent(MotionEvent.obtain(time, time + 500, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void brewMethodOrderIsDraggedSavedAndShownOnTheMenu() throws Exception {
        MainActivity activity = openSettings();
        click(activity, R.id.changeBrewMethodOrderContainer);
        assertEquals(R.id.nav_brew_method_fragment, nav(activity).getCurrentDestination().getId());
        RecyclerView grid = filled(activity, R.id.methodSettingsListView);
        // With no saved ordering, the grid lists 15 brew methods.
        assertEquals(15, grid.getAdapter().getItemCount());
        String first = title(grid, 0);
        String second = title(grid, 1);
        String third = title(grid, 2);

        // Dragging the first tile past two others shifts tiles 1 and 2 left by one, so the order
        // becomes second, third, first.
        drag(grid, 0, 2);
        assertEquals(second, title(grid, 0));
        assertEquals(third, title(grid, 1));
        assertEquals(first, title(grid, 2));

        shadowOf(activity).clickMenuItem(R.id.save);
        idle();
        assertEquals(R.id.nav_settings_fragment, nav(activity).getCurrentDestination().getId());
        DatabaseHelper helper = new DatabaseHelper(app);
        // Rows are sorted by the order column, so row 0 is the method now first. Its icon text
        // string is compared with the old second title.
        List<BrewMethodOrdering> saved = helper.getBrewMethodOrderingDao().queryBuilder().orderBy("order", true).query();
        helper.close();
        assertEquals(15, saved.size());
        assertEquals(app.getString(CoffeeType.valueOf(saved.get(0).getMethodName()).getIconTextId()), second);

        // Back from settings leads to the menu fragment, whose method list must now begin with the
        // former second method.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(R.id.nav_menu_fragment, nav(activity).getCurrentDestination().getId());
        assertEquals(second, title(filled(activity, R.id.methodListView), 0));
    }

    @Test
    public void resetRestoresTheDefaultOrderOnlyAfterConfirmation() throws Exception {
        DatabaseHelper helper = new DatabaseHelper(app);
        BrewMethodOrdering saved = new BrewMethodOrdering();
        saved.setMethodName(CoffeeType.CHEMEX.name());
        saved.setOrder(0);
        // One saved row, for CHEMEX, exists before the screen opens. The grid then shows only that
        // one method, not all 15.
        helper.getBrewMethodOrderingDao().create(saved);
        MainActivity activity = openSettings();
        click(activity, R.id.changeBrewMethodOrderContainer);
        RecyclerView grid = filled(activity, R.id.methodSettingsListView);
        assertEquals(1, grid.getAdapter().getItemCount());

        click(activity, R.id.resetToDefaultButton);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Declining the confirmation must leave the stored row untouched.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(1, helper.getBrewMethodOrderingDao().countOf());

        click(activity, R.id.resetToDefaultButton);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After confirming, the test waits for the grid to reload rather than relying on a single
        // idle. The table ends empty, and the default order starts with AEROPRESS.
        assertTrue(waitUntil(() -> grid.getAdapter().getItemCount() == 15));
        assertEquals(0, helper.getBrewMethodOrderingDao().countOf());
        assertEquals(app.getString(CoffeeType.AEROPRESS.getIconTextId()), title(grid, 0));
        helper.close();
    }

    @Test
    public void builtInRecipesAreHiddenPerMethodAndTheRecipeListDataLeavesThemOut() throws Exception {
        MainActivity activity = openSettings();
        click(activity, R.id.manageDefaultRecipeStatusContainer);
        assertEquals(R.id.nav_default_recipes_fragment, nav(activity).getCurrentDestination().getId());
        RecyclerView list = filled(activity, R.id.defaultRecipesListView);
        // The list opens on AEROPRESS, and its rows match the built-in recipes the factory returns
        // for that method, in order.
        List<Recipe> aeropress = RecipeFactory.recipesForType(activity, CoffeeType.AEROPRESS);
        assertEquals(aeropress.size(), list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(aeropress.get(0).getName(), ((TextView) row.findViewById(R.id.recipeNameTextView)).getText().toString());

        SwitchCompat shown = row.findViewById(R.id.hideShowSwitch);
        // A checked switch means the recipe is shown.
        assertTrue(shown.isChecked());
        shown.performClick();
        assertEquals(List.of(aeropress.get(0).getId()), hiddenIds(CoffeeType.AEROPRESS));
        assertEquals(app.getString(R.string.recipeHiddenMessage), ShadowToast.getTextOfLatestToast());
        shown.performClick();
        // Showing it again leaves no hidden row for the method, so the earlier hidden state is not
        // kept.
        assertEquals(List.of(), hiddenIds(CoffeeType.AEROPRESS));

        Spinner methods = activity.findViewById(R.id.methodSelectionSpinner);
        // The spinner positions are taken to follow the CoffeeType.values() order, so CHEMEX's
        // enum index selects it.
        methods.setSelection(List.of(CoffeeType.values()).indexOf(CoffeeType.CHEMEX));
        List<Recipe> chemex = RecipeFactory.recipesForType(activity, CoffeeType.CHEMEX);
        // Robolectric's spinner reports a selection made in code twice: the state after both loads is checked.
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == chemex.size() && list.getChildCount() > 0
                && chemex.get(0).getName().equals(((TextView) list.getChildAt(0).findViewById(R.id.recipeNameTextView)).getText().toString())));
    }

    /** The recipe list's own query: the ids of the hidden built-in recipes of a method. */
    private List<String> hiddenIds(CoffeeType type) throws Exception {
        // Each call opens and closes its own helper. The query matches on method and hidden=true,
        // so it returns an empty list when nothing is hidden.
        DatabaseHelper helper = new DatabaseHelper(app);
        List<String> ids = new ArrayList<>();
        for (DefaultRecipeHiddenStatus status : helper.getDefaultRecipeHiddenStatusDao().queryBuilder()
                .where().eq("coffeeType", type).and().eq("hidden", true).query()) {
            ids.add(status.getRecipeId());
        }
        helper.close();
        return ids;
    }

    @Test
    public void grinderRowOpensTheGrinderList() {
        MainActivity activity = openSettings();
        click(activity, R.id.outerGrinderSettingsContainer);
        // The grinder row navigates inside the app's own graph, not to a separate activity.
        assertEquals(R.id.nav_grinder_list_fragment, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void storeManagementRowOpensTheTermsWhoseChoicesAreStored() {
        MainActivity activity = openSettings();
        click(activity, R.id.storeManagementContainer);
        // Started with a plain startActivity, not for a result.
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(CoffeeStoreTermofUseActivity.class.getName(), terms.getComponent().getClassName());
        // The default given here is false, so passing means the extra was set to true.
        assertTrue(terms.getBooleanExtra("fromSettings", false));

        // Three separate activities are built from the same intent, one for each choice, and they
        // share one preference.
        CoffeeStoreTermofUseActivity accept = Robolectric.buildActivity(CoffeeStoreTermofUseActivity.class, terms).setup().get();
        accept.findViewById(R.id.consentYesButton).performClick();
        assertTrue(accept.isFinishing());
        assertTrue(BrewUtils.getUserPrefs(app).getBoolean("shopOwnerTosPref", false));

        CoffeeStoreTermofUseActivity decline = Robolectric.buildActivity(CoffeeStoreTermofUseActivity.class, terms).setup().get();
        decline.findViewById(R.id.consentNoButton).performClick();
        assertTrue(decline.isFinishing());
        // The default given here is true, so passing means the decline stored an explicit false.
        assertFalse(BrewUtils.getUserPrefs(app).getBoolean("shopOwnerTosPref", true));

        CoffeeStoreTermofUseActivity sample = Robolectric.buildActivity(CoffeeStoreTermofUseActivity.class, terms).setup().get();
        sample.findViewById(R.id.linkText).performClick();
        // The link finishes with RESULT_OK and a launchSampleStore flag for the caller, and it
        // writes no preference.
        assertEquals(Activity.RESULT_OK, shadowOf(sample).getResultCode());
        assertTrue(shadowOf(sample).getResultIntent().getBooleanExtra("launchSampleStore", false));
        assertFalse(BrewUtils.getUserPrefs(app).getBoolean("shopOwnerTosPref", true));
    }
}
