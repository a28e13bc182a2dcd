package listener;

import android.view.View;

import app.zalrovan.list.ViewPositionListener;

import com.pelbenor.zalrovan.fragments.editrecipe.EditRecipeFragment;

/**
 * A tap on a step row of the recipe editor opens that step in the step editor.
 */
public class StepActions implements ViewPositionListener {

    private final EditRecipeFragment fragment;

    public StepActions(EditRecipeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemViewClick(View view, int position) {
        EditRecipeFragment.editStep(fragment, view, position);
    }
}
