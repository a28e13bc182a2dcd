package com.pelbenor.zalrovan;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelbenor.zalrovan.entity.GrinderSettingsWrapper;
import com.pelbenor.zalrovan.entity.sqlite.Grinder;
import com.pelbenor.zalrovan.entity.sqlite.GrinderSetting;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.GrindSize;
import com.jaygoo.widget.RangeSeekBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.binding.FragmentEditGrinderBinding;
import app.database.DatabaseHelper;
import app.edit.BaseActivityFragment;

import com.google.android.material.transition.MaterialArcMotion;
import com.google.android.material.transition.MaterialContainerTransform;

import task.BackgroundTask;

import androidx.navigation.Navigation;

public class EditGrinderFragment extends BaseActivityFragment<MainActivity> {

    private FragmentEditGrinderBinding binding;
    private int maxStep;
    private double precision;
    private Grinder grinder;
    private List<GrinderSetting> grinderSettings = new ArrayList<GrinderSetting>();
    private DatabaseHelper grinderRepo;

    private void clearFields(){
        try{
            BrewUtils.hideKeyboard(getAppContext(),binding.grinderNameEditText);
            BrewUtils.hideKeyboard(getAppContext(),binding.stepCountEditText);
        }catch (Throwable throwable){
            BrewUtils.showErrorToast(getAppContext());
            BrewUtils.logException(throwable);
        }
    }

