/*
 * Binds brew log entries into list rows of one of two layouts, chosen once per adapter from the
 * display type. VIEW uses the compact recent-brews layout and hides the coffee type icon, name and
 * options menu. Other modes show them and wire a popup menu whose delete item reports the row
 * position to deleteListener. onBindViewHolder reads the log at the position, runs the small bind
 * helpers, then fills duration, amounts, date, click handling and grinder details. Any failure
 * while binding is logged and shown as an error toast instead of propagating, which can leave a
 * row partly filled.
 */
package app.zalrovan.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.entity.sqlite.BrewLog;
import com.pelbenor.zalrovan.util.CoffeeType;
import com.pelbenor.zalrovan.util.DisplayType;
import com.pelbenor.zalrovan.util.SubCoffeeType;
import com.pelbenor.zalrovan.util.WeightVolumeUnit;
import com.pelbenor.zalrovan.util.BrewUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import grinder.GrindSizeDescriber;

import app.binding.EditBrewsBinding;
import app.binding.RecentBrewsBinding;

public class BrewLogAdapter extends RecyclerView.Adapter<BrewLogViewHolder> {

    Activity activity;
    /**
     * Backing list read by position on every bind; a null list is treated as empty by
     * getItemCount.
     */
    List<BrewLog> logs;
    /**
     * Null when built through the three-argument constructor; it is only called from the popup
     * menu's delete item.
     */
    PositionActionListener deleteListener;
    ViewPositionListener itemClickListener;
    /**
     * Resolved once in the constructor from the symbol BrewUtils returns for the activity; it is
     * not read again on later binds.
     */
    WeightVolumeUnit volumeUnit;
    DisplayType displayType;


    /**
     * Variant without item click or delete listeners, passing null for both.
     */
    public BrewLogAdapter(Activity activity, List<BrewLog> logs, DisplayType displayType) {
        this(activity, logs, null, null, displayType);
    }

    public BrewLogAdapter(Activity activity, List<BrewLog> logs, ViewPositionListener itemClickListener, PositionActionListener deleteListener, DisplayType displayType) {

        this.logs = logs;
        this.activity = activity;
        this.deleteListener = deleteListener;
        this.itemClickListener = itemClickListener;
        this.volumeUnit = WeightVolumeUnit.getSafeValueOf(BrewUtils.getWeightVolumeUnitSymbol(activity));
        this.displayType = displayType;
    }

    /**
     * Hides the rating icon and text when the rate is zero or negative. Otherwise it rounds
     * half-up to two decimals and prints the resulting double, so 4.125 shows as 4.13 and 3.0
     * shows as 3.0 rather than 3.00.
     */
    private void bindRate(BrewLogViewHolder holder, int position) {

        var log = logs.get(position);

        if (log.getRate() <= 0) {

            holder.rateIcon.setVisibility(View.GONE);
            holder.rateText.setVisibility(View.GONE);
        } else {

            holder.rateIcon.setVisibility(View.VISIBLE);
            holder.rateText.setVisibility(View.VISIBLE);

            var rate = new BigDecimal(log.getRate())
                    .setScale(2, RoundingMode.HALF_UP)
                    .doubleValue();

            holder.rateText.setText(String.valueOf(rate));
        }
    }

    /**
     * VIEW is the only mode that hides the type icon, name and options menu.
     */
    private boolean isViewMode() {

        return displayType == DisplayType.VIEW;
    }

    /**
     * Only installed when itemClickListener is non-null, so it never calls a missing listener.
     */
    private void onItemClick(int position, View view) {

        itemClickListener.onItemViewClick(view, position);
    }

    /**
     * Returns true for every item so the popup consumes the click; only the delete item calls
     * deleteListener, with the position captured when the menu was built.
     */
    private boolean onMenuItemClick(int position, MenuItem menuItem) {

        if (menuItem.getItemId() == R.id.delete) {

            deleteListener.onPositionAction(position);
        }

        return true;
    }

    /**
     * Inflates a fresh popup anchored on the tapped button each time; the position comes from the
     * bind that installed the button's click handler.
     */
    private void showItemMenu(int position, View view) {

        var menu = new PopupMenu(activity, view);
        menu.inflate(R.menu.list_item_menu_brew_log);
        menu.setOnMenuItemClickListener((item) -> onMenuItemClick(position, item));
        menu.show();
    }

