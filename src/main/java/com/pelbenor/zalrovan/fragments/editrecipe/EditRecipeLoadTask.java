/*
 * Loads the steps of a recipe for the edit screen off the main thread and hands them to
 * EditRecipeFragment. doInBackground calls loadSteps, which picks one of three sources: factory
 * steps for default or id-less recipes, a single JSON document holding all steps, or else one
 * Firestore document per step ordered by sequence. onPostExecute replaces the fragment's
 * recipeSteps, deletedStepIds and recipeStepJson with the result, then calls updateSteps to
 * refresh the adapter and hide the progress bar shown in onPreExecute. Each stage rereads the
 * weakly held fragment and checks isAdded before touching it.
 */
package com.pelbenor.zalrovan.fragments.editrecipe;

import android.view.View;

import com.pelbenor.zalrovan.entity.RecipeStep;
import com.pelbenor.zalrovan.entity.RecipeStepJson;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.RecipeFactory;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import app.edit.BaseActivityFragment;
import task.BackgroundTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class EditRecipeLoadTask extends BackgroundTask<String, Void, EditRecipeLoadTask.LoadResult> {
    /**
     * Held weakly so a running task does not keep a closed fragment alive; each callback rereads
     * it and does nothing if it is null.
     */
    private final WeakReference<EditRecipeFragment> fragmentRef;

    EditRecipeLoadTask(EditRecipeFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * Copies each Firestore document id into its step and marks the step unchanged, so later edits
     * can be told apart from what was loaded.
     */
    private LoadResult loadOldSteps(QuerySnapshot result) {
        LoadResult sources = new LoadResult(StepSource.OLD);
        for (QueryDocumentSnapshot document : result) {
            RecipeStep r = document.toObject(RecipeStep.class);
            r.setId(document.getId());
            r.setChanged(false);
            sources.steps.add(r);
        }
        return sources;
    }

    /**
     * If several documents match, steps from all of them are appended but json ends up as the last
     * one; with two documents holding 3 and 2 steps, steps holds 5.
     */
    private LoadResult loadJsonSteps(QuerySnapshot result) {
        LoadResult sources = new LoadResult(StepSource.JSON);
        for (QueryDocumentSnapshot document : result) {
            sources.json = document.toObject(RecipeStepJson.class);
            sources.json.setId(document.getId());
            sources.json.setChanged(false);
            sources.steps.addAll(sources.json.getRecipeSteps());
        }
        return sources;
    }

    private LoadResult loadDefaultSteps(EditRecipeFragment fragment, String type) {
        LoadResult sources = new LoadResult(StepSource.DEFAULT);
        // The recipeId passed in from loadSteps is forwarded here as the type argument.
        sources.steps = RecipeFactory.stepsForType(fragment.activity, fragment.activity.coffeeType, type);
        return sources;
    }

    /**
     * Returns null on any failure after logging and showing an error toast; onPostExecute then
     * only hides the progress bar.
     */
    private LoadResult loadSteps(EditRecipeFragment fragment, String recipeId) {
        try {
            if (fragment.isDefault || BrewUtils.isBlank(recipeId)) {
                return loadDefaultSteps(fragment, recipeId);
            }
            // load JSON steps
            Task<QuerySnapshot> task = BaseActivityFragment.sCloudDatabase.recipeStepJsonRef.whereEqualTo("recipeId", recipeId).get();
            // Blocks this background thread until the query completes; getResult then throws if
            // the query failed, which lands in the catch below.
            Tasks.await(task);
            QuerySnapshot result = task.getResult();
            // Only when no JSON document exists does it fall back to per-step documents.
            if (!result.isEmpty()) {
                return loadJsonSteps(result);
            }
            // otherwise load one document per step, ordered by sequence
            task = BaseActivityFragment.sCloudDatabase.recipeStepRef.whereEqualTo("recipeId", recipeId).orderBy("sequence").get();
            Tasks.await(task);
            result = task.getResult();
            return loadOldSteps(result);

        } catch (Throwable e) {
            BrewUtils.logException(e);
            BrewUtils.showErrorToastOnUiThread(fragment.requireActivity());
        }
        return null;
    }

    private static void refreshStepList(EditRecipeFragment fragment) {
        // An empty adapter gets an insert over the whole range, otherwise a change over it; with 4
        // steps and an empty adapter that is notifyItemRangeInserted(0, 4).
        if (fragment.stepAdapter.getItemCount() == 0) {
            fragment.stepAdapter.notifyItemRangeInserted(0, fragment.recipeSteps.size());
        } else {
            fragment.stepAdapter.notifyItemRangeChanged(0, fragment.recipeSteps.size());
        }
        fragment.binding.loadingProgress.setVisibility(View.GONE);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        EditRecipeFragment fragment = fragmentRef.get();
        if (fragment != null && fragmentRef.get().isAdded()) {
            fragment.binding.loadingProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected LoadResult doInBackground(String... strings) {
        try {
            if (fragmentRef.get() != null && fragmentRef.get().isAdded()) {
                return loadSteps(fragmentRef.get(), strings[0]);
            }
        } catch (Throwable e) {
            BrewUtils.logException(e);
        }
        // Reached when the fragment is gone or detached, or on a thrown error; the empty result
        // has no source, a blank RecipeStepJson and no steps.
        return LoadResult.empty();
    }

    @Override
    protected void onPostExecute(LoadResult result) {
        EditRecipeFragment fragment = fragmentRef.get();
        if (fragment != null && fragmentRef.get().isAdded() && result != null) {
            fragment.recipeSteps.clear();
            fragment.deletedStepIds.clear();
            // For default and per-step sources this is the blank RecipeStepJson created with the
            // result, not null.
            fragment.recipeStepJson = result.json;
            fragment.recipeSteps.addAll(result.steps);
            // Clones drop every step id so they are saved as new documents; otherwise the ids of
            // steps loaded from per-step documents are collected in deletedStepIds.
            for (RecipeStep r : fragment.recipeSteps) {
                if (fragment.isClone) {
                    // don't preserve existing recipe step id
                    r.setId(null);
                } else {
                    if (result.source == StepSource.OLD) {
                        fragment.deletedStepIds.add(r.getId());
                    }
                }
            }
            fragment.updateSteps(() -> refreshStepList(fragment), false);
        } else if (fragment != null && fragment.isAdded()) {
            fragment.binding.loadingProgress.setVisibility(View.GONE);
        }
    }

    enum StepSource {
        DEFAULT,
        JSON,
        OLD
    }

    static class LoadResult {
        StepSource source;
        /**
         * Initialised so callers get a non-null object even when no JSON document was loaded.
         */
        RecipeStepJson json = new RecipeStepJson();
        List<RecipeStep> steps = new ArrayList<>();

        public LoadResult(StepSource source) {
            this.source = source;
        }

        public static LoadResult empty() {
            return new LoadResult();
        }

        private LoadResult() {
        }
    }
}
