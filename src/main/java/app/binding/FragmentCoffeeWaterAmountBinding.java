/*
 * Holds typed references to the views of the coffee water amount layout, so callers can reach them
 * without repeated id lookups. Callers get an instance from inflate, which inflates the layout and
 * hands its root to bind, or from bind directly on a root that was inflated elsewhere. bind looks
 * up each of the thirteen child views by id, in field order, and builds the object only when all
 * of them are found. Otherwise it throws, naming the first id it could not find. Once built, every
 * field is final and non-null, and getRoot returns the same ConstraintLayout that bind received.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelbenor.zalrovan.R;
import com.google.android.material.textfield.TextInputLayout;


@SuppressWarnings("unused")
public final class FragmentCoffeeWaterAmountBinding {
  /**
   * The inflated layout root is kept private and handed out only through getRoot; bind casts the
   * view it receives to ConstraintLayout before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText amountEditText;

  @NonNull
  public final LinearLayout amountTypeContainer;

  @NonNull
  public final View amountTypeContainerBackground;

  @NonNull
  public final ImageView amountTypeImageView;

  @NonNull
  public final TextInputLayout editTextLayout;

  @NonNull
  public final ConstraintLayout linkButton;

  @NonNull
  public final ImageView linkImageView;

  @NonNull
  public final TextView ratioTextView;

  @NonNull
  public final LinearLayout versaAmountTypeContainer;

  @NonNull
  public final View versaAmountTypeContainerBackground;

  @NonNull
  public final ImageView versaAmountTypeImageView;

  @NonNull
  public final TextView versaTextView;

  @NonNull
  public final TextView versaTextViewHeader;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentCoffeeWaterAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText amountEditText, @NonNull LinearLayout amountTypeContainer,
      @NonNull View amountTypeContainerBackground, @NonNull ImageView amountTypeImageView,
      @NonNull TextInputLayout editTextLayout, @NonNull ConstraintLayout linkButton,
      @NonNull ImageView linkImageView, @NonNull TextView ratioTextView,
      @NonNull LinearLayout versaAmountTypeContainer,
      @NonNull View versaAmountTypeContainerBackground, @NonNull ImageView versaAmountTypeImageView,
      @NonNull TextView versaTextView, @NonNull TextView versaTextViewHeader) {
    this.rootView = rootView;
    this.amountEditText = amountEditText;
    this.amountTypeContainer = amountTypeContainer;
    this.amountTypeContainerBackground = amountTypeContainerBackground;
    this.amountTypeImageView = amountTypeImageView;
    this.editTextLayout = editTextLayout;
    this.linkButton = linkButton;
    this.linkImageView = linkImageView;
    this.ratioTextView = ratioTextView;
    this.versaAmountTypeContainer = versaAmountTypeContainer;
    this.versaAmountTypeContainerBackground = versaAmountTypeContainerBackground;
    this.versaAmountTypeImageView = versaAmountTypeImageView;
    this.versaTextView = versaTextView;
    this.versaTextViewHeader = versaTextViewHeader;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoffeeWaterAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs; a non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_coffee_water_amount_v2, parent, false);
    // Attaching by hand gives the same end result as attachToRoot true; this branch needs a
    // non-null parent because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoffeeWaterAmountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so control reaches the
    // throw below with id still holding the id that failed. For example, if only linkButton is
    // missing, the five lookups before it succeed, id is R.id.linkButton at the break, and the
    // message names that resource.
    missingId: {
      id = R.id.amountEditText;
      EditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.amountTypeContainer;
      LinearLayout amountTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountTypeContainer == null) {
        break missingId;
      }

      id = R.id.amountTypeContainerBackground;
      View amountTypeContainerBackground = ViewBindings.findChildViewById(rootView, id);
      if (amountTypeContainerBackground == null) {
        break missingId;
      }

      id = R.id.amountTypeImageView;
      ImageView amountTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (amountTypeImageView == null) {
        break missingId;
      }

      id = R.id.editTextLayout;
      TextInputLayout editTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextLayout == null) {
        break missingId;
      }

      id = R.id.linkButton;
      ConstraintLayout linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.linkImageView;
      ImageView linkImageView = ViewBindings.findChildViewById(rootView, id);
      if (linkImageView == null) {
        break missingId;
      }

      id = R.id.ratioTextView;
      TextView ratioTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratioTextView == null) {
        break missingId;
      }

      id = R.id.versaAmountTypeContainer;
      LinearLayout versaAmountTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (versaAmountTypeContainer == null) {
        break missingId;
      }

      id = R.id.versaAmountTypeContainerBackground;
      View versaAmountTypeContainerBackground = ViewBindings.findChildViewById(rootView, id);
      if (versaAmountTypeContainerBackground == null) {
        break missingId;
      }

      id = R.id.versaAmountTypeImageView;
      ImageView versaAmountTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (versaAmountTypeImageView == null) {
        break missingId;
      }

      id = R.id.versaTextView;
      TextView versaTextView = ViewBindings.findChildViewById(rootView, id);
      if (versaTextView == null) {
        break missingId;
      }

      id = R.id.versaTextViewHeader;
      TextView versaTextViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (versaTextViewHeader == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. The cast requires the layout root to
      // be a ConstraintLayout; otherwise a ClassCastException is thrown here instead of the
      // missing-view error.
      return new FragmentCoffeeWaterAmountBinding((ConstraintLayout) rootView, amountEditText,
          amountTypeContainer, amountTypeContainerBackground, amountTypeImageView, editTextLayout,
          linkButton, linkImageView, ratioTextView, versaAmountTypeContainer,
          versaAmountTypeContainerBackground, versaAmountTypeImageView, versaTextView,
          versaTextViewHeader);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
