/*
 * Drives the grinder screens under Robolectric by seeding grinders and their per-size settings
 * straight into the database through the DAOs. Each test then launches the activity, navigates to
 * the grinder list and acts on rows, popup menus, dialogs, fields and the toolbar save action. It
 * asserts both what the screen shows and what the database then holds. Data must be stored before
 * openList launches the activity, since a screen shows only what it loaded when opened. The
 * helpers idle the main looper after each action so posted work settles before anything is
 * checked.
 */
package com.pelbenor.zalrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.pelbenor.zalrovan.AppTestSupport.idle;
import static com.pelbenor.zalrovan.AppTestSupport.launch;
import static com.pelbenor.zalrovan.AppTestSupport.nav;
import static com.pelbenor.zalrovan.AppTestSupport.screen;
import static com.pelbenor.zalrovan.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.database.DatabaseHelper;

import com.jaygoo.widget.RangeSeekBar;
import com.pelbenor.zalrovan.entity.sqlite.Grinder;
import com.pelbenor.zalrovan.entity.sqlite.GrinderSetting;
import com.pelbenor.zalrovan.fragments.GrinderListFragment;
import com.pelbenor.zalrovan.util.GrindSize;

import grinder.GrindSizeDescriber;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Grinders: the list reached from settings, the add/edit editor, the legacy slider editor and the active grinder. */
@RunWith(RobolectricTestRunner.class)
public class GrindersTest {

    /**
     * The seven size-bar view ids, matching the seven settings a saved grinder gets; the legacy
     * test loops over them to check that every slider takes the new step count.
     */
    private static final int[] SIZE_BARS = {R.id.turkishRangeBar, R.id.extraFineRangeBar, R.id.fineRangeBar,
            R.id.mediumFineRangeBar, R.id.mediumRangeBar, R.id.mediumCoarseRangeBar, R.id.coarseRangeBar};

    /**
     * Seeds and reads the database directly, bypassing the UI, so assertions check what the
     * screens actually wrote.
     */
    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
    /**
     * Set by openList; every view-lookup helper reads it, so openList must run before them.
     */
    private MainActivity activity;

    /**
     * Tests rely on starting with no grinders: openList(0) expects an empty list and the first
     * save test expects countOf to be 0.
     */
    @Before
    public void freshState() {
        AppTestSupport.freshState();
    }

    @After
    public void resetGlobals() {
        AppTestSupport.resetGlobals();
    }

    // ---- helpers ----

    private Grinder storeGrinder(String name, boolean active, int maxStep, double precision, double... fineMinMax) throws Exception {
        Grinder grinder = new Grinder();
        grinder.setName(name);
        grinder.setActive(active);
        grinder.setMaxStep(maxStep);
        grinder.setPrecision(precision);
        // create gives the grinder its id, which the setting below and the later stored() lookups
        // use.
        db.getGrinderDao().create(grinder);
        // Only a two-value varargs adds a FINE setting; with none the grinder has no settings,
        // which the repair test relies on to add its own COARSE row.
        if (fineMinMax.length == 2) {
            GrinderSetting setting = new GrinderSetting();
            setting.setGrinder(grinder);
            setting.setGrindSize(GrindSize.FINE);
            setting.setMin(fineMinMax[0]);
            setting.setMax(fineMinMax[1]);
            db.getGrinderSettingDao().create(setting);
        }
        return grinder;
    }

    /**
     * Matches on the grinder_id and grindSize columns; queryForFirst gives null when no row
     * matches, which the delete test asserts.
     */
    private GrinderSetting stored(Grinder grinder, GrindSize size) throws Exception {
        return db.getGrinderSettingDao().queryBuilder().where().eq("grinder_id", grinder.getId())
                .and().eq("grindSize", size).queryForFirst();
    }

    /** Opens the grinder list from the app's start (the settings screen's grinder row leads here) and waits for its load. */
    private RecyclerView openList(int expectedRows) throws InterruptedException {
        // Launches a new activity on every call, so a second call re-reads whatever was stored
        // since.
        activity = launch();
        nav(activity).navigate(R.id.nav_grinder_list_fragment);
        idle();
        assertTrue(screen(activity) instanceof GrinderListFragment);
        RecyclerView list = activity.findViewById(R.id.grindersListView);
        // The list fills asynchronously; the wait is asserted so a wrong row count fails here
        // rather than at a later check.
        assertTrue(waitUntil(() -> list.getChildCount() == expectedRows));
        return list;
    }