    /**
     * Holds the fragment only weakly so a pending task does not keep a destroyed fragment alive.
     * Both phases bail out once the fragment is gone or detached.
     */
    private static class LoadSettingsTask extends BackgroundTask<Void, Void, List<GrinderSetting>> {
        private WeakReference<EditGrinderFragment> fragmentRef;
        LoadSettingsTask(EditGrinderFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        protected List<GrinderSetting> doInBackground(Void... voids) {
            try {
                if (fragmentRef == null || fragmentRef.get() == null || !fragmentRef.get().isAdded()) {
                    return null;
                }
                EditGrinderFragment fragment = fragmentRef.get();
                // Only a grinder with a positive id can have stored settings. For a new grinder,
                // the settings taken from the intent are kept as they are.
                if (fragment.grinder != null && fragment.grinder.getId() != null && fragment.grinder.getId() > 0) {
                    List<GrinderSetting> settings = fragment.grinderRepo.getGrinderSettingDao().queryBuilder()
                            .where().eq("grinder_id", fragment.grinder.getId()).query();
                    return settings;
                }
            } catch (Throwable throwable) {
                // On failure the task still returns normally, so onPostExecute restores whatever
                // the list holds.
                BrewUtils.logException(throwable);
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<GrinderSetting> loaded) {
            EditGrinderFragment fragment = fragmentRef.get();
            if (fragment == null || !fragmentRef.get().isAdded()) {
                return;
            }
            try {
                if (loaded != null) {
                    // Stored rows replace the intent settings, not merge with them.
                    fragment.grinderSettings.clear();
                    fragment.grinderSettings.addAll(loaded);
                }
                fragment.onLayoutReady();
            } catch (Throwable throwable) {
                BrewUtils.showErrorToast(fragment.requireContext());
                BrewUtils.logException(throwable);
            }
        }
    }

    private void onSaveClick(View view){
        applyStepCount();
    }
    private void onInfoClick(View view){
        showStepInfo();
    }

    private boolean onEditorAction(TextView v, int actionId,  KeyEvent event){
        // With IME_ACTION_DONE the event is never read; other IME actions may come without one.
        // Returning true consumes the action so the keyboard does not handle it again.
        if (actionId == EditorInfo.IME_ACTION_DONE || event != null
                && (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            try{
                applyStepCount();
                BrewUtils.hideKeyboard(getAppContext(),binding.stepCountEditText);
            }catch (Throwable throwable){
                BrewUtils.logException(throwable);
                BrewUtils.showErrorToast(getAppContext());
            }
            return true;
        }
        return false;
    }

    private void bindListeners(){
      binding.recalculateButton.setOnClickListener(this::onSaveClick);
      binding.grinderStepHeaderInfoDetailImageView.setOnClickListener(this::onInfoClick);
    }

    /**
     * All seven sliders share one step count and precision.
     */
    private void applyRanges(){
        setupSlider(binding.turkishRangeBar.rangeBar, maxStep, (float) precision);
        setupSlider(binding.extraFineRangeBar.rangeBar, maxStep, (float) precision);
        setupSlider(binding.fineRangeBar.rangeBar, maxStep, (float) precision);
        setupSlider(binding.mediumFineRangeBar.rangeBar, maxStep, (float) precision);
        setupSlider(binding.mediumRangeBar.rangeBar, maxStep, (float) precision);
        setupSlider(binding.mediumCoarseRangeBar.rangeBar, maxStep, (float) precision);
        setupSlider(binding.coarseRangeBar.rangeBar, maxStep, (float) precision);
    }

    private void loadGrinder(){
        try {
            Intent startIntent = activity.getIntent();
            if (startIntent.getExtras() != null) {
                grinder = (Grinder) startIntent.getExtras().getSerializable("grinder");
                GrinderSettingsWrapper wrapper = (GrinderSettingsWrapper) startIntent.getExtras().getSerializable("grinderSettings");
                if (wrapper != null && wrapper.getGrinderSettings() != null) {
                    grinderSettings.addAll(wrapper.getGrinderSettings());
                }
            }
            // Nothing passed in means a new grinder, starting at 50 steps of 0.1.
            if (grinder == null) {
                grinder = new Grinder();
                grinder.setPrecision(0.1);
                grinder.setMaxStep(50);
            }
            maxStep = grinder.getMaxStep();
            precision = grinder.getPrecision();
            binding.grinderNameEditText.setText(grinder.getName());
            binding.stepCountEditText.setText(String.valueOf(grinder.getMaxStep()));
            // The spinner entry is matched by text, e.g. precision 0.1 matches "0.1". With no
            // match the spinner keeps its current selection.
            for (int i = 0; i < binding.grinderPrecisionSpinner.getAdapter().getCount(); i++) {
                if (String.valueOf(precision).equals(binding.grinderPrecisionSpinner.getAdapter().getItem(i))) {
                    binding.grinderPrecisionSpinner.setSelection(i);
                    break;
                }
            }
            // Ranges must be set before the delayed task restores positions, because restoreSlider
            // clamps against the slider's current maximum.
            applyRanges();

            BrewUtils.insertWithKey(new LoadSettingsTask(this), BackgroundTask.Delay.millis(200L));
            binding.stepCountEditText.setOnEditorActionListener((TextView view, int actionId,  KeyEvent event) ->  this.onEditorAction(view,actionId,event));

            // Registered after the initial setSelection. Each later pick re-reads both the step
            // count and the precision and rebuilds the sliders.
            binding.grinderPrecisionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    applyStepCount();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                }
            });
        }catch (Throwable throwable){
            BrewUtils.showErrorToast(getAppContext());
            BrewUtils.logException(throwable);
        }
    }
    /**
     * Reuses the setting already listed for this grind size, or appends a new one. With
     * duplicates, every match gets the grinder but only the last receives the values. Its create
     * time is renewed on every save.
     */
    private void saveSetting(GrindSize grindSize, RangeSeekBar rangeSeekBar) {
        GrinderSetting grinderSetting = null;
        for (GrinderSetting setting : grinderSettings) {
            if (setting.getGrindSize() == grindSize) {
                setting.setGrinder(grinder);
                grinderSetting = setting;
            }
        }
        if (grinderSetting == null) {
            grinderSetting = new GrinderSetting();
            grinderSetting.setGrinder(grinder);
            grinderSetting.setGrindSize(grindSize);
            grinderSettings.add(grinderSetting);
        }
        // Thumb positions are snapped to the precision grid before storing.
        double min = roundToStep(rangeSeekBar.getLeftSeekBar().getProgress(), precision);
        double max = roundToStep(rangeSeekBar.getRightSeekBar().getProgress(), precision);
        grinderSetting.setMin(min);
        grinderSetting.setMax(max);
        grinderSetting.setCreateTime(new Date());
    }

