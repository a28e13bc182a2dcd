/*
 * Keeps the inflated grind size row binding so GrinderAdapter can reach its views directly.
 */
package app.zalrovan.list;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.GrindSizeSelectionBinding;

public class GrinderViewHolder extends RecyclerView.ViewHolder {

    GrindSizeSelectionBinding binding;

    public GrinderViewHolder(GrindSizeSelectionBinding binding) {

        super(binding.getRoot());
        this.binding = binding;
    }
}
