/*
 * Wraps an inflated grinder-editing layout and keeps direct, typed references to its named child
 * views, so callers read fields instead of repeating id lookups. Control runs from either inflate
 * overload into bind. inflate builds the view tree from R.layout.fragment_edit_grinder_v2. bind
 * then looks up each required child by id in a fixed sequence, wraps every range-bar child in its
 * own RangeSeekBarBinding, and hands everything to the private constructor. bind stops at the
 * first absent id and throws a NullPointerException naming it, so an instance exists only when all
 * listed views were found. Fields are final and set once, and the class holds no other state.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelbenor.zalrovan.R;
import com.google.android.material.textfield.TextInputLayout;


/**
 * Child references are public final fields that callers read directly, while the root stays
 * private and is reached through getRoot.
 */
public final class FragmentEditGrinderBinding {
  /**
   * The layout's outermost view, which is the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout coarseContainer;

  /**
   * The range-bar fields hold nested bindings rather than views; bind builds each one by calling
   * RangeSeekBarBinding.bind on the child found under the matching id.
   */
  @NonNull
  public final RangeSeekBarBinding coarseRangeBar;

  @NonNull
  public final TextView coarseTextView;

  @NonNull
  public final LinearLayout extraFineContainer;

  @NonNull
  public final RangeSeekBarBinding extraFineRangeBar;

  @NonNull
  public final TextView extraFineTextView;

  @NonNull
  public final LinearLayout fineContainer;

  @NonNull
  public final RangeSeekBarBinding fineRangeBar;

  @NonNull
  public final TextView fineTextView;

  @NonNull
  public final EditText grinderNameEditText;

  @NonNull
  public final TextInputLayout grinderNameEditTextLayout;

  @NonNull
  public final Spinner grinderPrecisionSpinner;

  @NonNull
  public final ImageView grinderStepHeaderInfoDetailImageView;

  @NonNull
  public final TextView grinderStepsHeaderInfo;

  @NonNull
  public final LinearLayout mediumCoarseContainer;

  @NonNull
  public final RangeSeekBarBinding mediumCoarseRangeBar;

  @NonNull
  public final TextView mediumCoarseTextView;

  @NonNull
  public final LinearLayout mediumContainer;

  @NonNull
  public final LinearLayout mediumFineContainer;

  @NonNull
  public final RangeSeekBarBinding mediumFineRangeBar;

  @NonNull
  public final TextView mediumFineTextView;

  @NonNull
  public final RangeSeekBarBinding mediumRangeBar;

  @NonNull
  public final TextView mediumTextView;

  @NonNull
  public final ConstraintLayout recalculateButton;

  @NonNull
  public final ImageView refreshImageView;

  @NonNull
  public final EditText stepCountEditText;

  @NonNull
  public final LinearLayout turkishContainer;

  @NonNull
  public final RangeSeekBarBinding turkishRangeBar;

  @NonNull
  public final TextView turkishTextView;

