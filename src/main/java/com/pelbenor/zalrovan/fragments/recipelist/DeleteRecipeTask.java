/*
 * Deletes one recipe, chosen by list position, from Firestore together with the documents of its
 * steps and step JSON, then removes it from favourites, from the shared list state and from the
 * visible list. doInBackground only starts three Firestore calls and returns at once; the rest
 * runs in the completion listener, which fires later on the main thread. The position field
 * carries the index from doInBackground to removeRecipeView, and the loading overlay shown in
 * onPreExecute is hidden at the end of removeRecipeView.
 */
package com.pelbenor.zalrovan.fragments.recipelist;

import android.os.AsyncTask;
import android.view.View;

import com.pelbenor.zalrovan.entity.Recipe;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.lang.ref.WeakReference;
import java.util.List;

class DeleteRecipeTask extends AsyncTask<Integer, Void, Void> {
    /**
     * Shared list state; its tab records which tab the deletion started from, and the recipe is
     * removed from its recipes list.
     */
    RecipeListState recipes;
    private WeakReference<RecipeListFragment2> fragmentRef;
    private int position;

    DeleteRecipeTask(RecipeListFragment2 fragment, RecipeListState recipes) {
        fragmentRef = new WeakReference<>(fragment);
        this.recipes = recipes;
    }

    private void removeRecipeView() {
        try {
            RecipeListFragment2 fragment = fragmentRef.get();
            // Skips the view update when the user has switched tabs since, because position would
            // then index another tab's list.
            if (fragment == null || !fragment.isAdded() || recipes.tab != fragment.getRecipeType()) {
                return;
            }
            fragment.recipeStore.remove(position);
            try {
                fragment.adapter.notifyItemRemoved(position);
                // Rebinds every row from the removed position onward so their positions shift down
                // by one.
                fragment.adapter.notifyItemRangeChanged(position, fragment.recipeStore.size());
            } catch (Throwable e) {
                // If the targeted notifications throw, a full refresh brings the view back in line
                // with recipeStore.
                fragment.adapter.notifyDataSetChanged();
                BrewUtils.logMessage("DELETE RECYCLEVIEW HATASI " + e.getMessage());
                BrewUtils.logException(e);
            }
            fragment.binding.loadingContainer.setVisibility(View.GONE);
        } catch (Throwable e) {
            BrewUtils.logException(e);
        }
    }

    @Override
    protected void onPreExecute() {
        RecipeListFragment2 fragment = fragmentRef.get();
        if (fragment != null && fragment.isAdded()) {
            fragment.binding.loadingContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected Void doInBackground(Integer... positions) {
        try {
            if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get().isAdded()) {
                RecipeListFragment2 fragment = fragmentRef.get();
                this.position = positions[0];
                Recipe recipe = fragment.recipeStore.getRecipe(this.position);
                // The recipe document delete and both step queries run together; whenAllComplete
                // succeeds even when one of them fails, so each result is checked inside the
                // listener.
                Tasks.whenAllComplete(fragment.cloudDatabase.recipeRef.document(recipe.getId()).delete(),
                        fragment.cloudDatabase.recipeStepRef.whereEqualTo("recipeId", recipe.getId()).get(),
                        fragment.cloudDatabase.recipeStepJsonRef.whereEqualTo("recipeId", recipe.getId()).get())
                        .addOnCompleteListener(new OnCompleteListener<List<Task<?>>>() {
                            @Override
                            public void onComplete(Task<List<Task<?>>> task) {
                                if (!task.isSuccessful()) {
                                    BrewUtils.logException(task.getException());
                                    BrewUtils.showErrorToast(fragment.requireContext());
                                    return;
                                }
                                try {
                                    // Throws if the recipe delete failed, so nothing else is removed.
                                    task.getResult().get(0).getResult();
                                    for (int i = 0; i < task.getResult().size(); i++) {
                                        // Indices 1 and 2 are the step and step JSON queries, in
                                        // the order passed to whenAllComplete; each matching
                                        // document is deleted without waiting for that delete to
                                        // finish.
                                        if (i == 1 || i == 2) {
                                            // iterate through every result in the query
                                            for (QueryDocumentSnapshot doc : (QuerySnapshot) task.getResult().get(i).getResult()) {
                                                doc.getReference().delete();
                                            }
                                        }
                                    }
                                    fragment.getFavouritesManager().removeRecipeId(recipe.getId());
                                    // remove entry from store
                                    recipes.recipes.remove(recipe);
                                    removeRecipeView();
                                } catch (Throwable e) {
                                    BrewUtils.logException(e);
                                    BrewUtils.showErrorToast(fragment.requireActivity());
                                }
                            }
                        });

            }
        } catch (Throwable e) {
            BrewUtils.logException(e);
        }
        return null;
    }

    /**
     * Empty because completion is handled in the Firestore listener, not here.
     */
    @Override
    protected void onPostExecute(Void result) {
    }
}
