/*
 * Keeps the inflated hashtag chip binding for HashtagAdapter.
 */
package app.zalrovan.list;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DisplayHashtagBinding;

public class HashtagViewHolder extends RecyclerView.ViewHolder {

    DisplayHashtagBinding binding;

    public HashtagViewHolder(DisplayHashtagBinding binding) {

        super(binding.getRoot());
        this.binding = binding;
    }
}
