/*
 * Wraps the view tree of the fragment_brew_amount_v2 layout in a typed holder with one final field
 * per required child view. The inflate method creates the tree and passes it to bind. bind looks
 * up every child by resource id and either builds an instance or throws naming the missing view.
 * The constructor is private, so every instance comes through bind, with all fields set once and
 * never null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.pelbenor.zalrovan.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding for the fragment_brew_amount_v2 layout.
 */
public final class BrewAmountV2Binding {
    /**
     * Kept private and exposed through getRoot; bind casts the view it was given to
     * ConstraintLayout to fill this field.
     */
    private final ConstraintLayout root;
    /**
     * Each public view field holds a child that bind found inside the root, so callers can use
     * these fields without null checks.
     */
    public final TextView adjustBrewAmountHeader;
    public final EditText amountEditText;
    public final LinearLayout amountTypeContainer;
    public final View amountTypeContainerBackground;
    public final ImageView amountTypeImageView;
    public final ImageView brewAdjustmentImageView;
    public final RecyclerView brewAmountListView;
    public final TextInputLayout editTextLayout;
    public final SwitchCompat keepWaterAmountSwitch;
    public final TextView keepWaterAmountTextView;
    public final FrameLayout orDivider;
    public final TextView orTextView;
    public final LinearLayout versaAmountTypeContainer;
    public final View versaAmountTypeContainerBackground;
    public final ImageView versaAmountTypeImageView;
    public final TextView versaTextView;
    public final TextView versaTextViewHeader;

    /**
     * Only bind calls this constructor, after it has confirmed that each argument is non-null. The
     * arguments follow the same order as the field declarations.
     */
    private BrewAmountV2Binding(ConstraintLayout root_, TextView adjustBrewAmountHeader_,
            EditText amountEditText_, LinearLayout amountTypeContainer_,
            View amountTypeContainerBackground_, ImageView amountTypeImageView_,
            ImageView brewAdjustmentImageView_, RecyclerView brewAmountListView_,
            TextInputLayout editTextLayout_, SwitchCompat keepWaterAmountSwitch_,
            TextView keepWaterAmountTextView_, FrameLayout orDivider_, TextView orTextView_,
            LinearLayout versaAmountTypeContainer_, View versaAmountTypeContainerBackground_,
            ImageView versaAmountTypeImageView_, TextView versaTextView_,
            TextView versaTextViewHeader_) {
        this.root = root_;
        this.adjustBrewAmountHeader = adjustBrewAmountHeader_;
        this.amountEditText = amountEditText_;
        this.amountTypeContainer = amountTypeContainer_;
        this.amountTypeContainerBackground = amountTypeContainerBackground_;
        this.amountTypeImageView = amountTypeImageView_;
        this.brewAdjustmentImageView = brewAdjustmentImageView_;
        this.brewAmountListView = brewAmountListView_;
        this.editTextLayout = editTextLayout_;
        this.keepWaterAmountSwitch = keepWaterAmountSwitch_;
        this.keepWaterAmountTextView = keepWaterAmountTextView_;
        this.orDivider = orDivider_;
        this.orTextView = orTextView_;
        this.versaAmountTypeContainer = versaAmountTypeContainer_;
        this.versaAmountTypeContainerBackground = versaAmountTypeContainerBackground_;
        this.versaAmountTypeImageView = versaAmountTypeImageView_;
        this.versaTextView = versaTextView_;
        this.versaTextViewHeader = versaTextViewHeader_;
    }

