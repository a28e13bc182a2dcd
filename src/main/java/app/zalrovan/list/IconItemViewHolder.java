/*
 * Keeps the inflated method selection row binding so IconItemAdapter can set its title, image and
 * click handler.
 */
package app.zalrovan.list;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MethodSelectionItemBinding;

public class IconItemViewHolder extends RecyclerView.ViewHolder {

    MethodSelectionItemBinding binding;

    public IconItemViewHolder(MethodSelectionItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
