/*
 * Holds references to the views of a brew log row so BrewLogAdapter can bind either layout through
 * the same fields. Each constructor passes the binding's root to RecyclerView and then calls the
 * bindViews overload matching the binding's type, picked at compile time. The edit layout keeps
 * most views inside an included block and takes its root from rootContainer. The recent layout
 * exposes its views directly and uses its own root.
 */
package app.zalrovan.list;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.EditBrewsBinding;
import app.binding.RecentBrewsBinding;

public class BrewLogViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private fields written once by bindViews; both overloads fill every one of them.
     */
    ImageView typeIcon;
    ImageView menuButton;
    ImageView extraIcon;
    ImageView coffeeIcon;
    ImageView grindIcon;
    ImageView arrowIcon;
    ImageView rateIcon;

    TextView durationText;
    TextView coffeeText;
    TextView waterText;
    TextView dateText;
    TextView noteText;
    TextView grindSizeText;
    TextView grinderNameText;
    TextView grindRangeText;
    TextView nameText;
    TextView rateText;

    ConstraintLayout grinderRow;
    ConstraintLayout rootLayout;

    public BrewLogViewHolder(RecentBrewsBinding binding) {

        super(binding.getRoot());
        bindViews(binding);
    }

    private void bindViews(EditBrewsBinding binding) {

        // Views of the edit layout sit in the included block; only the root container lives on the
        // outer binding.
        var rb = binding.includedMethod;
        this.typeIcon = rb.iconView;
        this.nameText = rb.recipeNameTextView;
        this.rateIcon = rb.rateIconView;
        this.rateText = rb.rateTextView;
        this.coffeeIcon = rb.coffeeBeanIconView;
        this.extraIcon = rb.waterIconView;

        this.menuButton = rb.optionsButton;
        this.noteText = rb.descriptionText;
        this.waterText = rb.waterAmountTextView;
        this.coffeeText = rb.coffeeAmountTextView;
        this.grindIcon = rb.grinderIconView;
        this.grindSizeText = rb.grindSizeTextView;
        this.grinderNameText = rb.grinderNameTextView;
        this.grindRangeText = rb.grindPrecisionTextView;
        this.durationText = rb.totalTimeTextView;
        this.dateText = rb.createDateTextView;
        this.grinderRow = rb.grinderContainer;
        this.arrowIcon = rb.grindPrecisionIconView;
        // rootContainer, not the binding root, receives the click handler and transition name in
        // BrewLogAdapter.
        this.rootLayout = binding.rootContainer;
    }

    private void bindViews(RecentBrewsBinding binding) {

        this.typeIcon = binding.iconView;
        this.nameText = binding.recipeNameTextView;
        this.rateIcon = binding.rateIconView;
        this.rateText = binding.rateTextView;
        this.menuButton = binding.optionsButton;
        this.noteText = binding.descriptionText;
        this.extraIcon = binding.waterIconView;
        this.waterText = binding.waterAmountTextView;
        this.coffeeIcon = binding.coffeeBeanIconView;
        this.coffeeText = binding.coffeeAmountTextView;
        this.grindIcon = binding.grinderIconView;
        this.grindSizeText = binding.grindSizeTextView;
        this.grinderNameText = binding.grinderNameTextView;
        this.grindRangeText = binding.grindPrecisionTextView;
        this.durationText = binding.totalTimeTextView;
        this.dateText = binding.createDateTextView;
        this.grinderRow = binding.grinderContainer;
        this.arrowIcon = binding.grindPrecisionIconView;
        // Here the binding root itself is the container that gets the click handler and transition
        // name.
        this.rootLayout = binding.root;
    }

    public BrewLogViewHolder(EditBrewsBinding binding) {

        super(binding.getRoot());
        bindViews(binding);
    }
}
