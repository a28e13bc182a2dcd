/*
 * Holds the binding for either a recipe row or an ad card. Each constructor sets exactly one
 * binding field and leaves the other null, so code must read the field that matches how the holder
 * was built.
 */
package app.zalrovan.list;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecipeListAdsBinding;
import app.binding.RecipeListItemBinding;

public class RecipeViewHolder extends RecyclerView.ViewHolder {

    RecipeListItemBinding binding;
    RecipeListAdsBinding cardBinding;

    public RecipeViewHolder(RecipeListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public RecipeViewHolder(RecipeListAdsBinding binding) {
        super(binding.getRoot());
        this.cardBinding = binding;
    }

}