    /**
     * Looks up each child in a fixed order and stops at the first one that is absent. For example,
     * if both orDivider and versaTextView are missing, the exception names orDivider, because that
     * lookup runs first. The cast on the root throws ClassCastException when rootView is not a
     * ConstraintLayout.
     */
    public static BrewAmountV2Binding bind(View rootView) {
        // Set to the id being looked up before each lookup, so that after a break it still holds
        // the id of the view that was not found.
        int id;
        // Any failed lookup breaks out of this labeled block and skips the return. Control then
        // reaches the code that builds the error message, which avoids repeating the throw after
        // every check.
        missingId: {
            // findChildViewById searches the views inside rootView and returns null when none has
            // this id. A null result triggers the break below.
            id = R.id.adjustBrewAmountHeader;
            TextView adjustBrewAmountHeader_ = ViewBindings.findChildViewById(rootView, id);
            if (adjustBrewAmountHeader_ == null) {
                break missingId;
            }

            id = R.id.amountEditText;
            EditText amountEditText_ = ViewBindings.findChildViewById(rootView, id);
            if (amountEditText_ == null) {
                break missingId;
            }

            id = R.id.amountTypeContainer;
            LinearLayout amountTypeContainer_ = ViewBindings.findChildViewById(rootView, id);
            if (amountTypeContainer_ == null) {
                break missingId;
            }

            id = R.id.amountTypeContainerBackground;
            View amountTypeContainerBackground_ = ViewBindings.findChildViewById(rootView, id);
            if (amountTypeContainerBackground_ == null) {
                break missingId;
            }

            id = R.id.amountTypeImageView;
            ImageView amountTypeImageView_ = ViewBindings.findChildViewById(rootView, id);
            if (amountTypeImageView_ == null) {
                break missingId;
            }

            id = R.id.brewAdjustmentImageView;
            ImageView brewAdjustmentImageView_ = ViewBindings.findChildViewById(rootView, id);
            if (brewAdjustmentImageView_ == null) {
                break missingId;
            }

            id = R.id.brewAmountListView;
            RecyclerView brewAmountListView_ = ViewBindings.findChildViewById(rootView, id);
            if (brewAmountListView_ == null) {
                break missingId;
            }

            id = R.id.editTextLayout;
            TextInputLayout editTextLayout_ = ViewBindings.findChildViewById(rootView, id);
            if (editTextLayout_ == null) {
                break missingId;
            }

            id = R.id.keepWaterAmountSwitch;
            SwitchCompat keepWaterAmountSwitch_ = ViewBindings.findChildViewById(rootView, id);
            if (keepWaterAmountSwitch_ == null) {
                break missingId;
            }

            id = R.id.keepWaterAmountTextView;
            TextView keepWaterAmountTextView_ = ViewBindings.findChildViewById(rootView, id);
            if (keepWaterAmountTextView_ == null) {
                break missingId;
            }

            id = R.id.orDivider;
            FrameLayout orDivider_ = ViewBindings.findChildViewById(rootView, id);
            if (orDivider_ == null) {
                break missingId;
            }

            id = R.id.orTextView;
            TextView orTextView_ = ViewBindings.findChildViewById(rootView, id);
            if (orTextView_ == null) {
                break missingId;
            }

            id = R.id.versaAmountTypeContainer;
            LinearLayout versaAmountTypeContainer_ = ViewBindings.findChildViewById(rootView, id);
            if (versaAmountTypeContainer_ == null) {
                break missingId;
            }

            id = R.id.versaAmountTypeContainerBackground;
            View versaAmountTypeContainerBackground_ = ViewBindings.findChildViewById(rootView, id);
            if (versaAmountTypeContainerBackground_ == null) {
                break missingId;
            }

            id = R.id.versaAmountTypeImageView;
            ImageView versaAmountTypeImageView_ = ViewBindings.findChildViewById(rootView, id);
            if (versaAmountTypeImageView_ == null) {
                break missingId;
            }

            id = R.id.versaTextView;
            TextView versaTextView_ = ViewBindings.findChildViewById(rootView, id);
            if (versaTextView_ == null) {
                break missingId;
            }

            id = R.id.versaTextViewHeader;
            TextView versaTextViewHeader_ = ViewBindings.findChildViewById(rootView, id);
            if (versaTextViewHeader_ == null) {
                break missingId;
            }

            // Runs only when all seventeen lookups succeeded. The root cast happens here, after
            // the children are checked, so a missing child is reported before a wrong root type.
            return new BrewAmountV2Binding((ConstraintLayout) rootView, adjustBrewAmountHeader_,
                    amountEditText_, amountTypeContainer_, amountTypeContainerBackground_,
                    amountTypeImageView_, brewAdjustmentImageView_, brewAmountListView_,
                    editTextLayout_, keepWaterAmountSwitch_, keepWaterAmountTextView_, orDivider_,
                    orTextView_, versaAmountTypeContainer_, versaAmountTypeContainerBackground_,
                    versaAmountTypeImageView_, versaTextView_, versaTextViewHeader_);
        }
        // Turns the numeric id into its full resource name, in package:type/entry form ending in
        // id/orDivider, for example. This makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Raised as NullPointerException, the same error a caller would hit by using a missing
        // view, so a layout that lacks a required id fails at bind time rather than later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Callers must pass a non-null parent when attachToParent is true, because the view is then
     * added to that parent.
     */
    public static BrewAmountV2Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false still lets the parent supply layout parameters for
        // the root. Attaching is done separately below, so the inflater always returns the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_brew_amount_v2, parent, false);
        if (attachToParent) {
            // Adds the root after inflation so the view added to the parent is the same view later
            // handed to bind.
            parent.addView(root);
        }
        // Runs the same id checks as bind, so a layout missing a required view throws here, after
        // any attach has already happened.
        return bind(root);
    }

    /**
     * Returns the ConstraintLayout passed to bind; for an inflated binding this is the view a
     * fragment would return as its content.
     */
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
