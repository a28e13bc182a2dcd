/*
 * Runs a recipe as a step-by-step brew timer: loadRecipe takes the recipe and its steps from the
 * activity-scoped BrewSharedViewModel, and advanceStep pops steps off the front of recipeSteps
 * while showCurrentStep renders each one and, when playing, starts a CountDownTimer whose ticks
 * update the countdown, total time, pour progress, sounds and the brew notification. The
 * recipeSteps list is shared with the step adapter, so the list on screen always shows the steps
 * still to come. When the list runs out, the brew is saved as a BrewLog, the recipe's brew count
 * is raised and a rating form appears, whose save button updates the same log and rate status.
 */
package com.pelbenor.zalrovan.fragments.runrecipe;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import viewmodel.BrewSharedViewModel;

import com.pelbenor.zalrovan.MainActivity;
import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.component.WrapContentLinearLayoutManager;
import com.pelbenor.zalrovan.entity.Recipe;
import com.pelbenor.zalrovan.entity.RecipeStep;
import com.pelbenor.zalrovan.entity.RecipeStepWrapper;
import com.pelbenor.zalrovan.entity.sqlite.BrewLog;
import com.pelbenor.zalrovan.entity.sqlite.Grinder;
import com.pelbenor.zalrovan.entity.sqlite.GrinderSetting;
import com.pelbenor.zalrovan.entity.sqlite.RecipeRateStatus;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.DisplayType;
import com.pelbenor.zalrovan.util.RecipeStepType;
import com.pelbenor.zalrovan.util.WeightVolumeUnit;

import app.zalrovan.feature.AnalyticsLogger;

import grinder.GrindSizeDescriber;

import helper.LayoutHelper;

import decoration.ItemDividers;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import notification.BrewNotification;

import com.google.android.material.transition.MaterialSharedAxis;

import app.binding.TimerFragmentBinding;

import app.edit.BaseToolbarFragment;

import app.zalrovan.list.RecipeStepAdapter;

public class RunRecipeFragment extends BaseToolbarFragment<MainActivity> {
    RecipeStep currentStep;
    RecipeStepWrapper stepWrapper;
    Recipe recipe = null;
    GrindSizeDescriber grinderManager;
    AnalyticsLogger analytics;
    /**
     * Milliseconds left in the current step; set from the step duration in showCurrentStep and
     * overwritten on each tick, so a paused timer can be rebuilt from where it stopped.
     */
    long remainingMillis;
    RecipeRateStatus rateStatus;
    CountDownTimer countDownTimer;
    WeightVolumeUnit weightUnit;
    List<RecipeStep> recipeSteps = new ArrayList<>();
    /**
     * Seconds from brew start at which each step begins, keyed by step object; filled once before
     * the first step is removed, so lookups still work after steps leave recipeSteps.
     */
    Map<RecipeStep, Integer> stepStartTimes = new LinkedHashMap<>();
    /**
     * Running water total that already includes the current step's pour, since showCurrentStep
     * adds the amount as soon as the step is shown.
     */
    int waterPoured = 0;
    private MediaPlayer tickSound;
    private MediaPlayer nextSound;
    private MediaPlayer finishSound;
    /**
     * Starts true so nothing counts down until the user presses play; the tick callback checks it
     * to stop itself.
     */
    private boolean paused = true;
    private BrewNotification brewController;
    private MenuItem favouriteItem;
    private TimerFragmentBinding viewBinding;
    private LayoutHelper layoutHelper;
    private RecipeStepAdapter stepAdapter;
    /**
     * Beep when under this many milliseconds remain; lowered by one second per beep, so beeps fall
     * near 3, 2 and 1 seconds left.
     */
    private long nextBeepThresholdMs = 3000;
    /**
     * Plays the next-step sound under 100 ms left, then drops far below zero so it cannot fire
     * again in the same step.
     */
    private long nextSoundThresholdMs = 100;
    BrewLog brewLog = new BrewLog();
    /**
     * -1 means not yet measured; see getCachedStartX.
     */
    private float cachedStartX = -1;
    private int cachedWidth = -1;
    private BrewSharedViewModel viewModel;
    /**
     * Set by leaveScreen so onPause does not start a background notification while the screen is
     * being closed on purpose.
     */
    private boolean navigatingAway = false;
    /**
     * Guarded by this object's lock; tells loadSounds, which runs on a background thread, that
     * onDestroy already ran.
     */
    private boolean soundsReleased = false;
    /**
     * True after the first rating save, so later saves replace this brew's rating in the average
     * instead of adding another rating.
     */
    private boolean rateCounted = false;

