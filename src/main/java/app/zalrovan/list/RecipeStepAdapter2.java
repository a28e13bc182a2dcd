/*
 * Supplies views for a list of recipe step types, each showing a name and an icon chosen for the
 * given coffee type, and reports taps by position to a listener. getView reuses a recycled view
 * when given one, reaching its binding through the StepViewTag stored on it, and otherwise
 * inflates a new row and tags it. A single view type means every recycled view carries that tag.
 * If binding fails, the error is logged, a toast is shown and an empty View is returned in place
 * of the row.
 */
package app.zalrovan.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.binding.StepSelectionBinding;

import com.pelbenor.zalrovan.util.CoffeeType;
import com.pelbenor.zalrovan.util.RecipeStepType;
import com.pelbenor.zalrovan.util.BrewUtils;

import java.util.List;

public class RecipeStepAdapter2 extends ArrayAdapter<RecipeStepType> {

    private final List<RecipeStepType> steps;
    private final Activity activity;
    private final PositionActionListener listener;
    private final CoffeeType coffeeType;

    public RecipeStepAdapter2(Activity context, int textViewResourceId, List<RecipeStepType> steps, PositionActionListener listener, CoffeeType coffeeType) {

        // The base adapter keeps the application context, while rows are inflated with the
        // activity.
        super(context.getApplicationContext(), textViewResourceId, steps);
        this.steps = steps;
        this.activity = context;
        this.listener = listener;
        this.coffeeType = coffeeType;
    }

    private void onStepClick(int position, View view) {

        listener.onPositionAction(position);
    }

    @Override
    public int getCount() {
        if (steps != null) {
            return steps.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {

        return 0;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {

        try {

            StepViewTag tag;
            View view = convertView;
            if (view == null) {

                StepSelectionBinding binding = StepSelectionBinding.inflate(LayoutInflater
                        .from(activity), parent, false);
                view = binding.getRoot();
                tag = new StepViewTag(binding);
                view.setTag(tag);
            } else {
                // The cast holds because every view this adapter creates gets a StepViewTag and
                // getViewTypeCount is 1.
                tag = ((StepViewTag) view.getTag());
            }

            RecipeStepType step = steps.get(pos);
            tag.binding.stepImageView.setImageResource(step.getIconId(coffeeType));
            tag.binding.stepNameTextView.setText(step.getIconTextId());
            // The click handler is replaced on every call so a reused view reports its current
            // position.
            tag.binding.layout.setOnClickListener((v) -> onStepClick(pos, v));
            return view;
        } catch (Throwable ex) {

            BrewUtils.logException(ex);

            BrewUtils.showErrorToastOnUiThread(getContext(), activity);
            return new View(activity);
        }
    }
}
