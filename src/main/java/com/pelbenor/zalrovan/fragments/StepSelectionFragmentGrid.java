/*
 * Shows a grid of recipe step types for the coffee type given in the navigation arguments. Tapping
 * a step opens the step editor, which receives the incoming arguments plus the chosen step. The
 * adapter is built over the `steps` list first, and the list is then refilled and the adapter
 * notified.
 */
package com.pelbenor.zalrovan.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;

import com.pelbenor.zalrovan.MainActivity;
import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.util.RecipeStepType;

import java.util.ArrayList;
import java.util.List;

import com.google.android.material.transition.MaterialArcMotion;
import com.google.android.material.transition.MaterialContainerTransform;
import com.google.android.material.transition.MaterialSharedAxis;

import app.binding.FragmentStepSelectionGridBinding;
import app.zalrovan.list.RecipeStepAdapter2;
import app.edit.BaseActivityFragment;
import app.edit.StepSelectionFragmentGridArgs;

public class StepSelectionFragmentGrid extends BaseActivityFragment<MainActivity> {

    private FragmentStepSelectionGridBinding binding;

    /**
     * The adapter displays this same list instance, so it is changed in place rather than
     * replaced.
     */
    List<RecipeStepType> steps = new ArrayList<>();
    private RecipeStepAdapter2 stepAdapter;

    private void onStepClicked(int position) {
        navigateToEditStep(steps.get(position));
    }

    private MaterialContainerTransform createEnterTransition() {
        MaterialContainerTransform result = new MaterialContainerTransform();
        result.setDuration(400);
        result.setPathMotion(new MaterialArcMotion());
        return result;
    }

    private MaterialSharedAxis createExitTransition() {
        MaterialSharedAxis fadeTransition = new MaterialSharedAxis(MaterialSharedAxis.X, false);
        fadeTransition.setDuration(400);
        return fadeTransition;
    }

    /**
     * The fragment's own argument bundle is reused when it exists, so the chosen step is stored
     * there too and sent along with the other arguments under `recipeStepType`.
     */
    private void navigateToEditStep(RecipeStepType step) {
        Bundle bundle;
        if (getArguments() != null) {
            bundle = getArguments();
        }
        else {
            bundle = new Bundle();
        }
        bundle.putSerializable("recipeStepType", step);
        Navigation
                .findNavController(binding.getRoot())
                .navigate(R.id.action_nav_step_selection_list_fragment_to_nav_edit_step_selection_fragment, bundle);
    }

    private void setupViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSharedElementEnterTransition(createEnterTransition());
        setExitTransition(createExitTransition());
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStepSelectionGridBinding.inflate(inflater, container, false);
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StepSelectionFragmentGridArgs args = StepSelectionFragmentGridArgs.fromBundle(requireArguments());
        stepAdapter = new RecipeStepAdapter2(activity, R.layout.step_selection_inflator_v2, steps, this::onStepClicked, args.getCoffeeType());
        binding.gridView.setAdapter(stepAdapter);
        // The field outlives the view, so the list is cleared before refilling; without this,
        // returning to the fragment would repeat every step.
        steps.clear();
        steps.addAll(RecipeStepType.getStepTypesByCoffeeType(args.getCoffeeType()));
        stepAdapter.notifyDataSetChanged();
    }
}
