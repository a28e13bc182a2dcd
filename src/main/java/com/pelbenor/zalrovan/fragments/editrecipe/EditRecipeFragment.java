/*
 * Edits a recipe's settings and ordered step list, then writes them to Firestore. The recipe
 * arrives as an activity intent extra in loadFromIntent, is snapshotted, filled with defaults and
 * shown. Amounts, temperature, grind size and name or note are changed through EditTextActivity
 * via result launchers. Steps come back through the activity-scoped view model or are removed by
 * DeleteStepTask, and each such change runs through updateSteps, which notifies the adapter and
 * recounts the total time. Saving writes the recipe and one step-list document and then opens the
 * recipe list; leaving without saving writes the snapshot back.
 */
package com.pelbenor.zalrovan.fragments.editrecipe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.edit.BaseActivityFragment;
import app.binding.EditRecipeBinding;
import app.zalrovan.feature.RecipeSnapshot;
import app.zalrovan.hashtag.HashtagFragment;
import app.zalrovan.list.RecipeStepAdapter;

import com.pelbenor.zalrovan.EditTextActivity;
import com.pelbenor.zalrovan.MainActivity;
import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.component.WrapContentLinearLayoutManager;
import com.pelbenor.zalrovan.entity.Recipe;
import com.pelbenor.zalrovan.entity.RecipeStep;
import com.pelbenor.zalrovan.entity.RecipeStepJson;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.CoffeeType;
import com.pelbenor.zalrovan.util.DisplayType;
import com.pelbenor.zalrovan.util.EditableTextType;
import com.pelbenor.zalrovan.util.GrindSize;
import com.pelbenor.zalrovan.util.HeatUnit;
import com.pelbenor.zalrovan.util.NumberPickerType;
import com.pelbenor.zalrovan.util.RecipeStepType;
import com.pelbenor.zalrovan.util.SubCoffeeType;
import com.pelbenor.zalrovan.util.WeightVolumeUnit;
import com.google.android.material.transition.MaterialArcMotion;
import com.google.android.material.transition.MaterialContainerTransform;
import com.google.android.material.transition.MaterialElevationScale;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.SetOptions;

import model.StepResult;

import viewmodel.EditRecipeViewModel;

import listener.StepActions;

import grinder.GrindSizeDescriber;

import decoration.ItemDividers;

import drag.DragHelper;

