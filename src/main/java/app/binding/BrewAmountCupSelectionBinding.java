package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelbenor.zalrovan.R;


/**
 * A view binding class for the layout file: brew_amount_cup_selection_inflator_v2.xml.
 * <p>
 * This class provides direct access to views in the corresponding layout, making it easier to
 * interact with them in Fragments, Activities, or other UI components.
 */
public final class BrewAmountCupSelectionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cupCountTextView;

  @NonNull
  public final ImageView cupImageView;

  @NonNull
  public final ConstraintLayout cupSelectionContainer;

  /**
   * Not looked up by id: bind casts the root view itself, so this field and getRoot() return the
   * same view.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  private BrewAmountCupSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cupCountTextView, @NonNull ImageView cupImageView,
      @NonNull ConstraintLayout cupSelectionContainer, @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.cupCountTextView = cupCountTextView;
    this.cupImageView = cupImageView;
    this.cupSelectionContainer = cupSelectionContainer;
    this.rootContainer = rootContainer;
  }

  /**
   * Returns the containing Constraint layout
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the View hierarchy represented in brew_amount_cup_selection_inflator_v2.xml,
   * attaches it to the given parent ViewGroup if attachToParent is set, then returns an instance
   * of this binding class.
   */
  @NonNull
  public static BrewAmountCupSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; with attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.brew_amount_cup_selection_inflator_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrewAmountCupSelectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Each lookup sets id first, so after a break id still names the view that was not found.
    missingId: {
      id = R.id.cupCountTextView;
      TextView cupCountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cupCountTextView == null) {
        break missingId;
      }

      id = R.id.cupImageView;
      ImageView cupImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cupImageView == null) {
        break missingId;
      }

      id = R.id.cupSelectionContainer;
      ConstraintLayout cupSelectionContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cupSelectionContainer == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout, after the three
      // child lookups have succeeded.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new BrewAmountCupSelectionBinding((ConstraintLayout) rootView, cupCountTextView, cupImageView, cupSelectionContainer, rootContainer);
    }
    // getResourceName gives the full name, such as package:id/cupImageView, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