    /**
     * Turns the method image upside down once if any remaining step is an invert step; the loop
     * returns on the first match so the rotation is not stacked.
     */
    private void rotateForInvertStep() {
        if (recipeSteps == null) {
            return;
        }
        for (RecipeStep recipeStep : recipeSteps) {
            if (recipeStep.getRecipeStepType() == RecipeStepType.INVERT
                    || recipeStep.getRecipeStepType() == RecipeStepType.DELTER_INVERT) {
                BrewUtils.animateRotation(0f, 180f, 500, viewBinding.includedMethod.methodImageView);

                return;
            }
        }
    }

    private MaterialSharedAxis buildEnterTransition() {
        MaterialSharedAxis transition = new MaterialSharedAxis(MaterialSharedAxis.X, true);
        transition.setDuration(400L);

        return transition;
    }

    /**
     * Order matters: start times must be computed while recipeSteps still holds every step,
     * because advanceStep removes the first one right after.
     */
    private void setupRecipe() {
        if (recipe != null) {
            updateFavouriteIcon();
        }
        updateHeader();
        computeStepStartTimes();
        advanceStep();
    }

    /**
     * A width of 0 is read again on the next call, because the header reports 0 until it has been
     * laid out; only a measured width is kept.
     */
    private int getCachedWidth() {
        if (cachedWidth == -1 || cachedWidth == 0) {
            cachedWidth = viewBinding.waveHeader.getWidth();
        }

        return cachedWidth;
    }

    private float getCachedStartX() {
        if (cachedStartX == -1 || cachedStartX == 0) {
            cachedStartX = viewBinding.waveHeader.getX();
        }

        return cachedStartX;
    }

    /**
     * Handed to the step adapter as a supplier so the list can read the live water total each time
     * it binds.
     */
    private Integer getWaterPoured() {
        return waterPoured;
    }

    /**
     * Creates the players off the main thread, then publishes them under the lock; if onDestroy
     * won the race, the new players are released here instead of being stored.
     */
    private void loadSounds() {
        MediaPlayer finish = MediaPlayer.create(getAppContext(), R.raw.finish);
        MediaPlayer next = MediaPlayer.create(getAppContext(), R.raw.next);
        MediaPlayer tick = MediaPlayer.create(getAppContext(), R.raw.tick);
        synchronized (this) {
            if (soundsReleased) {
                releasePlayer(finish);
                releasePlayer(next);
                releasePlayer(tick);
                return;
            }
            finishSound = finish;
            nextSound = next;
            tickSound = tick;
        }
    }

    /**
     * Called when the view model had no recipe or no steps; logs which part was absent, shows an
     * error toast and navigates back.
     */
    private void logNullRecipe() {
        BrewUtils.logMessage("RunRecipeNULLV2 bölgesi recipeNull?" + (recipe == null) +
                " isEmpty?" + recipeSteps.isEmpty() +
                "recipeStepWrapper null?" + (stepWrapper == null) +
                " recipeId = " + (recipe != null ? recipe.getId() : "Idnull"));
        BrewUtils.showErrorToastOnUiThread(getAppContext(), activity);
        leaveScreen();
    }

    private void pausePlayer(MediaPlayer sound) {
        if (sound != null && sound.isPlaying()) {
            sound.pause();
        }
    }

