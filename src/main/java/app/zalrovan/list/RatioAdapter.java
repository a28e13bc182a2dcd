package app.zalrovan.list;

import a3.RatioItem;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.BrewAmountCupSelectionBinding;

/**
 * The brew amount presets as a row of cups, each showing its multiple; the picked one is marked
 * selected. A click reports the row's position.
 */
public class RatioAdapter extends RecyclerView.Adapter<RatioAdapter.RatioViewHolder> {

    Activity activity;
    List<RatioItem> ratios;
    PositionActionListener listener;

    public RatioAdapter(Activity activity, List<RatioItem> ratios, PositionActionListener listener) {
        this.activity = activity;
        this.ratios = ratios;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RatioViewHolder holder, int position) {
        RatioItem item = ratios.get(position);
        holder.binding.cupCountTextView.setText("x" + item.getIndex());
        holder.binding.cupSelectionContainer.setSelected(item.isSelected());
        holder.binding.cupImageView.setSelected(item.isSelected());
        holder.binding.rootContainer.setOnClickListener(view -> listener.onPositionAction(holder.getAdapterPosition()));
    }

    @Override
    public RatioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RatioViewHolder(BrewAmountCupSelectionBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public int getItemCount() {
        return ratios != null ? ratios.size() : 0;
    }

    /**
     * Keeps the row binding for reuse when a row is recycled.
     */
    static class RatioViewHolder extends RecyclerView.ViewHolder {

        final BrewAmountCupSelectionBinding binding;

        RatioViewHolder(BrewAmountCupSelectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
