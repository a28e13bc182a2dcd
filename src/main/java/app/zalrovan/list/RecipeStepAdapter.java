/*
 * Binds each RecipeStep to a row. The unit is read once, in the constructor, and the coffee type
 * is used to pick each icon. Edit actions are only reported by position to the listeners given at
 * construction. The adapter never changes its step list, so the owner must move or remove steps
 * and then refresh it.
 */
package app.zalrovan.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecipeProcessEditBinding;

import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.entity.RecipeStep;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.CoffeeType;
import com.pelbenor.zalrovan.util.DisplayType;
import com.pelbenor.zalrovan.util.RecipeStepType;
import com.pelbenor.zalrovan.util.WeightVolumeUnit;

import java.util.List;
import java.util.function.Supplier;

/**
 * The steps of a recipe, one row each: icon, name, duration, note and pour guidance. The water
 * totals run down the list, starting from the water already poured when a supplier gives it (the
 * run screen's remaining steps). In EDIT mode a row tap edits the step and its options button
 * moves it up or down or deletes it.
 */
public class RecipeStepAdapter extends RecyclerView.Adapter<RecipeStepViewHolder> {

    private final Activity activity;
    private final List<RecipeStep> steps;
    private final ViewPositionListener editListener;
    private final PositionActionListener deleteListener;
    private final PositionActionListener upListener;
    private final PositionActionListener downListener;
    /**
     * This may be null, or may return null. Either case counts as zero water already poured.
     */
    private final Supplier<Integer> waterPoured;
    private final DisplayType displayType;
    private final CoffeeType coffeeType;
    private final String unit;

    public RecipeStepAdapter(Activity activity, List<RecipeStep> steps, ViewPositionListener editListener,
                             PositionActionListener deleteListener, PositionActionListener upListener,
                             PositionActionListener downListener, Supplier<Integer> waterPoured,
                             DisplayType displayType, CoffeeType coffeeType) {
        this.activity = activity;
        this.steps = steps;
        this.editListener = editListener;
        this.deleteListener = deleteListener;
        this.upListener = upListener;
        this.downListener = downListener;
        this.waterPoured = waterPoured;
        this.displayType = displayType;
        this.coffeeType = coffeeType;
        // The unit symbol is read only here, so a unit changed later shows only in a new adapter.
        this.unit = WeightVolumeUnit.getSafeValueOf(BrewUtils.getWeightVolumeUnitSymbol(activity)).getDisplaySymbol(activity);
    }

    @Override
    public RecipeStepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecipeStepViewHolder(RecipeProcessEditBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecipeStepViewHolder holder, int position) {
        RecipeStep step = steps.get(position);
        RecipeProcessEditBinding binding = holder.binding;
        binding.iconView.setImageResource(step.getRecipeStepType().getIconId(coffeeType));
        // Custom steps show the name the user typed. Every other type shows its fixed label
        // resource.
        if (step.getRecipeStepType() == RecipeStepType.CUSTOM) {
            binding.processNameView.setText(step.getName());
        } else {
            binding.processNameView.setText(step.getRecipeStepType().getIconTextId());
        }
        // A zero or negative duration hides the clock and leaves the duration text empty.
        boolean timed = step.getDuration() > 0;
        binding.durationView.setText(timed ? BrewUtils.formatSeconds(step.getDuration()) : "");
        binding.clockIconView.setVisibility(timed ? View.VISIBLE : View.GONE);
        binding.noteTextView.setText(step.getDescription());
        binding.noteTextView.setVisibility(BrewUtils.isBlank(step.getDescription()) ? View.GONE : View.VISIBLE);
        bindPour(binding, step, position);

        // The display type is final, so in any mode but EDIT no row ever gets click listeners.
        boolean editable = displayType == DisplayType.EDIT;
        binding.optionsButton.setVisibility(editable ? View.VISIBLE : View.GONE);
        if (editable) {
            // The position is read when the click happens, not when the row is bound, so a row
            // moved after binding reports where it is now.
            binding.rootContainer.setOnClickListener(view -> editListener.onItemViewClick(view, holder.getBindingAdapterPosition()));
            binding.optionsButton.setOnClickListener(view -> showOptions(view, holder.getBindingAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return steps.size();
    }

    private void bindPour(RecipeProcessEditBinding binding, RecipeStep step, int position) {
        // Both pour texts start hidden, so a recycled row from a pour step does not keep them.
        binding.pourWaterDescription.setVisibility(View.GONE);
        binding.pourWaterTotalDescription.setVisibility(View.GONE);
        // A water step shows its pour and the running total. A DELTER_PULL_UP step with an amount
        // shows only the pull text. Any other step shows neither.
        if (step.getAmountIfWater() > 0) {
            // When the step is not slow, the {1} placeholder is replaced with empty text.
            String slowly = step.isSlowly() ? activity.getString(R.string.slowly) : "";
            binding.pourWaterDescription.setText(activity.getString(R.string.pourWaterListViewDescription)
                    .replace("{0}", step.getAmountIfWater() + unit).replace("{1}", slowly));
            binding.pourWaterTotalDescription.setText(activity.getString(R.string.upToAmount)
                    .replace("{0}", waterUpTo(position) + unit));
            binding.pourWaterDescription.setVisibility(View.VISIBLE);
            binding.pourWaterTotalDescription.setVisibility(View.VISIBLE);
        } else if (step.getAmount() > 0 && step.getRecipeStepType() == RecipeStepType.DELTER_PULL_UP) {
            binding.pourWaterDescription.setText(activity.getString(R.string.pullPlungerUpToDesc)
                    .replace("{0}", step.getAmount() + unit));
            binding.pourWaterDescription.setVisibility(View.VISIBLE);
        }
    }

    /** The water in the brewer once the step at this position is poured. */
    private int waterUpTo(int position) {
        // Example: 50 already poured and water steps of 30 then 40 give totals of 80 and 120 on
        // those rows. A step whose getAmountIfWater is 0 leaves the total unchanged. Each bind
        // sums from the first row, so its cost grows with the position.
        int total = waterPoured == null || waterPoured.get() == null ? 0 : waterPoured.get();
        for (int i = 0; i <= position; i++) {
            total += steps.get(i).getAmountIfWater();
        }
        return total;
    }

    /**
     * The menu keeps the position from the moment the options button was tapped, not from when an
     * item is picked.
     */
    private void showOptions(View anchor, int position) {
        PopupMenu popup = new PopupMenu(activity, anchor);
        popup.inflate(R.menu.list_item_menu_recipe_step);
        popup.setOnMenuItemClickListener(item -> onOption(item, position));
        popup.show();
    }

    private boolean onOption(MenuItem item, int position) {
        if (item.getItemId() == R.id.moveUp) {
            upListener.onPositionAction(position);
        } else if (item.getItemId() == R.id.moveDown) {
            downListener.onPositionAction(position);
        } else if (item.getItemId() == R.id.delete) {
            deleteListener.onPositionAction(position);
        }
        // Returning true marks every menu click as handled, even one that matches no branch.
        return true;
    }
}
