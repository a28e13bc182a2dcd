/*
 * Loads the step list for the recipe a ViewRecipeFragment shows and hands it back to that
 * fragment. onPreExecute shows the fragment's loading spinner. doInBackground calls
 * loadRecipeSteps, which returns built-in steps for default recipes or blank ids and otherwise
 * queries Firestore: first the collection of combined step lists, then the per-step collection.
 * onPostExecute appends the result to fragment.recipeSteps and calls refreshRecipe. The fragment
 * is reached only through a weak reference, and each stage checks that it still exists and is
 * added before touching it.
 */
package com.pelbenor.zalrovan.fragments.viewrecipe;

import android.view.View;

import com.pelbenor.zalrovan.entity.RecipeStep;
import com.pelbenor.zalrovan.entity.RecipeStepJson;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.RecipeFactory;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import task.BackgroundTask;

import app.edit.BaseActivityFragment;

public class RecipeStepsLoadTask extends BackgroundTask<String, Void, List<RecipeStep>> {
    /**
     * Weak so that a pending load does not keep a closed fragment in memory; get() can return null
     * at any stage.
     */
    private WeakReference<ViewRecipeFragment> fragmentRef;

    public RecipeStepsLoadTask(ViewRecipeFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * Maps each per-step document to one RecipeStep and copies the document id onto it; the
     * query's order is kept, which loadRecipeSteps sets to the sequence field.
     */
    private List<RecipeStep> toRecipeSteps(QuerySnapshot querySnapshot) {
        List<RecipeStep> recipeSteps = new ArrayList<>();
        for (QueryDocumentSnapshot doc : querySnapshot) {
            RecipeStep recipeStep = doc.toObject(RecipeStep.class);
            recipeStep.setId(doc.getId());
            recipeSteps.add(recipeStep);
        }
        return recipeSteps;
    }

    /**
     * Each document here holds a whole list of steps, so the lists are joined in document order;
     * the document id goes onto the wrapper only, not onto the individual steps.
     */
    private List<RecipeStep> toRecipeStepsFromJson(QuerySnapshot querySnapshot) {
        List<RecipeStep> recipeSteps = new ArrayList<>();
        for (QueryDocumentSnapshot doc : querySnapshot) {
            RecipeStepJson recipeStepJson = doc.toObject(RecipeStepJson.class);
            recipeStepJson.setId(doc.getId());
            recipeSteps.addAll(recipeStepJson.getRecipeSteps());
        }

        return recipeSteps;
    }

    /**
     * Returns null when a query throws, after logging and showing an error toast, so callers must
     * treat null as failure; Tasks.await blocks, so this has to run off the main thread.
     */
    private List<RecipeStep> loadRecipeSteps(ViewRecipeFragment fragment, String recipeId) {
        List<RecipeStep> recipeSteps = null;
        try {
            // Default recipes and blank ids never reach Firestore; their steps are the built-in
            // ones.
            if (fragment.isDefaultRecipe || BrewUtils.isBlank(recipeId))
                return RecipeFactory.stepsForType(fragment.activity, fragment.recipe.getCoffeeType(), recipeId);

            Task<QuerySnapshot> task = BaseActivityFragment.sCloudDatabase.recipeStepJsonRef.whereEqualTo("recipeId", recipeId).get();
            Tasks.await(task);
            QuerySnapshot result = task.getResult();
            // A non-empty combined-list result wins; the per-step query, ordered by sequence, runs
            // only when no such document matches the id.
            if (!result.isEmpty()) {
                recipeSteps = toRecipeStepsFromJson(result);
            } else {
                task = BaseActivityFragment.sCloudDatabase.recipeStepRef.whereEqualTo("recipeId", recipeId)
                          .orderBy("sequence")
                          .get();

                Tasks.await(task);
                result = task.getResult();
                recipeSteps = toRecipeSteps(result);
            }

        } catch (Throwable e) {
            BrewUtils.logException(e);
            BrewUtils.showErrorToastOnUiThread(fragment.requireActivity());
        }

        return recipeSteps;
    }

    @Override
    protected void onPreExecute() {
        ViewRecipeFragment fragment = fragmentRef.get();
        if (fragment != null && fragmentRef.get()
                                           .isAdded()) {
            fragment.binding.loadingProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected List<RecipeStep> doInBackground(String... recipeId) {
        try {
            // Only recipeId[0] is used and any extra arguments are ignored; calling with no
            // argument throws here and ends in the empty list below.
            if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get()
                                                                               .isAdded())
                return loadRecipeSteps(fragmentRef.get(), recipeId[0]);
        } catch (Throwable e) {
            BrewUtils.logException(e);
        }
        // Reached when the fragment is gone or not added, or when something escapes
        // loadRecipeSteps, giving an empty list rather than null.
        return Collections.emptyList();
    }

    @Override
    protected void onPostExecute(List<RecipeStep> recipeSteps) {
        ViewRecipeFragment fragment = fragmentRef.get();
        if (fragment != null && fragmentRef.get()
                                           .isAdded()) {
            // the load returns null after a failed query
            if (recipeSteps != null) {
                // Appends rather than replaces, so steps already in the fragment's list stay ahead
                // of the loaded ones.
                fragment.recipeSteps.addAll(recipeSteps);
            }
            fragment.refreshRecipe();
        }
    }
}