    /** "name:Active" or "name:Passive" for each row on screen, top to bottom. */
    private List<String> rows(RecyclerView list) {
        // Lets pending adapter updates land so the rows read reflect the latest change, such as an
        // activation.
        idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.grinderNameTextView)).getText() + ":"
                    + ((TextView) row.findViewById(R.id.grinderStatusTextView)).getText());
        }
        return rows;
    }

    /** Picks an item of a row's options popup, as a tap on it does. */
    private void pick(RecyclerView list, int row, int itemId) {
        list.getChildAt(row).findViewById(R.id.optionsButton).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is called directly with the item found by id, so an item is reached whether
        // or not the popup shows it.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        idle();
    }

    private void save() {
        idle();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The assertion fails if no save item handled the action; the idle calls around it let the
        // menu appear and then the save and any navigation finish.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.save, 0));
        idle();
    }

    private EditText field(int sizeBar, int fieldId) {
        // Every size bar holds fields with the same ids, so the lookup is scoped to the bar first.
        return activity.findViewById(sizeBar).findViewById(fieldId);
    }

    private RangeSeekBar slider(int sizeBar) {
        // In the legacy editor the size-bar ids are sliders themselves, whereas the add/edit
        // editor uses them as containers for fields.
        return (RangeSeekBar) activity.findViewById(sizeBar);
    }

    private String toast(int resId) {
        return activity.getString(resId);
    }

    // ---- one test per job ----

    @Test
    public void theListShowsTheActiveGrinderFirstAndMarkedOrSaysThereIsNone() throws Exception {
        RecyclerView list = openList(0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noGrinderTextView).getVisibility());

        // Stored after the first open, so a second openList is needed to show them.
        storeGrinder("Burr", false, 40, 1);
        storeGrinder("Hand", true, 30, 0.5);
        list = openList(2);
        // Hand was stored second but is listed first because it is the active one.
        assertEquals(List.of("Hand:Active", "Burr:Passive"), rows(list));
        assertEquals(View.GONE, activity.findViewById(R.id.noGrinderTextView).getVisibility());
    }

    @Test
    public void aNewGrinderNeedsANameAndIsSavedWithItsSevenSettingsAndBecomesActive() throws Exception {
        RecyclerView list = openList(0);
        activity.findViewById(R.id.addGrinderButton).performClick();
        idle();
        assertTrue(screen(activity) instanceof EditGrinderFragmentV3);

        // Ranges are filled but the name is left empty, so the save must be refused with a toast
        // and nothing stored.
        field(R.id.fineRangeBar, R.id.testMinRangeEditText).setText("12.5");
        field(R.id.fineRangeBar, R.id.testMaxRangeEditText).setText("15");
        save();
        assertEquals(toast(R.string.grinderNameEmptyWarning), ShadowToast.getTextOfLatestToast());
        assertEquals(0, db.getGrinderDao().countOf());

        ((EditText) activity.findViewById(R.id.grinderNameEditText)).setText("Hand");
        save();
        assertEquals(toast(R.string.grinderSaved), ShadowToast.getTextOfLatestToast());
        Grinder saved = db.getGrinderDao().queryForAll().get(0);
        assertTrue(saved.isActive());
        assertEquals(7, db.getGrinderSettingDao().countOf());
        assertEquals(12.5, stored(saved, GrindSize.FINE).getMin(), 0);
        assertEquals(15, stored(saved, GrindSize.FINE).getMax(), 0);
        assertEquals(0, stored(saved, GrindSize.COARSE).getMax(), 0);

        // A successful save returns to the list.
        assertTrue(screen(activity) instanceof GrinderListFragment);
        RecyclerView shown = activity.findViewById(R.id.grindersListView);
        assertTrue(waitUntil(() -> shown.getChildCount() == 1));
        assertEquals(List.of("Hand:Active"), rows(shown));
    }

    @Test
    public void editingAGrinderLoadsItsRoundedSettingsAndSavesTheChanges() throws Exception {
        Grinder grinder = storeGrinder("Hand", true, 50, 0.1, 12.345, 15);
        RecyclerView list = openList(1);
        pick(list, 0, R.id.edit);
        assertTrue(screen(activity) instanceof EditGrinderFragmentV3);
        EditText fineMin = field(R.id.fineRangeBar, R.id.testMinRangeEditText);
        assertTrue(waitUntil(() -> fineMin.getText().length() > 0));
        // Stored 12.345 shows as "12.35" and 15 as "15.0", so loaded values are rounded to two
        // decimals.
        assertEquals("12.35", fineMin.getText().toString());
        assertEquals("15.0", field(R.id.fineRangeBar, R.id.testMaxRangeEditText).getText().toString());
        assertEquals("Hand", ((EditText) activity.findViewById(R.id.grinderNameEditText)).getText().toString());

        ((EditText) activity.findViewById(R.id.grinderNameEditText)).setText("Hand II");
        fineMin.setText("11");
        save();
        // Still one grinder, so the save updated the row. Seven settings where one was stored
        // means the missing sizes are added without duplicating FINE.
        assertEquals(1, db.getGrinderDao().countOf());
        assertEquals("Hand II", db.getGrinderDao().queryForId(grinder.getId()).getName());
        assertEquals(7, db.getGrinderSettingDao().countOf());
        assertEquals(11, stored(grinder, GrindSize.FINE).getMin(), 0);
        assertEquals(15, stored(grinder, GrindSize.FINE).getMax(), 0);
    }

    @Test
    public void theLegacyEditorRebuildsItsSlidersRestoresRangesAndSavesOnThePrecisionGrid() throws Exception {
        Grinder grinder = storeGrinder("Hand", true, 50, 0.1, 12.3, 15.7);
        RecyclerView list = openList(1);
        // The item is shown in debug builds only; the test picks it as such a build's popup would.
        pick(list, 0, R.id.editLegacy);
        assertTrue(screen(activity) instanceof EditGrinderFragment);
        RangeSeekBar fine = slider(R.id.fineRangeBar);
        assertTrue(waitUntil(() -> fine.getLeftSeekBar().getProgress() > 0));
        // Slider thumbs take the stored values and the slider range ends at the stored max step,
        // 50.
        assertEquals(12.3f, fine.getLeftSeekBar().getProgress(), 1e-4);
        assertEquals(15.7f, fine.getRightSeekBar().getProgress(), 1e-4);
        assertEquals(50f, fine.getMaxProgress(), 0);

        ((EditText) activity.findViewById(R.id.stepCountEditText)).setText("20");
        Spinner precision = activity.findViewById(R.id.grinderPrecisionSpinner);
        precision.setSelection(4); // "0.5"
        idle();
        // After the new step count and precision every one of the seven sliders ends at 20.
        for (int bar : SIZE_BARS) {
            assertEquals(20f, slider(bar).getMaxProgress(), 0);
        }
        // Values are saved on the 0.5 grid: 3.3 / 0.5 = 6.6, rounded to 7, gives 3.5; 7.8 / 0.5 =
        // 15.6, rounded to 16, gives 8.0.
        fine.setProgress(3.3f, 7.8f);
        save();
        Grinder saved = db.getGrinderDao().queryForId(grinder.getId());
        assertEquals(20, saved.getMaxStep());
        assertEquals(0.5, saved.getPrecision(), 0);
        assertEquals(3.5, stored(grinder, GrindSize.FINE).getMin(), 1e-9);
        assertEquals(8.0, stored(grinder, GrindSize.FINE).getMax(), 1e-9);
        assertEquals(7, db.getGrinderSettingDao().countOf());
        assertTrue(screen(activity) instanceof GrinderListFragment);
    }

    @Test
    public void anotherGrinderCanBeMadeActiveAndOneIsDeletedOnlyAfterConfirmation() throws Exception {
        Grinder burr = storeGrinder("Burr", true, 40, 1, 8, 10);
        Grinder hand = storeGrinder("Hand", false, 30, 0.5, 12, 15);
        RecyclerView list = openList(2);
        assertEquals(List.of("Burr:Active", "Hand:Passive"), rows(list));

        // Activating Hand makes Burr passive; the rows keep their order.
        pick(list, 1, R.id.activate);
        assertEquals(List.of("Burr:Passive", "Hand:Active"), rows(list));
        assertFalse(db.getGrinderDao().queryForId(burr.getId()).isActive());
        assertTrue(db.getGrinderDao().queryForId(hand.getId()).isActive());

        pick(list, 0, R.id.delete);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling the confirmation must leave both grinders.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(2, db.getGrinderDao().countOf());

        pick(list, 0, R.id.delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming removes Burr and its FINE setting, leaving only Hand's one setting.
        assertNull(db.getGrinderDao().queryForId(burr.getId()));
        assertNull(stored(burr, GrindSize.FINE));
        assertEquals(1, db.getGrinderSettingDao().countOf());
        assertEquals(List.of("Hand:Active"), rows(list));
    }

    @Test
    public void theActiveGrindersSettingsDescribeTheGrindSizes() throws Exception {
        storeGrinder("Burr", true, 40, 1, 8, 10);
        storeGrinder("Hand", false, 30, 0.5, 12, 15.25);
        RecyclerView list = openList(2);
        // As the run screen and the recipe editor call it.
        GrindSizeDescriber describer = new GrindSizeDescriber(activity);
        // The describer picks the active grinder.
        assertEquals("Burr", describer.getSelectedGrinder().getName());
        assertEquals(8, describer.getGrinderSetting(GrindSize.FINE).getMin(), 0);
        List<String> said = new ArrayList<>();
        describer.describe(GrindSize.FINE, said::add);

        // The same describer then reports Hand, so the active grinder is not fixed when it is
        // built.
        pick(list, 1, R.id.activate);
        describer.describe(GrindSize.FINE, said::add);
        describer.describe(GrindSize.COARSE, said::add);
        // Whole numbers print without decimals ("8 - 10"), and a size with no setting yields an
        // empty string.
        assertEquals(List.of("Burr: 8 - 10", "Hand: 12 - 15.25", ""), said);
        assertEquals(15.25, describer.getGrinderSetting(GrindSize.FINE).getMax(), 0);
    }

    // ---- the input rules the jobs rest on ----

    @Test
    public void theMinAndMaxFieldsTakeOnlyPlainDecimals() throws Exception {
        openList(0);
        activity.findViewById(R.id.addGrinderButton).performClick();
        idle();
        EditText min = field(R.id.mediumRangeBar, R.id.testMinRangeEditText);
        // Each append passes through the field's input filter: "12" and ".5" are kept, while "a",
        // "-" and a second "." are dropped.
        min.getText().append("12");
        min.getText().append("a");
        min.getText().append("-");
        min.getText().append(".5");
        min.getText().append(".");
        assertEquals("12.5", min.getText().toString());
        // A comma is refused outright, so the field is left empty.
        min.setText("1,5");
        assertEquals("", min.getText().toString());
    }

    @Test
    public void theLegacyStepCountMustBeGivenAndAtLeastFiveAndStoredRangesAreRepaired() throws Exception {
        Grinder grinder = storeGrinder("Hand", true, 50, 0.1);
        // A COARSE range of -3 to 80 lies outside 0 to 50; the editor must show it clamped to 0
        // and 50.
        GrinderSetting wild = new GrinderSetting();
        wild.setGrinder(grinder);
        wild.setGrindSize(GrindSize.COARSE);
        wild.setMin(-3);
        wild.setMax(80);
        db.getGrinderSettingDao().create(wild);
        RecyclerView list = openList(1);
        pick(list, 0, R.id.editLegacy);
        RangeSeekBar coarse = slider(R.id.coarseRangeBar);
        assertTrue(waitUntil(() -> coarse.getRightSeekBar().getProgress() == 50f));
        assertEquals(0f, coarse.getLeftSeekBar().getProgress(), 0);

        EditText steps = activity.findViewById(R.id.stepCountEditText);
        // An empty count and then 4 each give their warning, and the sliders keep their range of
        // 50.
        steps.setText("");
        activity.findViewById(R.id.recalculateButton).performClick();
        assertEquals(toast(R.string.stepCountWarningEmpty), ShadowToast.getTextOfLatestToast());
        steps.setText("4");
        activity.findViewById(R.id.recalculateButton).performClick();
        assertEquals(toast(R.string.stepCountWarningFive), ShadowToast.getTextOfLatestToast());
        assertEquals(50f, coarse.getMaxProgress(), 0);

        // "Done" applies the count; an action that comes without a key event ("next") is passed on.
        steps.setText("10");
        steps.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertEquals(50f, coarse.getMaxProgress(), 0);
        steps.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(10f, coarse.getMaxProgress(), 0);
    }
}
