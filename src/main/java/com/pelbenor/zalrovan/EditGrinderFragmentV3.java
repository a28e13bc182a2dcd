/*
 * Edits one grinder and its seven min/max ranges, one per grind size, then writes them to the
 * database. On view creation the decimal filters are attached and the grinder and any settings are
 * read from the activity's intent extras. A delayed LoadSettingsTask then replaces those settings
 * with the rows stored for the grinder and copies them into the range fields. The settings list is
 * shared: loading fills it, onLayoutReady reads it, and saving updates or appends one entry per
 * size. Each entry is persisted after the grinder row.
 */
package com.pelbenor.zalrovan;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import app.binding.FragmentEditGrinderBinding2;
import app.binding.TestRangeBinding;
import app.database.DatabaseHelper;
import app.edit.BaseActivityFragment;

import com.pelbenor.zalrovan.entity.GrinderSettingsWrapper;
import com.pelbenor.zalrovan.entity.sqlite.Grinder;
import com.pelbenor.zalrovan.entity.sqlite.GrinderSetting;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.GrindSize;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import filters.DecimalInputFilter;
import androidx.navigation.Navigation;
import task.BackgroundTask;
import com.google.android.material.transition.MaterialArcMotion;
import com.google.android.material.transition.MaterialContainerTransform;

/**
 * The hosting activity is reached through the activity field of BaseActivityFragment, and the menu
 * save action arrives as onSaveSelected.
 */
public class EditGrinderFragmentV3 extends BaseActivityFragment<MainActivity> {

    private DatabaseHelper database;
    private FragmentEditGrinderBinding2 binding;
    private Grinder grinder;
    /**
     * maxStep and precision are copied from the grinder in loadGrinder and written back unchanged
     * on save; nothing in this class edits them.
     */
    private int maxStep;
    private double precision;
    /**
     * One entry per grind size is expected. saveSetting matches entries by size and onLayoutReady
     * shows them in list order, so when two entries share a size the later one fills the fields.
     */
    private List<GrinderSetting> settings = new ArrayList<>();

    /**
     * Finds the setting for grindSize or appends a new one, then overwrites its range with the
     * parsed field values. If several entries share the size, each gets the grinder and the last
     * one found is updated. Blank or unparseable text is stored as 0.0, so a size the user left
     * empty is still saved, with a range of 0.0 to 0.0.
     */
    private void saveSetting(GrindSize grindSize, TestRangeBinding range) {
        GrinderSetting s = null;
        for (GrinderSetting gs : settings) {
            if (gs.getGrindSize() == grindSize) {
                gs.setGrinder(grinder);
                s = gs;
            }
        }
        if (s == null) {
            s = new GrinderSetting();
            s.setGrinder(grinder);
            s.setGrindSize(grindSize);
            settings.add(s);
        }
        double min = readValue(range.testMinRangeEditText);
        double max = readValue(range.testMaxRangeEditText);

        s.setMin(min);
        s.setMax(max);
        // The create time is refreshed on every save, for existing entries as well as new ones.
        s.setCreateTime(new Date());
    }

    private void showSetting(TestRangeBinding range, GrinderSetting s) {
        range.testMinRangeEditText.setText(formatDouble(s.getMin()));
        range.testMaxRangeEditText.setText(formatDouble(s.getMax()));
    }

    private void applyFilters(final TestRangeBinding range) {
        applyFilter(range.testMinRangeEditText);
        applyFilter(range.testMaxRangeEditText);
    }

    private static void applyFilter(final EditText editText) {
        editText.setFilters(new InputFilter[]{new DecimalInputFilter()});
    }

    /**
     * An empty string returns 0.0. Any parse error, including a null value failing on isEmpty, is
     * swallowed and also gives 0.0. For example "1.25" gives 1.25, while "abc" or "" gives 0.0.
     */
    private static double parseDouble(String value) {
        double ret = 0.0;
        try {
            if (value.isEmpty())
                return 0.0d;
            ret = Double.parseDouble(value);
        } catch (Throwable ignore) {
        }
        return ret;
    }

    /**
     * Builds the shared-element enter transition: 400 ms along an arc.
     */
    private MaterialContainerTransform createSharedElementTransition() {
        MaterialContainerTransform transitions = new MaterialContainerTransform();
        transitions.setDuration(400L);
        transitions.setPathMotion(new MaterialArcMotion());
        return transitions;
    }