    private void setupSlider(RangeSeekBar rangeBar, float stepCount, float precision){
        rangeBar.setIndicatorTextDecimalFormat(String.valueOf(precision));
        rangeBar.setRange(0, stepCount, precision);
        // Slider steps = step count / precision, e.g. 50 / 0.1 = 500 steps.
        rangeBar.setSteps((int) (stepCount / precision));
        rangeBar.setTickMarkTextArray(buildTickLabels(stepCount));
        rangeBar.getRightSeekBar().setIndicatorBackgroundColor(getResources().getColor(R.color.my_consent_reject_button_setting_color_v2));
        rangeBar.getRightSeekBar().setIndicatorMargin(48);
    }
    /**
     * Repairs out-of-range stored values instead of rejecting them. A min below 0 or past the
     * slider maximum becomes 0. The max is kept between 0.1 and the slider maximum. Min is not
     * checked against max.
     */
    private void restoreSlider(RangeSeekBar rangeBar, GrinderSetting grinderSetting){
        float min = (float) grinderSetting.getMin();
        float max = (float) grinderSetting.getMax();
        if (min < 0 || min > rangeBar.getMaxProgress()) {
            min = 0;
        }
        if (max < 0.1) {
            max = 0.1f;
        }
        if (max > rangeBar.getMaxProgress()) {
            max = rangeBar.getMaxProgress();
        }
        rangeBar.setProgress(min, max);
    }

    // Transition used as the shared element enter transition
    private MaterialContainerTransform createSharedElementTransition() {
        MaterialContainerTransform set = new MaterialContainerTransform();
        set.setDuration(400L);
        set.setPathMotion(new MaterialArcMotion());
        return set;
    }

    /**
     * Settings whose grind size has no case here are skipped. Duplicates for one size leave the
     * last one applied.
     */
    private void onLayoutReady() {
        for(GrinderSetting setting : grinderSettings){
            switch (setting.getGrindSize()){
                case TURKISH:
                    restoreSlider(binding.turkishRangeBar.rangeBar, setting);
                    break;
                case EXTRA_FINE:
                    restoreSlider(binding.extraFineRangeBar.rangeBar, setting);
                    break;
                case FINE:
                    restoreSlider(binding.fineRangeBar.rangeBar, setting);
                    break;
                case MEDIUM_FINE:
                    restoreSlider(binding.mediumFineRangeBar.rangeBar, setting);
                    break;
                case MEDIUM:
                    restoreSlider(binding.mediumRangeBar.rangeBar, setting);
                    break;
                case MEDIUM_COARSE:
                    restoreSlider(binding.mediumCoarseRangeBar.rangeBar, setting);
                    break;
                case COARSE:
                    restoreSlider(binding.coarseRangeBar.rangeBar, setting);
                    break;
            }
        }
    }
    /**
     * Picks the nearer grid point and sends an exact midpoint upward. Example: value 2.37,
     * precision 0.1 gives 2.3 and 2.4, with distances 0.07 and 0.03, so 2.4 is returned.
     */
    private double roundToStep(float value, double precision) {
        double lowerBound = ((int) (value / precision)) * precision;
        double upperBound = precision * (((int) (value / precision)) + 1);
        return (value - lowerBound < upperBound - value) ? lowerBound : upperBound;
    }