    /**
     * With steps left, the next one becomes current; with none left the brew is finished and the
     * controls are hidden.
     */
    private void advanceStep() {
        if (recipeSteps.size() > 0) {
            currentStep = recipeSteps.remove(0);
        } else {
            activity.clearKeepScreenOn();
            viewBinding.totalTimerContainer.setVisibility(View.GONE);
            viewBinding.countdownTimer.setVisibility(View.GONE);
            viewBinding.countdownTimerMilis.setVisibility(View.GONE);
            viewBinding.nextButton.setVisibility(View.GONE);
            viewBinding.startButton.setVisibility(View.GONE);
            setWaterLabelsVisibility(View.GONE);
            setBrewLabelsVisibility(View.GONE);
            this.paused = true;
            // The finished case still calls showCurrentStep below with the last step, which adds
            // its water again; subtracting first keeps the total unchanged, and paused = true
            // keeps that call from restarting a countdown.
            if (currentStep != null) {
                waterPoured -= currentStep.getAmountIfWater();
            }
            brewController.stop();
            playSound(finishSound);
            recordBrewStart();
        }
        showCurrentStep();
        stepAdapter.notifyDataSetChanged();
    }

    /**
     * Runs when the last step finishes: copies the recipe into brewLog and saves it, then finds
     * the rate status for this recipe and coffee type and raises its brew count, creating it with
     * a count of 1 if none exists. Any error is logged and the rest of the save is skipped.
     */
    private void recordBrewStart() {
        try {
            viewBinding.brewFinishTextView.setVisibility(View.VISIBLE);
            layoutHelper.reset();
            brewLog.setName(recipe.getName());
            brewLog.setRecipeId(recipe.getId());
            brewLog.setCoffeeAmount(recipe.getCoffeeAmount());
            brewLog.setCoffeeType(recipe.getCoffeeType());
            brewLog.setWaterAmount(recipe.getWaterAmount());
            brewLog.setHeatAmount(recipe.getHeatAmount());
            brewLog.setHeatUnit(recipe.getHeatUnit());
            brewLog.setGrindSize(recipe.getGrindSize());
            brewLog.setNote(recipe.getNote());
            brewLog.setTotalDuration(recipe.getTotalDuration());
            brewLog.setSubType(recipe.getSubType());
            brewLog.setDefault(recipe.isDefault());
            brewLog.setCreateTime(new Date());
            // Grinder name and min/max range are recorded only when a grinder is selected, and the
            // range only when that grinder has a setting for the recipe's grind size.
            Grinder grinder = grinderManager.getSelectedGrinder();

            if (grinder != null) {
                brewLog.setGrinderName(grinder.getName());
                GrinderSetting setting = grinderManager.getGrinderSetting(recipe.getGrindSize());

                if (setting != null) {
                    brewLog.setGrindSizeMin(setting.getMin());
                    brewLog.setGrindSizeMax(setting.getMax());
                }
            }
            sDatabase.getBrewLogDao().createOrUpdate(brewLog);
            rateStatus = sDatabase.getRecipeRateStatusDao().queryBuilder().where().eq("recipeId", recipe.getId()).and().eq(
                    "coffeeType", recipe.getCoffeeType()).queryForFirst();

            if (rateStatus != null) {
                rateStatus.setBrewCount(rateStatus.getBrewCount() + 1);
            } else {
                rateStatus = new RecipeRateStatus();
                rateStatus.setBrewCount(1);
                rateStatus.setCoffeeType(recipe.getCoffeeType());
                rateStatus.setRecipeId(recipe.getId());
            }
            sDatabase.getRecipeRateStatusDao().createOrUpdate(rateStatus);
            // Shows the rating form. onSaveRatingClick uses the rateStatus and
            // brewLog saved here.
            viewBinding.rateRecipeContainer.rootView_.setVisibility(View.VISIBLE);
            analytics.logBrewFinished();
        } catch (Throwable t) {
            BrewUtils.logException(t);
        }
    }

