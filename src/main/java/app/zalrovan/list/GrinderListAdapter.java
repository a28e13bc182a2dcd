/*
 * Fills a RecyclerView with one row per Grinder, showing its name and an active or passive status
 * badge. Each row's options button opens a popup menu. The menu choice is passed, with the row
 * position, to listeners supplied by the caller: the two edit callbacks also get the row's root
 * view, while delete and activate get only the position. The adapter never changes the list or
 * sends change notifications itself.
 */
package app.zalrovan.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.GrinderListItemBinding;

import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.entity.sqlite.Grinder;
import com.pelbenor.zalrovan.util.BrewUtils;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;

public class GrinderListAdapter extends RecyclerView.Adapter<GrinderViewHolder2> {

    /**
     * Read on every bind and count; it may be null, which getItemCount treats as an empty list.
     */
    List<Grinder> grinders;
    Activity activity;

    ViewPositionListener editListener;

    ViewPositionListener editLegacyListener;

    PositionActionListener deleteListener;

    PositionActionListener activateListener;

    public GrinderListAdapter(Activity activity, List<Grinder> itemList, ViewPositionListener editLegacyListener, ViewPositionListener editListener, PositionActionListener deleteListener, PositionActionListener activateListener) {
        this.grinders = itemList;
        this.activity = activity;
        this.deleteListener = deleteListener;
        this.editListener = editListener;
        this.editLegacyListener = editLegacyListener;
        this.activateListener = activateListener;
    }

    /**
     * Routes the chosen menu item by id and returns true for every item, matched or not, so the
     * popup always treats the click as consumed.
     */
    private boolean onMenuItemClick(GrinderViewHolder2 holder, int position, MenuItem item) {
        if (item.getItemId() == R.id.editLegacy) {
            editLegacyListener.onItemViewClick(holder.binding.root, position);
        } else if (item.getItemId() == R.id.edit) {
            editListener.onItemViewClick(holder.binding.root, position);
        } else if (item.getItemId() == R.id.delete) {
            deleteListener.onPositionAction(position);
        } else if (item.getItemId() == R.id.activate) {
            activateListener.onPositionAction(position);
        }
        return true;
    }

    private void showPopupMenu(Grinder grinder, GrinderViewHolder2 holder, int position, View view) {
        PopupMenu popup = new PopupMenu(activity, view);
        popup.inflate(R.menu.list_item_menu_grinders);
        MenuItem activateItem = popup.getMenu().findItem(R.id.activate);
        // One menu entry toggles the state, so its title names the opposite of the grinder's
        // current state.
        if (grinder.isActive()) {
            activateItem.setTitle(R.string.deactivateGrinder);
        } else {
            activateItem.setTitle(R.string.activateGrinder);
        }
        // The legacy edit entry is made visible only in debug builds; otherwise it keeps the
        // visibility set in the menu resource.
        if (BrewUtils.isDebugBuild()) {
            popup.getMenu().findItem(R.id.editLegacy).setVisible(true);
        }
        popup.setOnMenuItemClickListener(item -> onMenuItemClick(holder, position, item));
        popup.show();
    }

    @Override
    public void onBindViewHolder(GrinderViewHolder2 holder, int i) {
        // A failure while binding is logged and shown as an error toast instead of propagating to
        // the RecyclerView.
        try {
            Grinder item = grinders.get(i);
            holder.binding.grinderNameTextView.setText(item.getName());
            // Both branches set text, color and background, so a recycled holder never keeps the
            // previous grinder's badge.
            if (item.isActive()) {
                holder.binding.grinderStatusTextView.setText(R.string.active);
                holder.binding.grinderStatusTextView.setTextColor(activity.getResources().getColor(R.color.my_icon_accent_color_v2));
                holder.binding.grinderStatusTextView.setBackground(AppCompatResources.getDrawable(activity, R.drawable.grinder_active_background_v2));
            } else {
                holder.binding.grinderStatusTextView.setText(R.string.passive);
                holder.binding.grinderStatusTextView.setTextColor(activity.getResources().getColor(R.color.my_divider_color_v2));
                holder.binding.grinderStatusTextView.setBackground(AppCompatResources.getDrawable(activity, R.drawable.grinder_passive_background_v2));
            }
            // Position 2 yields shared_grinder_root_2, so each row gets its own transition name.
            holder.binding.root.setTransitionName(String.format("shared_grinder_root_%d", i));
            // The listener captures the item and position from this bind, so the menu acts on the
            // row as it was when bound.
            holder.binding.optionsButton.setOnClickListener(view -> showPopupMenu(item, holder, i, view));
        } catch (Throwable e) {
            BrewUtils.logException(e);
            BrewUtils.showErrorToastOnUiThread(activity, activity);
        }
    }

    @Override
    public GrinderViewHolder2 onCreateViewHolder(
            ViewGroup viewGroup, int i) {
        GrinderListItemBinding binding = GrinderListItemBinding.inflate(LayoutInflater.from(activity), viewGroup, false);
        return new GrinderViewHolder2(binding);
    }

    @Override
    public int getItemCount() {
        return null != grinders ? grinders.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

}
