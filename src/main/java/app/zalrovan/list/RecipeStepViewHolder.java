package app.zalrovan.list;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecipeProcessEditBinding;

/**
 * Keeps the generated binding of a recipe step row.
 */
public class RecipeStepViewHolder extends RecyclerView.ViewHolder {

    RecipeProcessEditBinding binding;

    public RecipeStepViewHolder(RecipeProcessEditBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