    private void bindClickListeners() {
        viewBinding.rateRecipeContainer.saveRateButton.setOnClickListener(this::onSaveRatingClick);
        viewBinding.nextButton.setOnClickListener(this::onNextStepClick);
        viewBinding.startButton.setOnClickListener(this::onPlayPauseClick);
        viewBinding.countDownContainer.setOnClickListener(this::onPlayPauseClick);
        viewBinding.countdownTimer.setOnClickListener(this::onPlayPauseClick);
        viewBinding.countdownTimerMilis.setOnClickListener(this::onPlayPauseClick);
        // The afterBrew extra is put on the activity's intent before navigating, so the photo
        // screen can read it from there.
        viewBinding.rateRecipeContainer.captureContainer.setOnClickListener(v -> {
            activity.getIntent().putExtra("afterBrew", true);
            Navigation.findNavController(v).navigate(R.id.nav_photo_booth_fragment);
        });
    }

    /**
     * Accumulates positive durations only, so untimed steps start at the same second as the step
     * after them. For durations 30, 0 and 45 the start times are 0, 30 and 30.
     */
    private void computeStepStartTimes() {
        int elapsedSeconds = 0;

        for (RecipeStep step : recipeSteps) {
            stepStartTimes.put(step, elapsedSeconds);

            if (step.getDuration() > 0) {
                elapsedSeconds += step.getDuration();
            }
        }
    }

    /**
     * Renders the current step and adds its water to waterPoured; when the timer is running, a
     * timed step starts its countdown at once and an untimed step pauses so the user must press
     * play or next.
     */
    private void showCurrentStep() {
        if (currentStep != null) {
            // Thresholds are reset per step so each step gets its own countdown beeps and
            // next-step sound.
            nextBeepThresholdMs = 3000L;
            nextSoundThresholdMs = 100L;
            viewBinding.currentProcessIconView.setImageResource(currentStep.getRecipeStepType().getIconId(
                    activity.coffeeType));
            viewBinding.currentProcessNameText.setText(currentStep.getRecipeStepType().getIconTextId());

            if (currentStep.getRecipeStepType() == RecipeStepType.CUSTOM) {
                viewBinding.currentProcessNameText.setText(currentStep.getName());
            }
            viewBinding.currentNoteTextView.setVisibility(View.GONE);
            viewBinding.currentPourTextView.setVisibility(View.GONE);

            if (!BrewUtils.isBlank(currentStep.getDescription())) {
                viewBinding.currentNoteTextView.setVisibility(View.VISIBLE);
                viewBinding.currentNoteTextView.setText(currentStep.getDescription());
            }
            viewBinding.waveHeaderContainer.setVisibility(View.GONE);

            // Slow pours show a progress bar from the water already poured to that total plus this
            // step's amount, which onTick moves along; other pours show a text line with the
            // amount and the running total it leads up to.
            if (currentStep.getRecipeStepType() == RecipeStepType.POUR_WATER && currentStep.isSlowly()) {
                viewBinding.waveHeaderContainer.setVisibility(View.VISIBLE);
                viewBinding.progressStartText.setText(waterPoured + weightUnit.getDisplaySymbol(activity));
                viewBinding.currentProgressText.setText(waterPoured + weightUnit.getDisplaySymbol(activity));
                viewBinding.progressEndText.setText(
                        (waterPoured + currentStep.getAmountIfWater()) + weightUnit.getDisplaySymbol(activity));
            } else if (currentStep.getAmountIfWater() > 0) {
                viewBinding.currentPourTextView.setVisibility(View.VISIBLE);
                String pourWaterDesc = activity.getResources().getString(R.string.pourWaterListViewDescription);
                String slowlyDesc = currentStep.isSlowly() ? activity.getResources().getString(R.string.slowly) : "";
                String desc = pourWaterDesc.replace(
                        "{0}", currentStep.getAmountIfWater() + weightUnit.getDisplaySymbol(activity)).replace(
                        "{1}", slowlyDesc);
                String pourAmountDesc = activity.getResources().getString(R.string.upToAmount).replace("{0}", String.valueOf(
                        (waterPoured + currentStep.getAmountIfWater()) + weightUnit.getDisplaySymbol(activity)));
                viewBinding.currentPourTextView.setText(desc + "\n(" + pourAmountDesc + ")");
            } else if (currentStep.getAmount() > 0 && currentStep.getRecipeStepType() == RecipeStepType.DELTER_PULL_UP) {
                viewBinding.currentPourTextView.setVisibility(View.VISIBLE);
                String pullUpText = activity.getResources().getString(R.string.pullPlungerUpToDesc).replace(
                        "{0}", currentStep.getAmount() + weightUnit.getDisplaySymbol(activity));
                viewBinding.currentPourTextView.setText(pullUpText);
            }

            if (currentStep.getDuration() > 0) {
                viewBinding.countdownTimer.setText(BrewUtils.formatSeconds(currentStep.getDuration()));
                viewBinding.countdownTimerMilis.setText(".0");
            } else {
                // Steps with no duration show an infinity sign and never start a countdown.
                viewBinding.countdownTimer.setText(" ∞ ");
                viewBinding.countdownTimerMilis.setText(" ");
            }
            Integer stepStartTime = stepStartTimes.get(currentStep);
            if (stepStartTime != null) {
                viewBinding.totalTimeText.setText(BrewUtils.formatSeconds(stepStartTime));
                viewBinding.totalTimeMilis.setText(".0");
            }
            // A zero duration gives 0 here, which makes startCountdown advance straight to the
            // next step.
            remainingMillis = currentStep.getDuration() * 1000;
            waterPoured += currentStep.getAmountIfWater();

            if (!paused) {
                if (currentStep.getDuration() > 0) {
                    startCountdown();
                } else {
                    paused = true;
                    updatePlayIcon();
                }
            }
        }
    }

