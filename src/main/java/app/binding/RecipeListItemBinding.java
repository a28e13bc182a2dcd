/*
 * Binds a list item layout whose ConstraintLayout root holds 28 required children: icons, text
 * fields, inner containers, two guidelines, a separator and a nested hashtag list. bind looks up
 * every child once and stops at the first absent one with a NullPointerException. It wraps one
 * child in its own HashTagListBinding and only then calls the private constructor, so each public
 * field of a returned instance refers to a view in that tree. inflate creates the tree from its
 * layout resource, optionally attaches it to a parent and delegates to bind. Callers then read and
 * set the public fields instead of searching by id.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.pelbenor.zalrovan.R;


public final class RecipeListItemBinding {

    /**
     * Same object as rootContainer, because bind passes the cast root view for both, so getRoot()
     * and rootContainer are interchangeable.
     */
    private final ConstraintLayout root;

    public final ImageView brewCountImageView;
    public final TextView brewCountTextView;
    public final HorizontalScrollView chipGroupScroll;
    public final ImageView clockIconView;
    public final TextView coffeeAmountTextView;
    public final ImageView coffeeBeanIconView;
    public final ConstraintLayout coffeeContainer;
    public final TextView descriptionText;
    public final ImageView favouriteImageView;
    /**
     * Not a view but a nested binding built from the child with id hashtagMainContainer, so that
     * child's own children are reached through this field's members.
     */
    public final HashTagListBinding hashtagMainContainer;
    public final TextView languageTextView;
    /**
     * Guidelines are ConstraintLayout positioning helpers that are not drawn. They are still bound
     * and required like the visible views.
     */
    public final Guideline leftGuide;
    public final ImageView likeImageView;
    public final TextView likeTextView;
    public final ImageView optionsButton;
    public final ImageView rateImageView;
    public final TextView rateTextView;
    /**
     * Points at the root itself rather than at a child.
     */
    public final ConstraintLayout rootContainer;
    public final TextView recipeNameTextView;
    public final Guideline rightGuide;
    public final LinearLayout scrollContainer;
    /**
     * Typed only as View because bind does no cast for it, so any view class with this id
     * satisfies the lookup.
     */
    public final View separator;
    public final ImageView shareImageView;
    public final TextView shareTextView;
    public final ConstraintLayout timeContainer;
    public final TextView totalTimeTextView;
    public final TextView waterAmountTextView;
    public final ConstraintLayout waterContainer;
    public final ImageView waterIconView;

    /**
     * Reached only through bind, which guarantees that no argument is null. The parameter order
     * must match the argument order in bind exactly: many neighbouring parameters share a type,
     * and a swap would still compile.
     */
    private RecipeListItemBinding(
            ConstraintLayout root,
            ImageView brewCountImageView,
            TextView brewCountTextView,
            HorizontalScrollView chipGroupScroll,
            ImageView clockIconView,
            TextView coffeeAmountTextView,
            ImageView coffeeBeanIconView,
            ConstraintLayout coffeeContainer,
            TextView descriptionText,
            ImageView favouriteImageView,
            HashTagListBinding hashtagMainContainer,
            TextView languageTextView,
            Guideline leftGuide,
            ImageView likeImageView,
            TextView likeTextView,
            ImageView optionsButton,
            ImageView rateImageView,
            TextView rateTextView,
            ConstraintLayout rootContainer,
            TextView recipeNameTextView,
            Guideline rightGuide,
            LinearLayout scrollContainer,
            View separator,
            ImageView shareImageView,
            TextView shareTextView,
            ConstraintLayout timeContainer,
            TextView totalTimeTextView,
            TextView waterAmountTextView,
            ConstraintLayout waterContainer,
            ImageView waterIconView) {
        this.root = root;
        this.brewCountImageView = brewCountImageView;
        this.brewCountTextView = brewCountTextView;
        this.chipGroupScroll = chipGroupScroll;
        this.clockIconView = clockIconView;
        this.coffeeAmountTextView = coffeeAmountTextView;
        this.coffeeBeanIconView = coffeeBeanIconView;
        this.coffeeContainer = coffeeContainer;
        this.descriptionText = descriptionText;
        this.favouriteImageView = favouriteImageView;
        this.hashtagMainContainer = hashtagMainContainer;
        this.languageTextView = languageTextView;
        this.leftGuide = leftGuide;
        this.likeImageView = likeImageView;
        this.likeTextView = likeTextView;
        this.optionsButton = optionsButton;
        this.rateImageView = rateImageView;
        this.rateTextView = rateTextView;
        this.rootContainer = rootContainer;
        this.recipeNameTextView = recipeNameTextView;
        this.rightGuide = rightGuide;
        this.scrollContainer = scrollContainer;
        this.separator = separator;
        this.shareImageView = shareImageView;
        this.shareTextView = shareTextView;
        this.timeContainer = timeContainer;
        this.totalTimeTextView = totalTimeTextView;
        this.waterAmountTextView = waterAmountTextView;
        this.waterContainer = waterContainer;
        this.waterIconView = waterIconView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Requires rootView to be a ConstraintLayout containing every id below. The lookups run in
     * field order, so when several children are missing the message names the earliest; for
     * example, brewCountTextView is reported before waterIconView.
     */
    public static RecipeListItemBinding bind(View rootView) {
        // Holds the failing id only for the message; the starting zero is never read, because
        // every read follows an assignment in a throwing branch.
        int idx = 0;
        // Each step casts the found view to its field type, so a child with the right id but a
        // different class throws ClassCastException instead of the NullPointerException used for
        // an absent id.
        ImageView brewCountImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.brewCountImageView);
        if (brewCountImageView == null) {
            idx = R.id.brewCountImageView;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        TextView brewCountTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.brewCountTextView);
        if (brewCountTextView == null) {
            idx = R.id.brewCountTextView;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        HorizontalScrollView chipGroupScroll = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, R.id.chipGroupScroll);
        if (chipGroupScroll == null) {
            idx = R.id.chipGroupScroll;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        ImageView clockIconView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.clockIconView);
        if (clockIconView == null) {
            idx = R.id.clockIconView;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        TextView coffeeAmountTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.coffeeAmountTextView);
        if (coffeeAmountTextView == null) {
            idx = R.id.coffeeAmountTextView;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        ImageView coffeeBeanIconView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.coffeeBeanIconView);
        if (coffeeBeanIconView == null) {
            idx = R.id.coffeeBeanIconView;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        ConstraintLayout coffeeContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.coffeeContainer);
        if (coffeeContainer == null) {
            idx = R.id.coffeeContainer;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, R.id.descriptionText);
        if (descriptionText == null) {
            idx = R.id.descriptionText;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        ImageView favouriteImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.favouriteImageView);
        if (favouriteImageView == null) {
            idx = R.id.favouriteImageView;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        // Looked up as a plain View and checked for null first, so an absent container reports its
        // own id here instead of failing inside the nested bind.
        View hashtagMainContainerView = ViewBindings.findChildViewById(rootView, R.id.hashtagMainContainer);
        if (hashtagMainContainerView == null) {
            idx = R.id.hashtagMainContainer;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }
        // Delegates the nested children to HashTagListBinding.bind; any exception thrown there
        // propagates out of this method, and no binding is returned.
        HashTagListBinding hashtagMainContainer = HashTagListBinding.bind(hashtagMainContainerView);

        TextView languageTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.languageTextView);
        if (languageTextView == null) {
            idx = R.id.languageTextView;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        // Guidelines are found like any other child, so removing one from the layout makes every
        // bind of this item fail.
        Guideline leftGuide = (Guideline) ViewBindings.findChildViewById(rootView, R.id.leftGuide);
        if (leftGuide == null) {
            idx = R.id.leftGuide;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        ImageView likeImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.likeImageView);
        if (likeImageView == null) {
            idx = R.id.likeImageView;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        TextView likeTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.likeTextView);
        if (likeTextView == null) {
            idx = R.id.likeTextView;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        ImageView optionsButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.optionsButton);
        if (optionsButton == null) {
            idx = R.id.optionsButton;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        ImageView rateImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rateImageView);
        if (rateImageView == null) {
            idx = R.id.rateImageView;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        TextView rateTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.rateTextView);
        if (rateTextView == null) {
            idx = R.id.rateTextView;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        // No lookup here, only a cast of the root. Because it comes after the first seventeen
        // child checks, a root of another class is reported only once those seventeen children are
        // found.
        ConstraintLayout rootContainer = (ConstraintLayout) rootView;

        TextView recipeNameTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.recipeNameTextView);
        if (recipeNameTextView == null) {
            idx = R.id.recipeNameTextView;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        Guideline rightGuide = (Guideline) ViewBindings.findChildViewById(rootView, R.id.rightGuide);
        if (rightGuide == null) {
            idx = R.id.rightGuide;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        LinearLayout scrollContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.scrollContainer);
        if (scrollContainer == null) {
            idx = R.id.scrollContainer;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        // Left uncast to match the View-typed field.
        View separator = ViewBindings.findChildViewById(rootView, R.id.separator);
        if (separator == null) {
            idx = R.id.separator;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        ImageView shareImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.shareImageView);
        if (shareImageView == null) {
            idx = R.id.shareImageView;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        TextView shareTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.shareTextView);
        if (shareTextView == null) {
            idx = R.id.shareTextView;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        ConstraintLayout timeContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.timeContainer);
        if (timeContainer == null) {
            idx = R.id.timeContainer;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        TextView totalTimeTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.totalTimeTextView);
        if (totalTimeTextView == null) {
            idx = R.id.totalTimeTextView;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        TextView waterAmountTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.waterAmountTextView);
        if (waterAmountTextView == null) {
            idx = R.id.waterAmountTextView;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        ConstraintLayout waterContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.waterContainer);
        if (waterContainer == null) {
            idx = R.id.waterContainer;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        // Last lookup; reaching the constructor below means all 28 children were found.
        ImageView waterIconView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.waterIconView);
        if (waterIconView == null) {
            idx = R.id.waterIconView;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idx));
        }

        // rootContainer is passed twice, once as root and once for the rootContainer field, which
        // is why both refer to the same ConstraintLayout.
        return new RecipeListItemBinding(
                rootContainer,
                brewCountImageView,
                brewCountTextView,
                chipGroupScroll,
                clockIconView,
                coffeeAmountTextView,
                coffeeBeanIconView,
                coffeeContainer,
                descriptionText,
                favouriteImageView,
                hashtagMainContainer,
                languageTextView,
                leftGuide,
                likeImageView,
                likeTextView,
                optionsButton,
                rateImageView,
                rateTextView,
                rootContainer,
                recipeNameTextView,
                rightGuide,
                scrollContainer,
                separator,
                shareImageView,
                shareTextView,
                timeContainer,
                totalTimeTextView,
                waterAmountTextView,
                waterContainer,
                waterIconView);
    }

    public static RecipeListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the item's own root instead of parent, which bind needs
        // because it casts its argument to ConstraintLayout. A non-null parent still supplies
        // layout parameters.
        View root = inflater.inflate(R.layout.recipe_list_inflator_v2, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any addView, so a layout missing a child is already attached when bind
        // throws.
        return bind(root);
    }
}
