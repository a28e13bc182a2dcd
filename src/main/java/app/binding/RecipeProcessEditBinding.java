/*
 * Binds an editable step row whose ConstraintLayout root holds icons, text fields, an options
 * button and two Barrier helpers. bind looks up ten children by id, throws NullPointerException
 * for the first absent one, and otherwise builds the instance through the private constructor.
 * inflate creates the row from its layout resource and hands the new root to bind. The root is
 * passed to the constructor twice, so root and rootContainer refer to one object.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelbenor.zalrovan.R;


public final class RecipeProcessEditBinding {

    private final ConstraintLayout root;

    public final ImageView clockIconView;
    /**
     * Public alias of the private root; bind sets both from the same argument.
     */
    public final ConstraintLayout rootContainer;
    public final TextView durationView;
    public final ImageView iconView;
    public final TextView noteTextView;
    public final ImageView optionsButton;
    public final TextView pourWaterDescription;
    public final TextView pourWaterTotalDescription;
    public final TextView processNameView;
    /**
     * Barriers are ConstraintLayout helpers positioned from the views they reference. They are
     * required here like the visible children, so a layout without them fails bind.
     */
    public final Barrier stepNameBottomBarrier;
    public final Barrier stepNameTopBarrier;

    /**
     * Every argument is non-null when called from bind. The parameter order must track the
     * argument list in bind, since adjacent TextView and Barrier parameters would accept swapped
     * values without a compile error.
     */
    private RecipeProcessEditBinding(
            ConstraintLayout root,
            ImageView clockIconView,
            ConstraintLayout rootContainer,
            TextView durationView,
            ImageView iconView,
            TextView noteTextView,
            ImageView optionsButton,
            TextView pourWaterDescription,
            TextView pourWaterTotalDescription,
            TextView processNameView,
            Barrier stepNameBottomBarrier,
            Barrier stepNameTopBarrier) {
        this.root = root;
        this.clockIconView = clockIconView;
        this.rootContainer = rootContainer;
        this.durationView = durationView;
        this.iconView = iconView;
        this.noteTextView = noteTextView;
        this.optionsButton = optionsButton;
        this.pourWaterDescription = pourWaterDescription;
        this.pourWaterTotalDescription = pourWaterTotalDescription;
        this.processNameView = processNameView;
        this.stepNameBottomBarrier = stepNameBottomBarrier;
        this.stepNameTopBarrier = stepNameTopBarrier;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * clockIconView is checked before the root cast. So when clockIconView is missing, a root of
     * the wrong class surfaces as NullPointerException rather than ClassCastException.
     */
    public static RecipeProcessEditBinding bind(View rootView) {
        // Set only just before a throw, to name the missing id in the message.
        int idx = 0;
        ImageView clockIconView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.clockIconView);
        if (clockIconView == null) {
            idx = R.id.clockIconView;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        // Casts the root instead of looking it up; every later child must still be found below it.
        ConstraintLayout rootContainer = (ConstraintLayout) rootView;

        TextView durationView = (TextView) ViewBindings.findChildViewById(rootView, R.id.durationView);
        if (durationView == null) {
            idx = R.id.durationView;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconView);
        if (iconView == null) {
            idx = R.id.iconView;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        TextView noteTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.noteTextView);
        if (noteTextView == null) {
            idx = R.id.noteTextView;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        ImageView optionsButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.optionsButton);
        if (optionsButton == null) {
            idx = R.id.optionsButton;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        TextView pourWaterDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.pourWaterDescription);
        if (pourWaterDescription == null) {
            idx = R.id.pourWaterDescription;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        TextView pourWaterTotalDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.pourWaterTotalDescription);
        if (pourWaterTotalDescription == null) {
            idx = R.id.pourWaterTotalDescription;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        TextView processNameView = (TextView) ViewBindings.findChildViewById(rootView, R.id.processNameView);
        if (processNameView == null) {
            idx = R.id.processNameView;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        // The two barriers are the last checks. For example, a layout missing only
        // stepNameTopBarrier passes nine lookups and fails on the tenth.
        Barrier stepNameBottomBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.stepNameBottomBarrier);
        if (stepNameBottomBarrier == null) {
            idx = R.id.stepNameBottomBarrier;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        Barrier stepNameTopBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.stepNameTopBarrier);
        if (stepNameTopBarrier == null) {
            idx = R.id.stepNameTopBarrier;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        // rootContainer fills both the root and the rootContainer parameters.
        return new RecipeProcessEditBinding(
                rootContainer,
                clockIconView,
                rootContainer,
                durationView,
                iconView,
                noteTextView,
                optionsButton,
                pourWaterDescription,
                pourWaterTotalDescription,
                processNameView,
                stepNameBottomBarrier,
                stepNameTopBarrier);
    }

    public static RecipeProcessEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns this layout's own root, which bind casts to
        // ConstraintLayout; a non-null parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.recipe_process_edit_inflator_v2, parent, false);
        // Attaching before bind means a failed bind leaves the row already inside parent. When
        // attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