    /**
     * Six labels at fifths of the range. For 50 steps the ticks fall at 0, 10, 20, 30, 40 and 50.
     * The last label is the raw float, so it reads "50.0".
     */
    private CharSequence[] buildTickLabels(float stepCount) {
        CharSequence[] tickMarks = new CharSequence[6];
        float step = stepCount / 5;

        tickMarks[0] = "0";
        tickMarks[1] = String.valueOf(BrewUtils.roundToScale(step, 2));
        tickMarks[2] = String.valueOf(BrewUtils.roundToScale(2 * step, 2));
        tickMarks[3] = String.valueOf(BrewUtils.roundToScale(3 * step, 2));
        tickMarks[4] = String.valueOf(BrewUtils.roundToScale(4 * step, 2));
        tickMarks[5] = String.valueOf(stepCount);

        return tickMarks;
    }
    public void applyStepCount() {
        try {
            clearFields();
            // Blank input or a count under 5 leaves maxStep, precision and the sliders unchanged.
            // Non-numeric text throws and ends in the error toast.
            if (binding.stepCountEditText == null || binding.stepCountEditText.getText() == null || BrewUtils.isBlank(binding.stepCountEditText.getText().toString())) {
                Toast.makeText(getAppContext(), R.string.stepCountWarningEmpty, Toast.LENGTH_LONG).show();
                return;
            }
            int newStep = Integer.valueOf(binding.stepCountEditText.getText().toString());
            double newStepPrecision = Double.valueOf(String.valueOf(binding.grinderPrecisionSpinner.getSelectedItem()));
            if (newStep < 5) {
                Toast.makeText(getAppContext(), R.string.stepCountWarningFive, Toast.LENGTH_LONG).show();
                return;
            }
            // Fields change only after both values have parsed and passed the check.
            maxStep = newStep;
            precision = newStepPrecision;
            applyRanges();
        } catch (Throwable throwable) {
            BrewUtils.showErrorToast(getAppContext());
            BrewUtils.logException(throwable);
        }
    }
    /**
     * This is the save action. It stops early with a warning if the name is blank.
     */
    @Override
    public void onSaveSelected() {
        try {
            if (binding.grinderNameEditText.getText() == null || BrewUtils.isBlank( binding.grinderNameEditText.getText().toString())) {
                Toast.makeText(getAppContext(), R.string.grinderNameEmptyWarning, Toast.LENGTH_LONG).show();
                return;
            }
            //adds the first grinder as default
            if((grinder.getId() == null || grinder.getId() <=0) && grinderRepo.getGrinderDao().countOf() <= 0){
                grinder.setActive(true);
            }
            // Name, steps, precision and create time are overwritten on every save, including for
            // an existing grinder.
            grinder.setName(binding.grinderNameEditText.getText().toString());
            grinder.setMaxStep(maxStep);
            grinder.setPrecision(precision);
            Date createTime = new Date();
            grinder.setCreateTime(createTime);
            // The slider state of all seven sizes is captured into grinderSettings before anything
            // is written.
            saveSetting(GrindSize.TURKISH, binding.turkishRangeBar.rangeBar);
            saveSetting(GrindSize.EXTRA_FINE, binding.extraFineRangeBar.rangeBar);
            saveSetting(GrindSize.FINE, binding.fineRangeBar.rangeBar);
            saveSetting(GrindSize.MEDIUM_FINE, binding.mediumFineRangeBar.rangeBar);
            saveSetting(GrindSize.MEDIUM, binding.mediumRangeBar.rangeBar);
            saveSetting(GrindSize.MEDIUM_COARSE, binding.mediumCoarseRangeBar.rangeBar);
            saveSetting(GrindSize.COARSE, binding.coarseRangeBar.rangeBar);
            // The grinder is written before its settings, so each setting saved below refers to
            // the stored grinder.
            grinderRepo.getGrinderDao().createOrUpdate(grinder);
            if (grinderSettings != null) {
                for (GrinderSetting item : grinderSettings) {
                    item.setGrinder(grinder);
                    grinderRepo.getGrinderSettingDao().createOrUpdate(item);
                }
            }
            Toast.makeText(getAppContext(), R.string.grinderSaved, Toast.LENGTH_LONG).show();
            BrewUtils.hideKeyboard(getAppContext(), binding.stepCountEditText);
            Navigation.findNavController(binding.getRoot()).navigate(R.id.action_nav_grinder_edit_fragment_to_nav_grinder_list_fragment);
        }catch (Throwable throwable){
            BrewUtils.showErrorToast(getAppContext());
            BrewUtils.logException(throwable);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enable shared element transitions
        setSharedElementEnterTransition(createSharedElementTransition());
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.action_bar_fragment_generic_save, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEditGrinderBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindListeners();
        // The repository must exist before loadGrinder, because the settings task it schedules and
        // the save both use it.
        grinderRepo = new DatabaseHelper(getAppContext());
        loadGrinder();
    }

    public void showStepInfo(){
        try {
            new AlertDialog.Builder(requireContext())
                    .setMessage(R.string.grinderStepInfoDialogDesc)
                    .setPositiveButton(R.string.ok, null)
                    .show();
        }catch (Throwable throwable){
            BrewUtils.showErrorToast(getAppContext());
            BrewUtils.logException(throwable);
        }
    }
}
