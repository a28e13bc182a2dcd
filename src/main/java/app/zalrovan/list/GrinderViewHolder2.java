/*
 * Keeps the inflated grinder row binding so the adapter can reach its views directly.
 */
package app.zalrovan.list;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.GrinderListItemBinding;

public class GrinderViewHolder2 extends RecyclerView.ViewHolder {

    GrinderListItemBinding binding;

    public GrinderViewHolder2(GrinderListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
