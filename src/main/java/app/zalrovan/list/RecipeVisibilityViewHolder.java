/*
 * Keeps the inflated recipe visibility row binding so RecipeVisibilityAdapter can reach the name
 * view and switch.
 */
package app.zalrovan.list;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DefaultRecipesHiddenStatusBinding;

public class RecipeVisibilityViewHolder extends RecyclerView.ViewHolder {

    DefaultRecipesHiddenStatusBinding binding;

    public RecipeVisibilityViewHolder(DefaultRecipesHiddenStatusBinding binding) {

        super(binding.getRoot());
        this.binding = binding;
    }
}
