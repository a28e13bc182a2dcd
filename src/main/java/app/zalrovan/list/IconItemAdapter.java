/*
 * Shows a list of IconItem entries as rows with a title and an image. Each row tap is reported to
 * an optional ItemClickListener with the row's root view and position. Every row is inflated from
 * the method selection layout, and all rows share one view type.
 */
package app.zalrovan.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MethodSelectionItemBinding;
import app.edit.ItemClickListener;

import com.pelbenor.zalrovan.util.BrewUtils;

import java.util.List;

import icon.IconItem;

public class IconItemAdapter extends RecyclerView.Adapter<IconItemViewHolder> {

    List<? extends IconItem> items;
    Activity activity;
    ItemClickListener listener;

    public IconItemAdapter(Activity activity, List<? extends IconItem> itemList, ItemClickListener listener) {
        this.items = itemList;
        this.activity = activity;
        this.listener = listener;
    }
    private void onItemClick(IconItemViewHolder holder, int position, View v) {
        listener.onItemClick(holder.binding.root, position);
    }

    @Override
    public void onBindViewHolder(IconItemViewHolder holder, int i) {
        try {
            // The list is typed with a wildcard, so items may be any IconItem subtype; only the
            // title and image resource are read.
            IconItem item = items.get(i);
            holder.binding.methodNameTextView.setText(item.getTitle());
            holder.binding.methodImageView.setImageResource(item.getImageResId());

            // With a null listener, rows get no click handler and taps do nothing.
            if (null != listener) {
                holder.binding.root.setOnClickListener(view -> onItemClick(holder, i, view));
            }

        }catch (Throwable e) {
            BrewUtils.logException(e);
            BrewUtils.showErrorToastOnUiThread(activity, activity);
        }
    }

    @Override
    public IconItemViewHolder onCreateViewHolder(
            ViewGroup viewGroup, int i) {
        MethodSelectionItemBinding binding = MethodSelectionItemBinding.inflate(LayoutInflater.from(activity), viewGroup, false);
        // Returning false leaves the long press unconsumed, so it is not treated as handled here.
        binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return false;
            }
        });
        return new IconItemViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind is attempted.
        return null != items ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

}