  /**
   * Private, so bind is the only way to obtain an instance, and it stores its arguments without
   * checking them because bind has already rejected each null lookup. Parameter order must match
   * the argument order of the call at the end of bind: many neighbouring parameters share a type,
   * such as the TextView and LinearLayout groups, so swapped arguments would still compile and
   * bind the wrong views.
   */
  private FragmentEditGrinderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coarseContainer, @NonNull RangeSeekBarBinding coarseRangeBar,
      @NonNull TextView coarseTextView, @NonNull LinearLayout extraFineContainer,
      @NonNull RangeSeekBarBinding extraFineRangeBar, @NonNull TextView extraFineTextView,
      @NonNull LinearLayout fineContainer, @NonNull RangeSeekBarBinding fineRangeBar,
      @NonNull TextView fineTextView, @NonNull EditText grinderNameEditText,
      @NonNull TextInputLayout grinderNameEditTextLayout, @NonNull Spinner grinderPrecisionSpinner,
      @NonNull ImageView grinderStepHeaderInfoDetailImageView,
      @NonNull TextView grinderStepsHeaderInfo, @NonNull LinearLayout mediumCoarseContainer,
      @NonNull RangeSeekBarBinding mediumCoarseRangeBar, @NonNull TextView mediumCoarseTextView,
      @NonNull LinearLayout mediumContainer, @NonNull LinearLayout mediumFineContainer,
      @NonNull RangeSeekBarBinding mediumFineRangeBar, @NonNull TextView mediumFineTextView,
      @NonNull RangeSeekBarBinding mediumRangeBar, @NonNull TextView mediumTextView,
      @NonNull ConstraintLayout recalculateButton, @NonNull ImageView refreshImageView,
      @NonNull EditText stepCountEditText, @NonNull LinearLayout turkishContainer,
      @NonNull RangeSeekBarBinding turkishRangeBar, @NonNull TextView turkishTextView) {
    this.rootView = rootView;
    this.coarseContainer = coarseContainer;
    this.coarseRangeBar = coarseRangeBar;
    this.coarseTextView = coarseTextView;
    this.extraFineContainer = extraFineContainer;
    this.extraFineRangeBar = extraFineRangeBar;
    this.extraFineTextView = extraFineTextView;
    this.fineContainer = fineContainer;
    this.fineRangeBar = fineRangeBar;
    this.fineTextView = fineTextView;
    this.grinderNameEditText = grinderNameEditText;
    this.grinderNameEditTextLayout = grinderNameEditTextLayout;
    this.grinderPrecisionSpinner = grinderPrecisionSpinner;
    this.grinderStepHeaderInfoDetailImageView = grinderStepHeaderInfoDetailImageView;
    this.grinderStepsHeaderInfo = grinderStepsHeaderInfo;
    this.mediumCoarseContainer = mediumCoarseContainer;
    this.mediumCoarseRangeBar = mediumCoarseRangeBar;
    this.mediumCoarseTextView = mediumCoarseTextView;
    this.mediumContainer = mediumContainer;
    this.mediumFineContainer = mediumFineContainer;
    this.mediumFineRangeBar = mediumFineRangeBar;
    this.mediumFineTextView = mediumFineTextView;
    this.mediumRangeBar = mediumRangeBar;
    this.mediumTextView = mediumTextView;
    this.recalculateButton = recalculateButton;
    this.refreshImageView = refreshImageView;
    this.stepCountEditText = stepCountEditText;
    this.turkishContainer = turkishContainer;
    this.turkishRangeBar = turkishRangeBar;
    this.turkishTextView = turkishTextView;
  }

  /**
   * Returns the view given to bind, typed as LinearLayout; this is the view a host adds or returns
   * when inflate was not asked to attach it.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the layout's root gets no LayoutParams from a
   * container until some caller adds it to one.
   */
  @NonNull
  public static FragmentEditGrinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditGrinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent
    // instead of the inflated root, and bind needs the layout's own root. The parent is still
    // passed so that the root receives LayoutParams generated by that parent.
    View root = inflater.inflate(R.layout.fragment_edit_grinder_v2, parent, false);
    // When attachToParent is true, parent must be non-null: with a null parent the addView call
    // throws NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, whether or not it came from inflate.
   * findChildViewById returns a generic type, so each result is cast on assignment, and a view of
   * an incompatible class under a listed id throws ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public static FragmentEditGrinderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it with a
    // single break, skipping the constructor call; reaching the return means all lookups
    // succeeded.
    missingId: {
      id = R.id.coarseContainer;
      LinearLayout coarseContainer = ViewBindings.findChildViewById(rootView, id);
      if (coarseContainer == null) {
        break missingId;
      }

      id = R.id.coarseRangeBar;
      View coarseRangeBar = ViewBindings.findChildViewById(rootView, id);
      if (coarseRangeBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found and checked, so an exception from
      // RangeSeekBarBinding.bind surfaces before any later id in the sequence is examined.
      RangeSeekBarBinding binding_coarseRangeBar = RangeSeekBarBinding.bind(coarseRangeBar);

      id = R.id.coarseTextView;
      TextView coarseTextView = ViewBindings.findChildViewById(rootView, id);
      if (coarseTextView == null) {
        break missingId;
      }

      id = R.id.extraFineContainer;
      LinearLayout extraFineContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraFineContainer == null) {
        break missingId;
      }

      id = R.id.extraFineRangeBar;
      View extraFineRangeBar = ViewBindings.findChildViewById(rootView, id);
      if (extraFineRangeBar == null) {
        break missingId;
      }
      RangeSeekBarBinding binding_extraFineRangeBar = RangeSeekBarBinding.bind(extraFineRangeBar);

      id = R.id.extraFineTextView;
      TextView extraFineTextView = ViewBindings.findChildViewById(rootView, id);
      if (extraFineTextView == null) {
        break missingId;
      }

      id = R.id.fineContainer;
      LinearLayout fineContainer = ViewBindings.findChildViewById(rootView, id);
      if (fineContainer == null) {
        break missingId;
      }

      id = R.id.fineRangeBar;
      View fineRangeBar = ViewBindings.findChildViewById(rootView, id);
      if (fineRangeBar == null) {
        break missingId;
      }
      RangeSeekBarBinding binding_fineRangeBar = RangeSeekBarBinding.bind(fineRangeBar);

      id = R.id.fineTextView;
      TextView fineTextView = ViewBindings.findChildViewById(rootView, id);
      if (fineTextView == null) {
        break missingId;
      }

      // The edit text and its TextInputLayout are each searched from rootView rather than one
      // through the other, so both ids must be present beneath the root.
      id = R.id.grinderNameEditText;
      EditText grinderNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (grinderNameEditText == null) {
        break missingId;
      }

      id = R.id.grinderNameEditTextLayout;
      TextInputLayout grinderNameEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (grinderNameEditTextLayout == null) {
        break missingId;
      }

      id = R.id.grinderPrecisionSpinner;
      Spinner grinderPrecisionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (grinderPrecisionSpinner == null) {
        break missingId;
      }

      id = R.id.grinderStepHeaderInfoDetailImageView;
      ImageView grinderStepHeaderInfoDetailImageView = ViewBindings.findChildViewById(rootView, id);
      if (grinderStepHeaderInfoDetailImageView == null) {
        break missingId;
      }

      id = R.id.grinderStepsHeaderInfo;
      TextView grinderStepsHeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (grinderStepsHeaderInfo == null) {
        break missingId;
      }

      id = R.id.mediumCoarseContainer;
      LinearLayout mediumCoarseContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediumCoarseContainer == null) {
        break missingId;
      }

      id = R.id.mediumCoarseRangeBar;
      View mediumCoarseRangeBar = ViewBindings.findChildViewById(rootView, id);
      if (mediumCoarseRangeBar == null) {
        break missingId;
      }
      RangeSeekBarBinding binding_mediumCoarseRangeBar = RangeSeekBarBinding.bind(mediumCoarseRangeBar);

      id = R.id.mediumCoarseTextView;
      TextView mediumCoarseTextView = ViewBindings.findChildViewById(rootView, id);
      if (mediumCoarseTextView == null) {
        break missingId;
      }

      id = R.id.mediumContainer;
      LinearLayout mediumContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediumContainer == null) {
        break missingId;
      }

      id = R.id.mediumFineContainer;
      LinearLayout mediumFineContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediumFineContainer == null) {
        break missingId;
      }

      id = R.id.mediumFineRangeBar;
      View mediumFineRangeBar = ViewBindings.findChildViewById(rootView, id);
      if (mediumFineRangeBar == null) {
        break missingId;
      }
      RangeSeekBarBinding binding_mediumFineRangeBar = RangeSeekBarBinding.bind(mediumFineRangeBar);

      id = R.id.mediumFineTextView;
      TextView mediumFineTextView = ViewBindings.findChildViewById(rootView, id);
      if (mediumFineTextView == null) {
        break missingId;
      }

      id = R.id.mediumRangeBar;
      View mediumRangeBar = ViewBindings.findChildViewById(rootView, id);
      if (mediumRangeBar == null) {
        break missingId;
      }
      RangeSeekBarBinding binding_mediumRangeBar = RangeSeekBarBinding.bind(mediumRangeBar);

      id = R.id.mediumTextView;
      TextView mediumTextView = ViewBindings.findChildViewById(rootView, id);
      if (mediumTextView == null) {
        break missingId;
      }

      // Typed as ConstraintLayout, so the view under this id must be a ConstraintLayout or a
      // subclass for the assignment's cast to succeed.
      id = R.id.recalculateButton;
      ConstraintLayout recalculateButton = ViewBindings.findChildViewById(rootView, id);
      if (recalculateButton == null) {
        break missingId;
      }

      id = R.id.refreshImageView;
      ImageView refreshImageView = ViewBindings.findChildViewById(rootView, id);
      if (refreshImageView == null) {
        break missingId;
      }

      id = R.id.stepCountEditText;
      EditText stepCountEditText = ViewBindings.findChildViewById(rootView, id);
      if (stepCountEditText == null) {
        break missingId;
      }

      id = R.id.turkishContainer;
      LinearLayout turkishContainer = ViewBindings.findChildViewById(rootView, id);
      if (turkishContainer == null) {
        break missingId;
      }

      id = R.id.turkishRangeBar;
      View turkishRangeBar = ViewBindings.findChildViewById(rootView, id);
      if (turkishRangeBar == null) {
        break missingId;
      }
      RangeSeekBarBinding binding_turkishRangeBar = RangeSeekBarBinding.bind(turkishRangeBar);

      id = R.id.turkishTextView;
      TextView turkishTextView = ViewBindings.findChildViewById(rootView, id);
      if (turkishTextView == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups have passed, so a root that is not a
      // LinearLayout fails with ClassCastException at this point.
      return new FragmentEditGrinderBinding((LinearLayout) rootView, coarseContainer,
          binding_coarseRangeBar, coarseTextView, extraFineContainer, binding_extraFineRangeBar,
          extraFineTextView, fineContainer, binding_fineRangeBar, fineTextView,
          grinderNameEditText, grinderNameEditTextLayout, grinderPrecisionSpinner,
          grinderStepHeaderInfoDetailImageView, grinderStepsHeaderInfo, mediumCoarseContainer,
          binding_mediumCoarseRangeBar, mediumCoarseTextView, mediumContainer,
          mediumFineContainer, binding_mediumFineRangeBar, mediumFineTextView, binding_mediumRangeBar,
          mediumTextView, recalculateButton, refreshImageView, stepCountEditText, turkishContainer,
          binding_turkishRangeBar, turkishTextView);
    }
    // id still holds the constant from the lookup that failed, because each step assigns it before
    // searching. Example: if coarseTextView is absent, the block breaks with id equal to
    // R.id.coarseTextView, getResourceName yields a string shaped like package:id/coarseTextView,
    // and the thrown message is Missing required view with ID: package:id/coarseTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported, because ids after the failing one are never checked
    // in that call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
