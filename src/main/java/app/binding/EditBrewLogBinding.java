/*
 * Wraps the views of the brew-log editing layout so callers reach them as typed fields instead of
 * repeated lookups. inflate builds the view tree from the layout and hands it to bind, which looks
 * up each required child by id, wraps the rating sub-layout in its own BrewRateBinding, and
 * returns one holder; an absent view aborts with an exception naming it. Fields are set once in
 * the private constructor, so every instance comes from bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelbenor.zalrovan.R;

public final class EditBrewLogBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a view, so the rating controls are reached through its own fields.
   */
  public final BrewRateBinding rateRecipeViewLayout;

  public final TextView versaTextViewHeader;

  public final ConstraintLayout viewRecipeButton;

  public final ImageView viewRecipeImageView;

  private EditBrewLogBinding(ConstraintLayout rootView, BrewRateBinding rateRecipeViewLayout,
      TextView versaTextViewHeader, ConstraintLayout viewRecipeButton, ImageView viewRecipeImageView
      ) {
    this.rootView = rootView;
    this.rateRecipeViewLayout = rateRecipeViewLayout;
    this.versaTextViewHeader = versaTextViewHeader;
    this.viewRecipeButton = viewRecipeButton;
    this.viewRecipeImageView = viewRecipeImageView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EditBrewLogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false still lets parent supply layout parameters; attaching is done by hand
    // below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_brew_log_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditBrewLogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rateRecipeViewLayout;
      View rateRecipeViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateRecipeViewLayout == null) {
        break missingId;
      }
      // Binding the included layout here means a child absent inside it fails before
      // versaTextViewHeader is even checked.
      BrewRateBinding binding_rateRecipeViewLayout = BrewRateBinding.bind(rateRecipeViewLayout);

      id = R.id.versaTextViewHeader;
      TextView versaTextViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (versaTextViewHeader == null) {
        break missingId;
      }

      id = R.id.viewRecipeButton;
      ConstraintLayout viewRecipeButton = ViewBindings.findChildViewById(rootView, id);
      if (viewRecipeButton == null) {
        break missingId;
      }

      id = R.id.viewRecipeImageView;
      ImageView viewRecipeImageView = ViewBindings.findChildViewById(rootView, id);
      if (viewRecipeImageView == null) {
        break missingId;
      }

      return new EditBrewLogBinding((ConstraintLayout) rootView, binding_rateRecipeViewLayout,
          versaTextViewHeader, viewRecipeButton, viewRecipeImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
