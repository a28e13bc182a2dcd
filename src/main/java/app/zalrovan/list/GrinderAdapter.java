/*
 * Shows a selectable list of grind sizes and reports taps by position to a listener. Each row has
 * an icon, a label and a grinder setting description. Each item's selected flag drives both the
 * container's selected state and the icon tint, so the caller changes the selection by updating
 * the items and rebinding. The describer is created once per adapter and shared by all rows.
 */
package app.zalrovan.list;

import model.GrindSizeItem;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.util.BrewUtils;

import java.util.List;

import grinder.GrindSizeDescriber;

import app.binding.GrindSizeSelectionBinding;

public class GrinderAdapter extends RecyclerView.Adapter<GrinderViewHolder> {

    GrindSizeDescriber formatter;
    Activity activity;
    List<GrindSizeItem> grinders;
    PositionActionListener listener;

    public GrinderAdapter(Activity activity, List<GrindSizeItem> grinders, PositionActionListener listener) {

        formatter = new GrindSizeDescriber(activity);
        this.activity = activity;
        this.grinders = grinders;
        this.listener = listener;
    }

    /**
     * The view is unused; only the position captured at bind time is passed on.
     */
    private void onGrinderClick(int position, View view) {

        listener.onPositionAction(position);
    }

    @Override
    public void onBindViewHolder(GrinderViewHolder holder, int position) {

        try {

            GrindSizeItem grinder = grinders.get(position);
            holder.binding.grindSizeIconContainer.setSelected(grinder.isSelected());
            holder.binding.grindSizeIconView.setImageResource(grinder.getGrindSize().getIconId());

            // The tint is set on every bind, choosing the selected color or the main text color,
            // so a recycled row never keeps the other state's tint.
            ImageViewCompat.setImageTintList(holder.binding.grindSizeIconView,
                    ColorStateList.valueOf(ContextCompat.getColor(activity,
                            grinder.isSelected() ? R.color.my_grinder_selected_container_text_color_v2: R.color.my_main_text_color_v2)));

            holder.binding.root.setOnClickListener((view) -> onGrinderClick(position, view));
            holder.binding.grindSizeTextView.setText(BrewUtils.getGrindSizeLabel(activity.getResources(), grinder.getGrindSize()));
            // The describer receives the setting view's setText as a callback and writes the
            // description through it.
            formatter.describe(grinder.getGrindSize(), holder.binding.grinderSettingTextView::setText);

        } catch (Throwable ex) {

            BrewUtils.logException(ex);

            BrewUtils.showErrorToastOnUiThread(activity, activity);
        }
    }

    @Override
    public GrinderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new GrinderViewHolder(GrindSizeSelectionBinding.
                inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public int getItemCount() {

        if (grinders != null) {
            return grinders.size();
        } else {
            return 0;
        }
    }
}
