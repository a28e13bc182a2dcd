/*
 * Edits one recipe step, either a new step of a chosen type or an existing step at a list
 * position, and returns it to the recipe editor. Navigation arguments supply the step type, the
 * step, the recipe, the position and a default water amount. populateForm() fills in default
 * values for new steps and shows only the fields that the type uses. onSaveSelected() checks the
 * input, then saveStep() copies the form into the step and puts a StepResult on the
 * activity-scoped EditRecipeViewModel before going back to the recipe editor.
 */
package com.pelbenor.zalrovan.fragments;

import model.StepResult;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import viewmodel.EditRecipeViewModel;

import app.binding.FragmentStepEditBinding;
import app.edit.BaseActivityFragment;
import app.edit.EditStepSelectionFragmentArgs;

import com.pelbenor.zalrovan.MainActivity;
import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.entity.Recipe;
import com.pelbenor.zalrovan.entity.RecipeStep;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.RecipeStepType;

import com.google.android.material.transition.MaterialArcMotion;
import com.google.android.material.transition.MaterialContainerTransform;
import com.google.android.material.transition.MaterialSharedAxis;

import androidx.navigation.Navigation;

public class EditStepSelectionFragment extends BaseActivityFragment<MainActivity> {
	private RecipeStepType stepType;
	private FragmentStepEditBinding binding;
	private EditRecipeViewModel viewModel;
	private RecipeStep step;
	private Recipe recipe;
	/**
	 * The position is -1 for a new step. Any higher value is the index of the step being edited,
	 * and it is passed back unchanged in the StepResult.
	 */
	private int position;
	private boolean isEditing = false;
	/**
	 * This is the water amount from the navigation arguments, used only as the default amount for
	 * a new POUR_WATER step.
	 */
	private int defaultAmount = 0;
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// The home arrow leaves without saving, so the step is not published to the view
				// model.
				navigateBack();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		setEnterTransition(createEnterTransition());
		setSharedElementEnterTransition(createSharedElementTransition());
	}
	
	private void saveStep() {
		readStepFromForm();
		viewModel.setStepResult(new StepResult(step, position));
		hideKeyboards();
		// The back stack pops to the recipe editor. false keeps that destination, so both this
		// screen and any screens above it are removed.
		Navigation.findNavController(binding.getRoot()).popBackStack(R.id.nav_edit_recipe_fragment, false);
	}
	
	/**
	 * New steps only. Each starts at 30 s, and the type then overrides it. An edited step keeps
	 * its own values.
	 */
	private void applyDurationDefaults() {
		if (!isEditing) {
			step.setDuration(30);
			if (stepType == RecipeStepType.BLOOM) {
				// The bloom amount is three times the recipe's coffee amount, truncated to an int
				// first. For example, 18.5 g becomes 18, which gives 54.
				step.setAmount(((int) recipe.getCoffeeAmount()) * 3);
			} else if (stepType == RecipeStepType.POUR_WATER) {
				step.setAmount(defaultAmount);
				step.setDuration(45);
				step.setSlowly(true);
			} else if (stepType == RecipeStepType.STIR ||
					stepType == RecipeStepType.PRESS ||
					stepType == RecipeStepType.SWIRL ||
					stepType == RecipeStepType.DELTER_PRESSING) {
				step.setDuration(10);
			}
			else if (stepType == RecipeStepType.BREW ||
					stepType == RecipeStepType.ADD_COFFEE ||
					stepType == RecipeStepType.ADD_ICE) {
				step.setDuration(0);
			}
			else if (stepType == RecipeStepType.REMOVE_PLUNGER ||
					stepType == RecipeStepType.PLACE_PLUNGER ||
					stepType == RecipeStepType.INVERT ||
					stepType == RecipeStepType.PLACE_LID ||
					stepType == RecipeStepType.PLACE_PRISMO ||
					stepType == RecipeStepType.DELTER_INVERT ||
					stepType == RecipeStepType.PLACE_HEAT_SILICONE) {
				step.setDuration(5);
			}
			else if (stepType == RecipeStepType.DELTER_PULL_UP) {
				step.setDuration(5);
				step.setAmount(50);
			}
		}
	}
	
	private void setCustomStepViewsVisibility(int visibility) {
		binding.customStepContainer.setVisibility(visibility);
		binding.customStepIcon.setVisibility(visibility);
	}
	
	private void setHintViewsVisibility(int visibility) {
		binding.amountEditContainer.setVisibility(visibility);
		binding.waterAmountIcon.setVisibility(visibility);
	}
	
	private void hideKeyboards() {
		try {
			BrewUtils.hideKeyboard(getContext(), binding.customStepName);
			BrewUtils.hideKeyboard(getContext(), binding.amountEditText);
			BrewUtils.hideKeyboard(getContext(), binding.descriptionEditText);
			BrewUtils.hideKeyboard(getContext(), binding.durationEditText);
		} catch (Throwable t) {
			BrewUtils.logException(t);
		}
	}
	
	private MaterialContainerTransform createSharedElementTransition() {
		MaterialContainerTransform enterTransition = new MaterialContainerTransform();
		enterTransition.setDuration(400L);
		enterTransition.setPathMotion(new MaterialArcMotion());
		return enterTransition;
	}
	
	private MaterialSharedAxis createEnterTransition() {
		MaterialSharedAxis transitions = new MaterialSharedAxis(MaterialSharedAxis.X, true);
		transitions.setDuration(400L);
		return transitions;
	}
	
	private boolean isCustomNameMissing() {
		// Only CUSTOM steps need a name, and text that BrewUtils.isBlank rejects counts as
		// missing.
		return (stepType == RecipeStepType.CUSTOM && BrewUtils.isBlank(binding.customStepName.getText().toString()));
	}
	
	private boolean isAmountMissing() {
		
		// For POUR_WATER, BLOOM and DELTER_PULL_UP, an empty field or a value of zero or less
		// fails. Other types always pass, even with an empty amount.
		boolean emptyAmount = parseAmount(binding.amountEditText) <= 0 && (stepType == RecipeStepType.POUR_WATER || stepType == RecipeStepType.BLOOM || stepType == RecipeStepType.DELTER_PULL_UP);
		return emptyAmount;
	}
	
	private void navigateBack() {
		// The keyboards are hidden after the navigation call, using the binding this fragment
		// still holds.
		Navigation.findNavController(binding.getRoot()).navigateUp();
		hideKeyboards();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		binding = FragmentStepEditBinding.inflate(inflater, container, false);
		setupListeners();
		return binding.getRoot();
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		//Inflates the save menu
		inflater.inflate(R.menu.action_bar_fragment_generic_save, menu);
	}
	
	private void setupListeners() {
	
	}
	
	private void readStepFromForm() {
		// The form values replace the defaults. slowly is always set to true, and the name is read
		// only for CUSTOM steps.
		int duration = parseAmount(binding.durationEditText);
		if (stepType == RecipeStepType.CUSTOM)
			step.setName(binding.customStepName.getText().toString());
		step.setDuration(duration);
		step.setSlowly(true);
		step.setDescription(binding.descriptionEditText.getText().toString());	
		// A blank amount becomes 0. Text that is not a whole number makes Integer.valueOf throw
		// NumberFormatException, which this method does not catch.
		step.setAmount(!BrewUtils.isBlank(binding.amountEditText.getText().toString()) ? Integer.valueOf(binding.amountEditText.getText().toString()) : 0);
		step.setRecipeStepType(stepType);
	}
	
	private void populateForm() {
		// The defaults must be applied before the fields are filled, because the amount and
		// duration shown here come from the step.
		applyDurationDefaults();
		setCustomStepViewsVisibility(View.GONE);
		if (stepType == RecipeStepType.CUSTOM) {
			setCustomStepViewsVisibility(View.VISIBLE);
			if (!BrewUtils.isBlank(step.getName())) {
				binding.customStepName.setText(step.getName());
			}
		}
		binding.brewTypeView.setImageResource(stepType.getIconId(activity.coffeeType));
		binding.stepNameText.setText(stepType.getIconTextId());
		//Hint Text ve seçim alanı
		setHintViewsVisibility(View.GONE);
		// The amount field is shown only for these three types, the same types that
		// isAmountMissing() checks. DELTER_PULL_UP shows its own hint text.
		if (stepType == RecipeStepType.POUR_WATER || stepType == RecipeStepType.BLOOM || stepType == RecipeStepType.DELTER_PULL_UP) {
			setHintViewsVisibility(View.VISIBLE);
			binding.amountEditText.setText(String.valueOf(step.getAmount()));
			// The cursor goes to the end of the pre-filled amount so typing adds to the number.
			binding.amountEditText.setSelection(binding.amountEditText.getText().length());
			if (stepType == RecipeStepType.DELTER_PULL_UP)
				binding.amountEditContainer.setHint(getString(R.string.pullUptoAmount));
		}
		binding.descriptionEditText.setText(step.getDescription());
		binding.durationEditText.setText(String.valueOf(step.getDuration()));
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The view model is scoped to the activity, so the recipe editor gets the same instance
		// that saveStep() writes to.
		viewModel = new ViewModelProvider(requireActivity()).get(EditRecipeViewModel.class);
		if (getArguments() != null) {
			if (!getArguments().isEmpty()) {
			EditStepSelectionFragmentArgs args = EditStepSelectionFragmentArgs.fromBundle(getArguments());
			stepType = args.getRecipeStepType();
			step = args.getStep();
			recipe = args.getRecipe();
			// Any position above -1 marks an edit, which skips the defaults in
			// applyDurationDefaults().
			isEditing = args.getPosition() > -1;
			position = args.getPosition();
			defaultAmount = args.getWaterAmount();
			// An existing step's own type wins over the argument type. A missing step gets a blank
			// RecipeStep and keeps the type from the arguments.
			if (step == null)
				step = new RecipeStep();
			else
				stepType = step.getRecipeStepType();
			populateForm();
		 }
		}
	}
	
	
	@Override
	public void onSaveSelected() {
		// The amount is checked before the custom name, so only one toast shows even when both are
		// invalid.
		if (isAmountMissing()) {
			Toast.makeText(getActivity(), R.string.waterAmountEmpty, Toast.LENGTH_LONG).show();
			return;
		}

		if(isCustomNameMissing()) {
			Toast.makeText(getActivity(), R.string.enterCustomStepNameValidation, Toast.LENGTH_LONG).show();
			return;
		}
		
		saveStep();
	}
	
	public int parseAmount(EditText et) {
		// Blank text gives 0. Non-numeric text makes Integer.parseInt throw NumberFormatException.
		return !BrewUtils.isBlank(et.getText().toString()) ? Integer.parseInt(et.getText().toString()) : 0;
	}
	
}