import mapper.EntityMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class EditRecipeFragment extends BaseActivityFragment<MainActivity> {
    EditRecipeBinding binding;
    HashtagFragment hashTagFragment;
    boolean isDefault;
    RecipeStepAdapter stepAdapter;
    /**
     * Replaced by the intent's recipe in loadFromIntent; prepareRecipe creates a new one if that
     * extra was null.
     */
    Recipe recipe = new Recipe();
    GrindSizeDescriber grindSizeDescriber;
    WeightVolumeUnit weightVolumeUnit;
    HeatUnit heatUnit;
    /**
     * The same list object is handed to the adapter and to DragHelper, so any change here must be
     * followed by an adapter notification, normally through updateSteps.
     */
    List<RecipeStep> recipeSteps = new ArrayList<>();
    RecipeStepJson recipeStepJson = new RecipeStepJson();
    /**
     * saveRecipe deletes every id in this set from the step collection after writing the step
     * list.
     */
    Set<String> deletedStepIds = new LinkedHashSet<>();
    /**
     * When set, prepareRecipe appends the clone suffix to the name and saveRecipe clears the ids,
     * like count and shared flag so that new documents are created.
     */
    boolean isClone = false;
    /**
     * Filled by readFromRecipe before prepareRecipe alters the recipe; exit(false) calls
     * writeToRecipe on it.
     */
    RecipeSnapshot changeTracker;

    ActivityResultLauncher<Intent> nameNoteLauncher;
    ActivityResultLauncher<Intent> amountLauncher;
    ActivityResultLauncher<Intent> temperatureLauncher;
    ActivityResultLauncher<Intent> grindSizeLauncher;

    EditRecipeViewModel viewModel;

    /**
     * AndroidX requires registerForActivityResult before the fragment is created, which the
     * constructor satisfies. Every callback acts only on RESULT_OK with extras present.
     */
    public EditRecipeFragment() {

        nameNoteLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onStepEditResult(result)
        );
        amountLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onAmountResult(result)
        );

        temperatureLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        Intent data = result.getData();

                        if (result.getResultCode() == Activity.RESULT_OK && data.getExtras() != null) {
                            applyTemperatureFromIntent(data);
                        }
                    }
                }
        );

        grindSizeLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        Intent data = result.getData();

                        if (result.getResultCode() == Activity.RESULT_OK && data.getExtras() != null) {
                            applyGrindSizeFromIntent(data);
                        }
                    }
                }
        );
    }

    /**
     * Static entry point so code holding a fragment instance can open the step editor for an
     * existing step.
     */
    public static void editStep(EditRecipeFragment fragment, View view, Integer position) {
        fragment.editOrAddStep(view, position);
    }

    /**
     * Coffee is always labelled in grams, while water uses the selected weight or volume unit. The
     * grind description arrives through a callback and may hide its text view.
     */
    private void updateSummaryTexts() {
        binding.coffeeAmountTextView.setText(recipe.getCoffeeAmount() + WeightVolumeUnit.GRAM.getDisplaySymbol(activity));
        binding.waterAmountTextView.setText(recipe.getWaterAmount() + weightVolumeUnit.getDisplaySymbol(activity));

        binding.tempAmountTextView.setText(recipe.getHeatAmount() + heatUnit.getDisplaySymbol());

        binding.grindSizeAmountTextView.setText(BrewUtils
                .getGrindSizeLabel(getResources(), recipe.getGrindSize()));

        grindSizeDescriber.describe(recipe.getGrindSize(), this::showGrindDescription);
    }

    /**
     * Negative amounts are ignored; zero is accepted.
     */
    private void applyCoffeeAmount(double newAmount) {
        if (newAmount < 0.0) {
            return;
        }

        recipe.setCoffeeAmount(newAmount);
        updateSummaryTexts();
    }

    /**
     * A missing grind size leaves the recipe unchanged.
     */
    private void applyGrindSize(GrindSize newGrindSize) {
        if (newGrindSize == null) {
            return;
        }

        recipe.setGrindSize(newGrindSize);
        updateSummaryTexts();
    }

    private void applyHeatAmount(int newTemperature) {
        if (newTemperature < 0) {
            return;
        }

        recipe.setHeatAmount(newTemperature);
        updateSummaryTexts();
    }

    /**
     * A blank note hides the note view instead of showing empty text.
     */
    private void updateNameAndNote() {
        binding.recipeText.setText(String.valueOf(recipe.getName()));
        if (!BrewUtils.isBlank(recipe.getNote())) {
            binding.notesEditTextView.setText(recipe.getNote());
            binding.notesEditTextView.setVisibility(View.VISIBLE);
        } else {
            binding.notesEditTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Sums step durations, for example 30 and 90 seconds giving 120, which BrewUtils.formatSeconds
     * turns into the shown text.
     */
    private void updateTotalDuration() {
        if (recipeSteps != null) {
            int totalSeconds = 0;

            for (RecipeStep recipeStep : recipeSteps) {
                totalSeconds += recipeStep.getDuration();
            }

            binding.totalTimeText.setText(BrewUtils.formatSeconds(totalSeconds));
        }
    }

    private void applyWaterAmount(int newWaterAmount) {
        if (newWaterAmount < 0) {
            return;
        }

        recipe.setWaterAmount(newWaterAmount);
        updateSummaryTexts();
    }
    /**
     * Must run before prepareRecipe so the snapshot holds the recipe as received, before the
     * defaults and clone suffix are applied.
     */
    private void startChangeTracking() {
        changeTracker = new RecipeSnapshot(recipe);
        changeTracker.readFromRecipe();
    }

    /**
     * Shared-element entry lasts 400 ms and follows an arc path.
     */
    private MaterialContainerTransform createEnterTransition() {
        MaterialContainerTransform transform = new MaterialContainerTransform();
        transform.setDuration(400L);
        transform.setPathMotion(new MaterialArcMotion());
        return transform;
    }

    private MaterialElevationScale createExitTransition() {
        MaterialElevationScale scale = new MaterialElevationScale(false);
        scale.setDuration(400L);
        return scale;
    }

    /**
     * The position is wrapped in a one-element array; DeleteStepTask removes the step and notifies
     * the adapter.
     */
    private void deleteStep(int position) {
        BrewUtils.insertAll(new DeleteStepTask(this), new Integer[]{position});
    }

    /**
     * A null position means a new step is being added. The clicked view is passed as a shared
     * element named shared_step_root.
     */
    private void editOrAddStep(View view, Integer position) {
        RecipeStep step;
        if (position != null) {
            step = recipeSteps.get(position);
        } else {
            step = null;
        }
        Bundle bundle = new Bundle();
        Map<View, String> sharedElements = new HashMap<>();
        sharedElements.put(view, "shared_step_root");
        FragmentNavigator.Extras extras = new FragmentNavigator.Extras(sharedElements);
        // Only an existing step sends its data and its index.
        if (step != null) {
            bundle.putSerializable("step", step);
            bundle.putInt("position", position);
        }
        // The step screens need the coffee type; without it an error is shown and navigation
        // returns to the menu.
        if (activity.coffeeType != null) {
            bundle.putSerializable("coffeeType", activity.coffeeType);
        } else {
            BrewUtils.logMessage("editOrAddNewStep coffeeType null");
            BrewUtils.showErrorToastOnUiThread(activity);
            Navigation.findNavController(binding.getRoot()).navigate(R.id.nav_menu_fragment);
            return;
        }
        bundle.putSerializable("recipe", recipe);
        // Remaining water is sent, not the total. When editing, the edited step's own water counts
        // as remaining.
        bundle.putInt("waterAmount", getRemainingWaterAmount() + (step != null ? step.getAmountIfWater() : 0));
        // Editing opens the edit-step selection screen with the step's type, while adding opens
        // the step selection list.
        if (step != null) {
            bundle.putSerializable("recipeStepType", step.getRecipeStepType());
            Navigation.findNavController(binding.getRoot()).navigate(R.id.nav_edit_step_selection_fragment, bundle, null, extras);
        } else {
            Navigation.findNavController(binding.getRoot()).navigate(R.id.nav_step_selection_list_fragment, bundle, null, extras);
        }
    }

    /**
     * Fills gaps with defaults: coffee 16.0 and water 200.0 when zero or less, heat 92 only when
     * negative, so 0 is kept. A missing grind size becomes MEDIUM, and a blank name falls back to
     * the coffee type's label.
     */
    private void prepareRecipe() {
        if (recipe == null) {
            recipe = new Recipe();
        } else {
            // Clears the changed flag that saveRecipe later checks before writing the recipe
            // document.
            recipe.setChanged(false);
        }
        if (isClone) {
            recipe.setName(recipe.getName() + " " + getString(R.string.clone));
        }
        if (recipe.getCoffeeAmount() <= 0.0) {
            recipe.setCoffeeAmount(16.0);
        }
        if (recipe.getWaterAmount() <= 0.0) {
            recipe.setWaterAmount(200.0);
        }
        if (recipe.getHeatAmount() < 0) {
            recipe.setHeatAmount(92);
        }
        if (recipe.getCoffeeType() == null) {
            recipe.setCoffeeType(activity.coffeeType);
        }
        if (recipe.getGrindSize() == null) {
            recipe.setGrindSize(GrindSize.MEDIUM);
        }
        if (BrewUtils.isBlank(recipe.getName())) {
            recipe.setName(getString(activity.coffeeType.getIconTextId()));
        }
        if (BrewUtils.isBlank(recipe.getNote())) {
            recipe.setNote("");
        }
        // Convert the stored temperature into the unit currently selected
        HeatUnit storedHeatUnit = HeatUnit.getSafeValueOf(recipe.getHeatUnit());
        // The unit field is switched to the selected unit first, and the amount is converted from
        // the unit captured above, so amount and unit agree afterwards.
        recipe.setHeatUnit(heatUnit.getSymbol());
        recipe.setHeatAmount(BrewUtils.convertTemperature(storedHeatUnit, heatUnit, recipe.getHeatAmount()));
    }

    private DividerItemDecoration createDivider() {
        return (DividerItemDecoration) ItemDividers.create(activity, 1, R.drawable.recycler_view_divider_v2);
    }

    /**
     * Order matters here: snapshot, defaults, views, then loading the steps and the hashtags. Any
     * failure only shows an error toast.
     */
    private void loadFromIntent() {
        try {
            grindSizeDescriber = new GrindSizeDescriber(activity);
            if (activity.getIntent().getExtras() != null) {
                recipe = (Recipe) activity.getIntent().getExtras().getSerializable("recipe");
                // Each extra is removed from the activity intent after it is read.
                activity.getIntent().removeExtra("recipe");
                isClone = activity.getIntent().getExtras().getBoolean("clone");
                activity.getIntent().removeExtra("clone");
                isDefault = activity.getIntent().getExtras().getBoolean("isDefault");
                activity.getIntent().removeExtra("isDefault");
                startChangeTracking();
                prepareRecipe();
                updateViews();
                // Only a recipe with an id loads its steps through EditRecipeLoadTask; a new
                // recipe starts with no steps.
                if (!BrewUtils.isBlank(recipe.getId())) {
                    BrewUtils.insertAll(new EditRecipeLoadTask(this), new String[]{recipe.getId()});
                }
                setupHashTagFragment();
            }
        } catch (Throwable e) {
            BrewUtils.showErrorToastOnUiThread(activity.getApplicationContext(), activity);
        }
    }

    /**
     * Recipe water minus the water already used by steps. Example: 200 total and steps of 50 and
     * 100 leave 50 for a new step, while editing the 100 step sends 150.
     */
    private int getRemainingWaterAmount() {
        int stepWater = 0;
        for (RecipeStep step : recipeSteps) {
            stepWater += step.getAmountIfWater();
        }
        // The cast drops the fraction of the recipe water before subtracting, so 200.5 counts as
        // 200.
        return (int) recipe.getWaterAmount() - stepWater;
    }

    /**
     * Puts a new hashtag fragment into its container, seeded with the recipe's tags; failures are
     * only logged.
     */
    private void setupHashTagFragment() {
        try {
            hashTagFragment = new HashtagFragment();
            hashTagFragment.setHashTags(recipe.getHashTags());
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.hashtagFragmentContainer, hashTagFragment);
            transaction.commit();
        } catch (Throwable e) {
            BrewUtils.logException(e);
        }
    }

    /**
     * Exact equality check. Steps of 50 and 150 match 200.0, while a total of 199 makes
     * onSaveSelected ask for confirmation.
     */
    private boolean isWaterAmountConsistent() {
        double stepWater = 0.0;
        for (int i = 0; i < recipeSteps.size(); i++) {
            stepWater += (double) recipeSteps.get(i).getAmountIfWater();
        }
        return stepWater == recipe.getWaterAmount();
    }

    private void notifyStepMovedDown(int position) {
        stepAdapter.notifyItemMoved(position, position + 1);
    }

    private void notifyStepMovedUp(int position) {
        stepAdapter.notifyItemMoved(position, position - 1);
    }

    private void onStepEditResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK && data.getExtras() != null) {
            applyNameNoteFromIntent(data);
        }
    }

    private void onAmountResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK && data.getExtras() != null) {
            applyAmountsFromIntent(data);
        }
    }

    private void onNameClicked(View view) {
        openNameNoteEditor();
    }

    /**
     * Posted by scrollToTopDelayed rather than called directly.
     */
    private void scrollToTop() {
        binding.scrollView.scrollTo(0, 0);
        binding.scrollView.pageScroll(View.FOCUS_UP);
        binding.scrollView.smoothScrollTo(0, 0);
    }

    /**
     * New steps are appended, so the insert is reported at the last index. Decorations are
     * invalidated so the dividers are redrawn.
     */
    private void onStepAdded() {
        binding.processListView.invalidateItemDecorations();
        stepAdapter.notifyItemInserted(stepAdapter.getItemCount() - 1);
    }

    private void onStepChanged(StepResult result) {
        stepAdapter.notifyItemChanged(result.getPosition().intValue());
    }

    /**
     * A position of 0 or more replaces that step in place, while a null or negative position
     * appends it; both cases scroll to the top.
     */
    private void onStepResult(StepResult result) {
        if (result != null) {
            if (result.getPosition() != null && result.getPosition().intValue() >= 0) {
                recipeSteps.set(result.getPosition(), result.getStep());
                updateSteps(() -> onStepChanged(result), true);
            } else {
                recipeSteps.add(result.getStep());
                updateSteps(() -> onStepAdded(), true);
            }
            // Resetting the value keeps LiveData from handing the same result to the observer
            // registered on the next onCreateView, which would apply it twice.
            viewModel.getStepResult().setValue(null);
        }
    }

    /**
     * Method reference target for the dialog's negative button.
     */
    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private void showGrindDescription(String description) {
        if (!BrewUtils.isBlank(description)) {
            binding.grindSizeClickCountTextView.setText(description);
            binding.grindSizeClickCountTextView.setVisibility(View.VISIBLE);
        } else {
            binding.grindSizeClickCountTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps only when the step is not already last, for example position 1 of 3 with position 2;
     * the move is reported in either case.
     */
    private void moveStepDown(int position) {
        if (position < recipeSteps.size() - 1) {
            Collections.swap(recipeSteps, position, position + 1);
        }
        updateSteps(() -> notifyStepMovedDown(position), false);
    }

    /**
     * Swaps only when the step is not already first.
     */
    private void moveStepUp(int position) {
        if (position > 0) {
            Collections.swap(recipeSteps, position, position - 1);
        }
        updateSteps(() -> notifyStepMovedUp(position), false);
    }

    /**
     * Each amount is applied only when its extra is present, so the default values are never used;
     * the apply methods still ignore negatives.
     */
    private void applyAmountsFromIntent(Intent data) {
        if (data.hasExtra("waterAmount")) {
            applyWaterAmount(data.getIntExtra("waterAmount", 0));
        }
        if (data.hasExtra("coffeeAmount")) {
            applyCoffeeAmount(data.getDoubleExtra("coffeeAmount", 0.0));
        }
    }

    private void applyGrindSizeFromIntent(Intent data) {
        if (data.hasExtra("grindSize")) {
            applyGrindSize((GrindSize) data.getSerializableExtra("grindSize"));
        }
    }

    /**
     * Name and note are taken exactly as returned, then shown through updateNameAndNote.
     */
    private void applyNameNoteFromIntent(Intent data) {
        recipe.setName(data.getStringExtra("name"));
        recipe.setNote(data.getStringExtra("note"));
        updateNameAndNote();
    }

    private void applyTemperatureFromIntent(Intent data) {
        if (data.hasExtra("temp")) {
            applyHeatAmount(data.getIntExtra("temp", 50));
        }
    }

    /**
     * Wires the add-step, name, amount, temperature and grind areas to their handlers.
     */
    private void setupClickListeners() {
        binding.addNewStepButtonContainer.setOnClickListener(this::onAddStepClicked);
        binding.recipeNameClickPlaceHolder.setOnClickListener(view -> onNameClicked(view));
        binding.coffeeAmountContainer.setOnClickListener(this::onCoffeeClicked);
        binding.waterAmountContainer.setOnClickListener(this::onWaterClicked);
        binding.heatContainer.setOnClickListener(this::onTemperatureClicked);
        binding.grindSizeContainer.setOnClickListener(this::onGrindSizeClicked);
    }

    /**
     * Reached from onSaveSelected or from the water confirmation dialog. Ends with exit(true), so
     * the snapshot is not restored.
     */
    private void saveRecipe() {
        SubCoffeeType subType = null;
        // With the ids cleared, the branches below request new documents with generated ids.
        if (isClone) {
            recipe.setId(null);
            recipe.setLikeCount(0L);
            recipe.setShared(false);
            recipeStepJson.setId(null);
        }
        // Name and note are read from the views, not from the recipe fields.
        recipe.setName(binding.recipeText.getText().toString());
        recipe.setNote(binding.notesEditTextView.getText().toString());
        recipe.setLanguage(Locale.getDefault().getLanguage());
        recipe.setHeatUnit(heatUnit.getSymbol());
        // An AeroPress recipe is UPRIGHT unless any step is INVERT, which makes it INVERTED; other
        // coffee types get no sub type.
        if (activity.coffeeType == CoffeeType.AEROPRESS) {
            subType = SubCoffeeType.UPRIGHT;
        }
        int totalDuration = 0;
        for (RecipeStep step : recipeSteps) {
            totalDuration += step.getDuration();
            if (activity.coffeeType == CoffeeType.AEROPRESS && step.getRecipeStepType() == RecipeStepType.INVERT) {
                subType = SubCoffeeType.INVERTED;
            }
        }
        recipe.setSubType(subType);
        recipe.setUserId(BrewUtils.getOrCreateUserId(activity));
        recipe.setTotalDuration(totalDuration);
        recipe.setDefault(false);
        // Truncated integer ratio: 200 water over 16 coffee is 12.5, stored as 12.
        recipe.setRatio((int) (recipe.getWaterAmount() / recipe.getCoffeeAmount()));
        BaseActivityFragment.sCloudDatabase.clearUpdateTime(recipe);
        DocumentReference recipeDocument;
        // Firestore's document() without a path returns a reference with a new generated id. That
        // id is written back to the recipe so the step document can point to it.
        if (!BrewUtils.isBlank(recipe.getId())) {
            recipeDocument = BaseActivityFragment.sCloudDatabase.recipeRef.document(recipe.getId());
        } else {
            recipeDocument = BaseActivityFragment.sCloudDatabase.recipeRef.document();
        }
        recipe.setId(recipeDocument.getId());
        if (hashTagFragment != null) {
            recipe.setHashTags(hashTagFragment.getHashTags());
        }
        // The recipe document is written only when the changed flag, cleared in prepareRecipe, is
        // set by now.
        if (recipe.isChanged()) {
            Map data = (Map) EntityMapper.toMap(recipe);
            // With a merge write, omitted fields keep their stored values, so the stored like
            // count is not overwritten.
            if (recipe.getLikeCount() > 0L) {
                data.remove("likeCount");
            }
            // Search keywords: words of the name, the ratio and the hash tags
            Set searchTerms = new LinkedHashSet<>(BrewUtils.getSearchTerms(recipe.getName()));
            // The ratio is added as text, for example "12". The LinkedHashSet drops duplicates and
            // keeps insertion order, and nameArr is written only when terms exist.
            searchTerms.add(String.valueOf(recipe.getRatio()));
            if (recipe.getHashTags() != null) {
                searchTerms.addAll(BrewUtils.getPrefixesOfAll(recipe.getHashTags()));
            }
            if (!searchTerms.isEmpty()) {
                data.put("nameArr", new ArrayList<>(searchTerms));
            }
            recipeDocument.set(data, SetOptions.merge());
        }
        // The delete set is copied before the writes.
        Set<String> idsToDelete = new LinkedHashSet<>();
        idsToDelete.addAll(deletedStepIds);
        // The step list is rebuilt in display order with 1-based sequence numbers, so three steps
        // get 1, 2 and 3.
        recipeStepJson.getRecipeSteps().clear();
        int sequence = 0;
        while (sequence < recipeSteps.size()) {
            RecipeStep step = recipeSteps.get(sequence);
            sequence++;
            step.setSequence(sequence);
            recipeStepJson.getRecipeSteps().add(step);
        }
        DocumentReference stepsDocument;
        // The same rule as the recipe id applies: reuse the stored id or generate a new one.
        if (!BrewUtils.isBlank(recipeStepJson.getId())) {
            stepsDocument = BaseActivityFragment.sCloudDatabase.recipeStepJsonRef.document(recipeStepJson.getId());
        } else {
            stepsDocument = BaseActivityFragment.sCloudDatabase.recipeStepJsonRef.document();
        }
        recipeStepJson.setId(stepsDocument.getId());
        // Links the step document to the recipe and the user.
        recipeStepJson.setRecipeId(recipe.getId());
        recipeStepJson.setUserId(BrewUtils.getOrCreateUserId(activity));
        stepsDocument.set(recipeStepJson, SetOptions.merge());
        // None of these writes or deletes is awaited before the toast and navigation.
        for (String id : idsToDelete) {
            BaseActivityFragment.sCloudDatabase.recipeStepRef.document(id).delete();
        }
        Toast.makeText(getActivity(), R.string.recipeSaved, Toast.LENGTH_SHORT).show();
        BrewUtils.hideKeyboard(activity, binding.recipeText);
        exit(true);
    }

    /**
     * The coffee type icon requires a non-null coffee type, which prepareRecipe supplies from the
     * activity when missing.
     */
    private void updateViews() {
        updateSummaryTexts();
        updateNameAndNote();
        binding.includedMethod.methodImageView.setImageResource(recipe.getCoffeeType().getIconId());
    }

    /**
     * Without a snapshot, edits made to the recipe object stay in place.
     */
    private void restoreChanges() {
        if (changeTracker != null) {
            changeTracker.writeToRecipe();
        }
    }

    /**
     * Posting queues the scroll on the scroll view rather than running it during the current list
     * change.
     */
    private void scrollToTopDelayed() {
        binding.scrollView.post(() -> scrollToTop());
    }

    /**
     * The adapter is created before loadFromIntent, which may start EditRecipeLoadTask.
     */
    private void initView() {
        setToolbarElevation(activity.appBarElevation);
        setupRecyclerView();
        loadFromIntent();
    }

    /**
     * The view model is scoped to the activity, so another fragment of the same activity can post
     * a step result here. The observer follows the view lifecycle.
     */
    private void setupViewModel() {
        viewModel = new ViewModelProvider(requireActivity()).get(EditRecipeViewModel.class);
        viewModel.getStepResult().observe(getViewLifecycleOwner(), result -> onStepResult(result));
    }

    /**
     * The adapter receives the live step list plus delete and move callbacks, and DragHelper
     * reorders the same list.
     */
    private void setupRecyclerView() {
        stepAdapter = new RecipeStepAdapter(activity, recipeSteps, new StepActions(this), position -> deleteStep(position),
                position -> moveStepUp(position), position -> moveStepDown(position),
                null, DisplayType.EDIT, activity.coffeeType);
        binding.processListView.setAdapter(stepAdapter);
        binding.processListView.setLayoutManager(new WrapContentLinearLayoutManager(requireContext()));
        binding.processListView.addItemDecoration(createDivider());
        DragHelper.create(stepAdapter, recipeSteps, DragHelper.Orientation.VERTICAL).attachToRecyclerView(binding.processListView);
        binding.scrollView.setHorizontalScrollBarEnabled(false);
    }

    /**
     * Yes saves despite the water mismatch; No just closes the dialog.
     */
    private void showInconsistentWaterDialog() {
        new AlertDialog.Builder(getActivity()).setMessage(R.string.inconsistentWaterAmountConfirmationMessage)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    EditRecipeFragment.this.saveRecipe();
                } catch (Throwable e) {
                    BrewUtils.logException(e);
                    BrewUtils.showErrorToastOnUiThread(EditRecipeFragment.this.activity);
                }
            }
        }).setNegativeButton(R.string.no, (dialog, which) -> cancelDialog(dialog, which)).show();
    }

    /**
     * Sends the current heat amount, already in the selected unit.
     */
    public void onTemperatureClicked(View view) {
        Intent intent = new Intent(getContext(), EditTextActivity.class);
        intent.putExtra("editType", EditableTextType.TEMPERATURE.toString());
        intent.putExtra("temp", recipe.getHeatAmount());
        temperatureLauncher.launch(intent);
    }

    public void onAddStepClicked(View view) {
        editOrAddStep(binding.addNewStepButtonContainer, null);
    }

    public void onWaterClicked(View view) {
        openAmountPicker(NumberPickerType.WATER);
    }

    public void onCoffeeClicked(View view) {
        openAmountPicker(NumberPickerType.COFFEE);
    }

    public void onGrindSizeClicked(View view) {
        try {
            Intent intent = new Intent(getContext(), EditTextActivity.class);
            intent.putExtra("editType", EditableTextType.GRIND_SIZE.toString());
            intent.putExtra("grindSize", recipe.getGrindSize());
            grindSizeLauncher.launch(intent);
        } catch (Throwable e) {
            BrewUtils.showErrorToastOnUiThread(activity);
            BrewUtils.logException(e);
        }
    }

    /**
     * Water is sent as an int, so 200.7 is passed as 200.
     */
    public void openAmountPicker(NumberPickerType type) {
        Intent intent = new Intent(getContext(), EditTextActivity.class);
        intent.putExtra("editType", EditableTextType.WATER_COFFEE_AMOUNT.toString());
        intent.putExtra("pickerType", type.toString());
        intent.putExtra("coffeeAmount", recipe.getCoffeeAmount());
        intent.putExtra("waterAmount", (int) recipe.getWaterAmount());
        amountLauncher.launch(intent);
    }

    // Applies a change to the step list, then refreshes the total time
    void updateSteps(Runnable action, boolean scrollToTop) {
        action.run();
        // Runs after the action so the total reflects the changed list, including changes made
        // before updateSteps was called.
        updateTotalDuration();
        if (scrollToTop) {
            scrollToTopDelayed();
        }
    }

    public void navigateBack() {
        exit(false);
    }

    /**
     * Saving is refused while the loading indicator shows or when there are no steps. A water
     * mismatch asks for confirmation first, and any failure is logged and shown as an error toast.
     */
    @Override
    public void onSaveSelected() {
        try {
            if (binding.loadingProgress.getVisibility() == View.VISIBLE) {
                Toast.makeText(getActivity(), R.string.stillLoading, Toast.LENGTH_LONG).show();
                return;
            }
            if (recipeSteps.isEmpty()) {
                Toast.makeText(getActivity(), R.string.recipeStepEmpty, Toast.LENGTH_LONG).show();
                return;
            }
            if (!isWaterAmountConsistent()) {
                showInconsistentWaterDialog();
                return;
            }
            saveRecipe();
        } catch (Throwable e) {
            BrewUtils.logException(e);
            BrewUtils.showErrorToastOnUiThread(activity);
        }
    }

    /**
     * The units are read here, before the view exists, because prepareRecipe and
     * updateSummaryTexts use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSharedElementEnterTransition(createEnterTransition());
        setExitTransition(createExitTransition());
        setHasOptionsMenu(true);
        heatUnit = HeatUnit.getSafeValueOf(BrewUtils.getTemperatureUnitSymbol(activity));
        weightVolumeUnit = WeightVolumeUnit.getSafeValueOf(BrewUtils.getWeightVolumeUnitSymbol(activity));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.action_bar_fragment_generic_save, menu);
    }

    /**
     * The observer is registered on every call because each view has its own lifecycle owner. An
     * existing binding is returned as it is, so the listeners and loadFromIntent run only once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setupViewModel();
        if (binding != null) {
            return binding.getRoot();
        }
        binding = EditRecipeBinding.inflate(inflater, container, false);
        setupClickListeners();
        initView();
        setToolbarElevation(activity.appBarElevation);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            navigateBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A saved exit goes to the recipe list; any other exit restores the snapshot and navigates up.
     */
    void exit(boolean saved) {
        setToolbarElevation(0.0F);
        NavController navController = Navigation.findNavController(binding.getRoot());
        if (saved) {
            navController.navigate(R.id.action_nav_edit_recipe_fragment_to_nav_recipe_list_fragment);
        } else {
            restoreChanges();
            navController.navigateUp();
        }
    }

    /**
     * Sends the current name and note; the result is handled by onStepEditResult.
     */
    public void openNameNoteEditor() {
        Intent intent = new Intent(getContext(), EditTextActivity.class);
        intent.putExtra("editType", EditableTextType.RECIPE_NAME_NOTE.toString());
        intent.putExtra("name", recipe.getName());
        intent.putExtra("note", recipe.getNote());
        nameNoteLauncher.launch(intent);
    }
}