    /**
     * Marks the brew paused and removes the notification; a running timer sees the flag on its
     * next tick and cancels itself.
     */
    private void stopBrew() {
        try {
            paused = true;
            brewController.dismiss();
            updatePlayIcon();
        } catch (Throwable t) {
            BrewUtils.logException(t);
        }
    }

    /**
     * Default recipes hide the favourite item; otherwise the icon reflects the current favourite
     * state. Does nothing until both the menu item and the recipe exist.
     */
    private void updateFavouriteIcon() {
        if (favouriteItem != null && recipe != null) {
            favouriteItem.setVisible(!recipe.isDefault());
            favouriteItem.setIcon(recipe.isFavourite() ? R.drawable.ic_favorite_filled_white : R.drawable.ic_favorite_empty);
        }
    }

    private void updateHeader() {
        updateActionBarTitle();
        viewBinding.includedMethod.methodImageView.setImageResource(recipe.getCoffeeType().getIconId());
        rotateForInvertStep();
    }

    /**
     * Stops, resets and releases a player; null is ignored so players that failed to load or were
     * already cleared are fine.
     */
    private void releasePlayer(MediaPlayer sound) {
        if (sound != null) {
            sound.stop();
            sound.reset();
            sound.release();
        }
    }

    private void updateActionBarTitle() {
        ActionBar bar = activity.getSupportActionBar();

        if (bar != null && recipe != null) {
            bar.setTitle(recipe.getName());
        }
    }

    /**
     * The adapter receives recipeSteps itself, so removals in advanceStep show up after
     * notifyDataSetChanged.
     */
    private void setupStepList() {
        stepAdapter = new RecipeStepAdapter(activity, recipeSteps, null, null, null, null, this::getWaterPoured,
                DisplayType.VIEW, activity.coffeeType);
        viewBinding.processListView.setAdapter(stepAdapter);
        viewBinding.processListView.setLayoutManager(new WrapContentLinearLayoutManager(activity));
        viewBinding.processListView.addItemDecoration(ItemDividers.create(activity, 1, R.drawable.recycler_view_divider_v2));
    }