    private double readValue(final EditText edittext) {
        final Editable editable = edittext.getText();
        String value = editable.toString();
        return parseDouble(value);
    }

    /**
     * Each loaded setting is copied into the range bar for its size. Sizes without a case here are
     * skipped, and a bar with no setting keeps its current text.
     */
    private void onLayoutReady() {

        for (GrinderSetting s : settings)
            switch (s.getGrindSize()) {
                case TURKISH:
                    showSetting(binding.turkishRangeBar, s);
                    break;
                case EXTRA_FINE:
                    showSetting(binding.extraFineRangeBar, s);
                    break;
                case FINE:
                    showSetting(binding.fineRangeBar, s);
                    break;
                case MEDIUM_FINE:
                    showSetting(binding.mediumFineRangeBar, s);
                    break;
                case MEDIUM:
                    showSetting(binding.mediumRangeBar, s);
                    break;
                case MEDIUM_COARSE:
                    showSetting(binding.mediumCoarseRangeBar, s);
                    break;
                case COARSE:
                    showSetting(binding.coarseRangeBar, s);
                    break;
            }
    }

    /**
     * The double is narrowed to float before BrewUtils.roundToScale is called with scale 2, and
     * the result is turned into text with String.valueOf.
     */
    private static String formatDouble(double d) {
        return String.valueOf(BrewUtils.roundToScale((float) d, 2));
    }

    /**
     * Holds the fragment only through a WeakReference, so a pending task does not keep a removed
     * fragment reachable. Both steps recheck that the fragment still exists and is added.
     */
    private static class LoadSettingsTask extends BackgroundTask<Void, Void, List<GrinderSetting>> {

        private WeakReference<EditGrinderFragmentV3> fragmentRef;
        LoadSettingsTask(EditGrinderFragmentV3 fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        protected List<GrinderSetting> doInBackground(Void... voids) {
            try {
                if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get().isAdded()) {
                    final EditGrinderFragmentV3 fragment = fragmentRef.get();
                    // Only a grinder with a positive id can have stored rows; a new grinder
                    // returns null and keeps the settings taken from the intent.
                    if (fragment.grinder != null && fragment.grinder.getId() != null && fragment.grinder.getId() > 0) {
                        // Selects every setting whose grinder_id column equals this grinder's id.
                        final List<GrinderSetting> list = fragment.database.getGrinderSettingDao().queryBuilder().where().eq("grinder_id", fragment.grinder.getId()).query();
                        return list;
                    }
                }
            } catch (Throwable throwable) {
                BrewUtils.logException(throwable);
            }
            // Null means nothing was loaded: the fragment is gone, the grinder is unsaved or the
            // query threw.
            return null;
        }

        @Override
        protected void onPostExecute(List<GrinderSetting> loaded) {
            final EditGrinderFragmentV3 fragment = fragmentRef.get();
            if (fragment != null && fragmentRef.get().isAdded()) {
                try {
                    // A null result leaves the intent settings in place, while any non-null list
                    // replaces them, even an empty one.
                    if (loaded != null) {
                        fragment.settings.clear();
                        fragment.settings.addAll(loaded);
                    }

                    // Runs whether or not rows were loaded, so settings from the intent still
                    // reach the fields.
                    fragment.onLayoutReady();

                } catch (Throwable throwable) {
                    BrewUtils.showErrorToast(fragment.requireContext());
                    BrewUtils.logException(throwable);
                }
            }

        }
    }

    /**
     * Puts a DecimalInputFilter on both fields of all seven bars, replacing any filters set on
     * them before.
     */
    private void setupInputs() {
        applyFilters(binding.turkishRangeBar);
        applyFilters(binding.extraFineRangeBar);
        applyFilters(binding.fineRangeBar);
        applyFilters(binding.mediumFineRangeBar);
        applyFilters(binding.mediumRangeBar);
        applyFilters(binding.mediumCoarseRangeBar);
        applyFilters(binding.coarseRangeBar);
    }