    /**
     * The grinder row starts hidden and becomes visible when a grinder name is present or when
     * either grind size bound is non-zero. For example, min 0 and max 0 leaves the range text
     * hidden, while min 12 and max 0 shows it. The name view is only made visible here, after
     * onBindViewHolder has hidden it.
     */
    private void bindGrinder(BrewLogViewHolder holder, BrewLog log) {

        holder.grinderRow.setVisibility(View.GONE);

        if (!BrewUtils.isBlank(log.getGrinderName())) {

            holder.grinderNameText.setVisibility(View.VISIBLE);
            holder.grinderRow.setVisibility(View.VISIBLE);
            holder.grinderNameText.setText(log.getGrinderName());
        } else
            holder.grinderNameText.setText("");

        // A null grind size clears the label so a recycled row does not keep an older value.
        if (log.getGrindSize() != null)
            holder.grindSizeText.setText(BrewUtils.getGrindSizeLabel(activity.getResources(), log.getGrindSize()));
        else
            holder.grindSizeText.setText("");

        holder.grindRangeText.setVisibility(View.GONE);
        holder.arrowIcon.setVisibility(View.GONE);

        if (log.getGrindSizeMax() != 0 || log.getGrindSizeMin() != 0) {

            holder.grindRangeText.setText(GrindSizeDescriber.formatRange(log.getGrindSizeMin(),
                    log.getGrindSizeMax()));

            holder.grindRangeText.setVisibility(View.VISIBLE);
            holder.grinderRow.setVisibility(View.VISIBLE);
        }
    }

    private void bindCoffeeType(BrewLogViewHolder holder, BrewLog log) {

        if (isViewMode()) {
            holder.typeIcon.setVisibility(View.GONE);
            return;
        }

        // Rotation is set in both branches below so a recycled icon never keeps the 180 degree
        // turn of an inverted AeroPress row.
        holder.typeIcon.setVisibility(View.VISIBLE);
        holder.typeIcon.setImageResource(log.getCoffeeType().getIconId());

        // the inverted AeroPress method is shown with its icon upside down
        if (log.getCoffeeType() == CoffeeType.AEROPRESS && log.getSubType() == SubCoffeeType.INVERTED)
            holder.typeIcon.setRotation(180);
        else
            holder.typeIcon.setRotation(0);
    }

    /**
     * Blank notes hide the note view, so rows with and without notes can be recycled into each
     * other.
     */
    private void bindBrewNote(BrewLogViewHolder holder, BrewLog log) {

        if (!BrewUtils.isBlank(log.getBrewNote())) {

            holder.noteText.setVisibility(View.VISIBLE);
            holder.noteText.setText(log.getBrewNote());
        } else {

            holder.noteText.setVisibility(View.GONE);
        }
    }

    /**
     * The click handler captures this bind's position and keeps it until the row is bound again.
     */
    private void bindMenuButton(BrewLogViewHolder holder, int position) {

        if (isViewMode()) {
            holder.menuButton.setVisibility(View.GONE);
            return;
        }

        holder.menuButton.setVisibility(View.VISIBLE);
        holder.menuButton.setOnClickListener(view -> showItemMenu(position, view));
    }

    private void bindName(BrewLogViewHolder holder, BrewLog log) {

        if (isViewMode())
            holder.nameText.setVisibility(View.GONE);
        else {
            holder.nameText.setText(log.getName());
            holder.nameText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        if (logs != null) {
            return logs.size();
        } else {
            return 0;
        }
    }

    /**
     * A single view type, since the layout is fixed per adapter by displayType rather than chosen
     * per row.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(BrewLogViewHolder holder, int position) {

        try {

            var log = logs.get(position);
            bindCoffeeType(holder, log);
            bindName(holder, log);
            bindMenuButton(holder, position);
            bindBrewNote(holder, log);
            bindRate(holder, position);

            holder.durationText.setText(BrewUtils.formatSeconds(log.getTotalDuration()));


            // %.2f uses the default locale, so 250 becomes 250.00 or 250,00, followed by the
            // configured volume symbol; coffee is always labelled in grams.
            var waterText = String.format("%.2f", log.getWaterAmount()) + volumeUnit
                    .getDisplaySymbol(activity);

            var coffeeText = String.format("%.2f", log.getCoffeeAmount()) + WeightVolumeUnit.GRAM
                    .getDisplaySymbol(activity);

            holder.waterText.setText(waterText);
            holder.coffeeText.setText(coffeeText);

            holder.dateText.setText(BrewUtils.formatDateTime(log.getCreateTime()));
            // Hidden here and shown again by bindGrinder only when the log names a grinder, so
            // this line must run before bindGrinder.
            holder.grinderNameText.setVisibility(View.GONE);

            if (itemClickListener != null)
                holder.rootLayout.setOnClickListener(view -> onItemClick(position, view));

            // Unique per position, for example shared_log_root_3, so a shared element transition
            // can match the tapped row.
            holder.rootLayout.setTransitionName(String.format("shared_log_root_%d", position));

            bindGrinder(holder, log);

        } catch (Throwable ex) {

            BrewUtils.logException(ex);
            BrewUtils.showErrorToastOnUiThread(activity, activity);
        }
    }

    /**
     * VIEW mode inflates the compact recent-brews layout and every other mode the edit layout;
     * BrewLogViewHolder maps both to the same fields.
     */
    @Override
    public BrewLogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (displayType == DisplayType.VIEW)
            return new BrewLogViewHolder(RecentBrewsBinding
                    .inflate(LayoutInflater.from(activity), parent, false));

        return new BrewLogViewHolder(EditBrewsBinding
                .inflate(LayoutInflater.from(activity), parent, false));
    }
}
