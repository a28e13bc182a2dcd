/*
 * Removes one step from an edit-recipe fragment's step list and then refreshes that fragment's
 * step adapter. The fragment is held only through a weak reference, and each stage checks that it
 * still exists and is added before touching it. doInBackground removes the item at the first given
 * position and returns the positions unchanged. onPostExecute refreshes only if the removal branch
 * was entered, asking the fragment to rerun its step update with a targeted removal notice or a
 * full refresh.
 */
package com.pelbenor.zalrovan.fragments.editrecipe;

import com.pelbenor.zalrovan.util.BrewUtils;

import java.lang.ref.WeakReference;

import task.BackgroundTask;

public class DeleteStepTask extends BackgroundTask<Integer, Integer[], Integer[]> {
    /**
     * Set once the fragment check passes, so onPostExecute skips the refresh when the fragment was
     * gone or detached.
     */
    boolean deleted = false;
    private final WeakReference<EditRecipeFragment> fragmentReference;

    DeleteStepTask(EditRecipeFragment fragment) {
        fragmentReference = new WeakReference<>(fragment);
    }

    private static void notifyRemoved(EditRecipeFragment fragment, Integer[] positions) {
        fragment.stepAdapter.notifyItemRemoved(positions[0]);
    }

    private static void notifyAllChanged(EditRecipeFragment fragment) {
        fragment.stepAdapter.notifyDataSetChanged();
    }

    /**
     * A position of 0 or more gets notifyItemRemoved; a null array or -1 falls back to
     * notifyDataSetChanged. updateSteps also recounts the total time, without scrolling.
     */
    private void updateFragment(Integer[] positions) {
        try {
            EditRecipeFragment fragment = fragmentReference.get();
            if (fragment == null || !fragmentReference.get().isAdded()) {
                return;
            }
            if (positions != null && positions[0].intValue() > -1) {
                fragment.updateSteps(() -> notifyRemoved(fragment, positions), false);
            } else {
                fragment.updateSteps(() -> notifyAllChanged(fragment), false);
            }
        } catch (Throwable e) {
            BrewUtils.logException(e);
        }
    }

    @Override
    protected void onPreExecute() {}

    @Override
    protected Integer[] doInBackground(Integer... positions) {
        try {
            if (fragmentReference != null && fragmentReference.get() != null && fragmentReference.get().isAdded()) {
                EditRecipeFragment fragment = fragmentReference.get();
                deleted = true;
                // Only the first position is used; it indexes the same list the adapter displays.
                fragment.recipeSteps.remove(positions[0].intValue());
            }
        } catch (Throwable e) {
            BrewUtils.logException(e);
        }
        return positions;
    }

    @Override
    protected void onPostExecute(Integer[] positions) {
        if (!deleted) {
            return;
        }
        updateFragment(positions);
    }
}