    /**
     * The view model is scoped to the activity, so it carries the recipe, steps and favourite
     * state set by the previous screen. The step list is copied rather than kept, because this
     * screen removes steps as it runs.
     */
    private void loadRecipe() {
        viewModel = new ViewModelProvider(requireActivity()).get(BrewSharedViewModel.class);
        recipe = viewModel.getRecipe();
        // The recipe screen hands its favourite state and the user's favourites with the recipe.
        if (recipe != null) {
            favouritesStore.setFavourites(viewModel.getFavourites());
            recipe.setFavourite(viewModel.isFavourite());
        }
        stepWrapper = viewModel.getStepWrapper();

        if (stepWrapper != null) {
            if (stepWrapper.getRecipeStepList() != null) {
                recipeSteps.clear();
                recipeSteps.addAll(stepWrapper.getRecipeStepList());
            }
        }

        if (recipe == null || recipeSteps.isEmpty()) {
            logNullRecipe();
        } else {
            setupRecipe();
        }
    }

    /**
     * Builds a new timer from remainingMillis each time, so resuming after a pause continues from
     * the saved time. Pressing play on an untimed step has 0 left and moves straight to the next
     * step.
     */
    private void startCountdown() {
        activity.keepScreenOn();

        if (remainingMillis <= 0L) {
            advanceStep();

            return;
        }
        // A 16 ms tick interval updates the display about once per frame.
        countDownTimer = new CountDownTimer(remainingMillis, 16L) {

            @Override
            public void onFinish() {
                advanceStep();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    // Pausing does not cancel the timer directly; the next tick sees the flag,
                    // stops the tick sound, lets the screen sleep and cancels the timer, leaving
                    // remainingMillis as it was.
                    if (paused) {
                        pausePlayer(tickSound);
                        activity.clearKeepScreenOn();
                        this.cancel();

                        return;
                    }
                    remainingMillis = millisUntilFinished;
                    final int totalSeconds = (int) (millisUntilFinished / 1000);
                    viewBinding.countdownTimer.setText(BrewUtils.formatSeconds(totalSeconds));
                    viewBinding.countdownTimerMilis.setText(BrewUtils.getTenthsSuffix(remainingMillis));
                    // Elapsed time in the step. For a 30 s step with 12000 ms left, elapsed is
                    // 18000 and progress below is 0.6.
                    long elapsedMillis = currentStep.getDuration() * 1000 - remainingMillis;
                    Integer stepStartTime = stepStartTimes.get(currentStep);

                    if (stepStartTime != null) {
                        // Elapsed time is rebuilt from the remaining whole seconds plus the tenths
                        // digit, so the total time clock moves in the same tenths as the
                        // countdown.
                        long segmentMills = currentStep.getDuration() * 1000 - (totalSeconds * 1000 + BrewUtils.getTenthsDigit(
                                remainingMillis) * 100L);
                        final int stepSeconds = (int) (segmentMills / 1000);
                        int totalTime = stepStartTime + stepSeconds;
                        viewBinding.totalTimeText.setText(BrewUtils.formatSeconds(totalTime));
                        viewBinding.totalTimeMilis.setText(BrewUtils.getTenthsSuffix(segmentMills));
                    }
                    float progress = (float) elapsedMillis / (currentStep.getDuration() * 1000);
                    // Moves the pour marker across the header. With width 500, start x 20 and
                    // progress 0.6, the marker sits at x 320.
                    float newX = (getCachedWidth() * progress) + getCachedStartX();
                    viewBinding.progressIconView.setX(newX);
                    int stepWater = (int) (currentStep.getAmountIfWater() * progress);
                    // waterPoured already counts the whole step, so the step is taken out and only
                    // its poured share added back: with a total of 250, a 100 pour and progress
                    // 0.6, this gives 210.
                    int totalLeftWater = (waterPoured - currentStep.getAmountIfWater()) + stepWater;
                    updateWaterLeft(totalLeftWater);
                    viewBinding.currentProgressText.setText(totalLeftWater + weightUnit.getDisplaySymbol(activity));

                    // Both sounds need another step after this one; the last step plays only the
                    // finish sound from advanceStep.
                    if (millisUntilFinished < nextBeepThresholdMs && recipeSteps.size() > 0) {
                        nextBeepThresholdMs -= 1000L;
                        playSound(tickSound);
                    } else if (millisUntilFinished < nextSoundThresholdMs && recipeSteps.size() > 0) {
                        nextSoundThresholdMs -= 10000L;
                        playSound(nextSound);
                    }
                    brewController.update(currentStep, activity.coffeeType, totalSeconds,
                                          remainingMillis, totalLeftWater
                    );
                } catch (Throwable t) {
                    BrewUtils.logException(t);
                    BrewUtils.showErrorToast(getAppContext());
                }
            }
        }.start();
    }

    /**
     * Resuming starts a fresh countdown; pausing only sets the flag and lets the running timer
     * stop itself on its next tick.
     */
    private void togglePlayPause() {
        paused = !paused;

        if (!paused) {
            startCountdown();
        }
        updatePlayIcon();
    }

    private void playSound(MediaPlayer sound) {
        if (sound != null) {
            sound.start();
        }
    }

    /**
     * Hides the water labels when nothing has been poured yet, so a brew that starts with a
     * non-pour step shows no zero amount.
     */
    private void updateWaterLeft(int waterLeft) {
        try {
            if (waterLeft > 0) {
                setWaterLabelsVisibility(View.VISIBLE);
                viewBinding.permanentWaterAmountText.setText(waterLeft + weightUnit.getDisplaySymbol(activity));
            } else {
                setWaterLabelsVisibility(View.GONE);
            }
        } catch (Throwable t) {
            BrewUtils.logException(t);
        }
    }

    private void updatePlayIcon() {
        if (!paused) {
            viewBinding.startButtonImageView.setImageResource(R.drawable.ic_stop_v2);
        } else {
            viewBinding.startButtonImageView.setImageResource(R.drawable.ic_play_v2);
        }
    }

    private void setBrewLabelsVisibility(int visibility) {
        viewBinding.totalTimerIconView.setVisibility(visibility);
        viewBinding.totalTimeText.setVisibility(visibility);
        viewBinding.totalTimeMilis.setVisibility(visibility);
    }

    private void setWaterLabelsVisibility(int visibility) {
        viewBinding.totalWaterAmountContainer.setVisibility(visibility);
        viewBinding.permanentWaterAmountIconView.setVisibility(visibility);
        viewBinding.permanentWaterAmountText.setVisibility(visibility);
    }

    public void onSkipRatingClick(View view) {
    }

    /**
     * Cancels the running timer before advancing, so the old step cannot also finish and skip a
     * second step; if the brew was playing, showCurrentStep starts the new step's timer.
     */
    public void onNextStepClick(View view) {
        if (countDownTimer != null) {
            activity.clearKeepScreenOn();
            countDownTimer.cancel();
        }
        advanceStep();
        updatePlayIcon();
    }

    public void bindFavouriteItem(Menu menu) {
        favouriteItem = menu.findItem(R.id.markFavourite);
        updateFavouriteIcon();
    }

    /**
     * Saves the rating and note on brewLog, then folds the change into the recipe's average. With
     * 4 ratings averaging 3.0 and a first rating of 5 over an old rate of 0, the average becomes
     * (4 × 3.0 + 5) / 5 = 3.4 with 5 ratings. Saving again with 4 keeps the count at 5 and adds
     * the difference of −1: (5 × 3.4 − 1) / 5 = 3.2.
     */
    public void onSaveRatingClick(View view) {
        try {
            double oldRate = brewLog.getRate();
            double ratingDiff = viewBinding.rateRecipeContainer.ratingBar.getRating();
            brewLog.setRate(ratingDiff);
            brewLog.setBrewNote(viewBinding.rateRecipeContainer.brewNoteEditTextView.getText().toString());
            ratingDiff -= oldRate;
            sDatabase.getBrewLogDao().createOrUpdate(brewLog);

            // rateStatus is set only by the save at the end of the brew, so a rating does nothing
            // to the average before the brew has finished.
            if (rateStatus != null) {
                int rateCount = rateStatus.getTotalRateCount();

                if (!rateCounted) {
                    rateCount++;
                }
                double newAverage = (rateStatus.getTotalRateCount() * rateStatus.getRateAverage() + ratingDiff) / rateCount;
                rateStatus.setRateAverage(newAverage);
                rateStatus.setTotalRateCount(rateCount);
                sDatabase.getRecipeRateStatusDao().createOrUpdate(rateStatus);
                rateCounted = true;
                Toast.makeText(activity, R.string.rateSaved, Toast.LENGTH_LONG).show();
                BrewUtils.hideKeyboard(activity, viewBinding.rateRecipeContainer.brewNoteEditTextView);
            }
        } catch (Throwable t) {
            BrewUtils.showErrorToast(activity);
            BrewUtils.logException(t);
        }
    }

    public void onPlayPauseClick(View view) {
        togglePlayPause();
    }

    @Override
    public void onMarkFavouriteSelected(MenuItem item) {
        try {
            // The store flips the recipe's favourite flag, and the icon is then redrawn from the
            // new value.
            favouritesStore.toggleFavourite(recipe);
            item.setIcon(recipe.isFavourite() ? R.drawable.ic_favorite_filled_white : R.drawable.ic_favorite_empty);
        } catch (Throwable t) {
            BrewUtils.logException(t);
            BrewUtils.showErrorToast(getAppContext());
        }
    }

    @Override
    public void leaveScreen() {
        navigatingAway = true;
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigateUp();
    }

    /**
     * The weight unit is read once here and used for every amount this screen shows.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setEnterTransition(buildEnterTransition());
        weightUnit = WeightVolumeUnit.getSafeValueOf(BrewUtils.getWeightVolumeUnitSymbol(activity));
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.action_bar_fragment_generic_mark_fav, menu);
        bindFavouriteItem(menu);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        viewBinding = TimerFragmentBinding.inflate(inflater, container, false);
        layoutHelper = new LayoutHelper(requireContext(), viewBinding);
        bindClickListeners();
        // The banner is loaded into the layout's ad container as soon as the view is inflated.
        activity.mainController.loadBanner(viewBinding.adContainer);

        return viewBinding.getRoot();
    }

    /**
     * stopBrew runs first so the notification is gone before the players are released. Players are
     * released under the lock and the flag set, so a loadSounds still running afterwards releases
     * its own players.
     */
    @Override
    public void onDestroy() {
        stopBrew();
        synchronized (this) {
            soundsReleased = true;
            releasePlayer(tickSound);
            tickSound = null;
            releasePlayer(finishSound);
            finishSound = null;
            releasePlayer(nextSound);
            nextSound = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Stops the brew again on detach, so a fragment detached without being destroyed leaves no
        // notification behind.
        stopBrew();
        super.onDetach();
    }

    @Override
    public void onPause() {
        // When isBrewInBackground is false, leaving the screen pauses the brew. Otherwise a running
        // brew continues as a notification, which onResume dismisses.
        if (!brewController.isBrewInBackground()) {
            paused = true;
            updatePlayIcon();
        } else if (!paused && !navigatingAway) {
            brewController.startNotification();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Removes any notification started by onPause, since the timer is visible on screen again.
        brewController.dismiss();
        super.onResume();
    }

    /**
     * Order matters: the step list needs the adapter set up, and the notification and grinder
     * helpers must exist before loadRecipe can start and finish a brew. Sounds load on a separate
     * thread, so the first steps may run before any sound is ready; playSound skips players that
     * are still null.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupStepList();
        new Thread(this::loadSounds).start();
        analytics = new AnalyticsLogger(getAppContext());
        brewController = new BrewNotification(activity);
        grinderManager = new GrindSizeDescriber(activity);
        loadRecipe();
    }
}