    /**
     * Must run after binding and database are set, because it writes the name field and schedules
     * LoadSettingsTask, which queries the database.
     */
    private void loadGrinder() {
        try {
            final Intent intent = activity.getIntent();
            if (intent.getExtras() != null) {
                grinder = (Grinder) intent.getExtras().getSerializable("grinder");
                GrinderSettingsWrapper w = (GrinderSettingsWrapper) intent.getExtras().getSerializable("grinderSettings");
                if (w != null && w.getGrinderSettings() != null) {
                    settings.addAll(w.getGrinderSettings());
                }
            }
            // With no grinder extra, a new unsaved grinder is created with precision 0.1 and max
            // step 50.
            if (grinder == null) {
                grinder = new Grinder();
                grinder.setPrecision(0.1d);
                grinder.setMaxStep(50);
            }
            maxStep = grinder.getMaxStep();
            precision = grinder.getPrecision();
            binding.grinderNameEditText.setText(grinder.getName());
            // The task goes to BrewUtils.insertWithKey with a 200 ms delay argument and no
            // parameters.
            BrewUtils.insertWithKey(new LoadSettingsTask(this), BackgroundTask.Delay.millis(200L), new Void[]{});
        } catch (Throwable e) {
            BrewUtils.showErrorToast(getAppContext());
            BrewUtils.logException(e);
        }
    }

    @Override
    public void onSaveSelected() {
        try {

            // A null or blank name stops the save before anything is changed.
            if (binding.grinderNameEditText.getText() == null || BrewUtils.isBlank(binding.grinderNameEditText.getText().toString())) {
                Toast.makeText(getAppContext(), R.string.grinderNameEmptyWarning, Toast.LENGTH_LONG).show();
                return;
            }
            // A grinder with no id, or an id of 0 or less, is made active only when the grinder
            // table holds no rows, so the first saved grinder becomes the active one.
            if ((grinder.getId() == null || grinder.getId() <= 0) && database.getGrinderDao().countOf() <= 0) {
                grinder.setActive(true);
            }
            grinder.setName(binding.grinderNameEditText.getText().toString());
            grinder.setMaxStep(maxStep);
            grinder.setPrecision(precision);
            final Date date = new Date();
            // The grinder's create time is reset on every save, also for a grinder that already
            // exists.
            grinder.setCreateTime(date);

            // Each call updates or adds the setting for its size, so after these seven calls the
            // list holds a setting for every size listed.
            saveSetting(GrindSize.TURKISH, binding.turkishRangeBar);
            saveSetting(GrindSize.EXTRA_FINE, binding.extraFineRangeBar);
            saveSetting(GrindSize.FINE, binding.fineRangeBar);
            saveSetting(GrindSize.MEDIUM_FINE, binding.mediumFineRangeBar);
            saveSetting(GrindSize.MEDIUM, binding.mediumRangeBar);
            saveSetting(GrindSize.MEDIUM_COARSE, binding.mediumCoarseRangeBar);
            saveSetting(GrindSize.COARSE, binding.coarseRangeBar);

            // The grinder is written first, and each setting is linked to it again just before its
            // own write.
            database.getGrinderDao().createOrUpdate(grinder);
            if (settings != null) {
                for (GrinderSetting s : settings) {
                    s.setGrinder(grinder);
                    database.getGrinderSettingDao().createOrUpdate(s);
                }
            }
            Toast.makeText(getAppContext(), R.string.grinderSaved, Toast.LENGTH_LONG).show();
            // Navigation happens only after every write succeeds. A failure anywhere shows the
            // error toast and stays on this screen, and writes already done are not undone.
            Navigation.findNavController(binding.getRoot()).navigate(R.id.action_nav_grinder_edit_fragment_to_nav_grinder_list_fragment);
        } catch (Throwable throwable) {
            BrewUtils.showErrorToast(getAppContext());
            BrewUtils.logException(throwable);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set in onCreate so the transition is in place before the view enters. setHasOptionsMenu
        // makes the framework call onCreateOptionsMenu to add the save action.
        setSharedElementEnterTransition(createSharedElementTransition());
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.action_bar_fragment_generic_save, menu);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because every later step reads its views.
        binding = FragmentEditGrinderBinding2.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The filters go on first, so text that showSetting later puts in also passes through
        // DecimalInputFilter. The database must exist before loadGrinder schedules the task that
        // uses it.
        setupInputs();
        database = new DatabaseHelper(getAppContext());
        loadGrinder();
    }

}
