/*
 * Holds typed references to the named views of the grinder editing layout, so callers reach them
 * without looking each one up. inflate builds the view tree from the layout resource, attaches it
 * to a parent if asked, and hands the root to bind. bind finds each required child by ID in a
 * fixed order, wraps every range-bar view in its own TestRangeBinding, and passes all of them to
 * the private constructor. If any child is not found, the lookup stops and a NullPointerException
 * names that ID, so an instance exists only when every view was present.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelbenor.zalrovan.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentEditGrinderBinding2 {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each grind level uses the same three fields: a LinearLayout container, a nested range-bar
   * binding and a TextView.
   */
  @NonNull
  public final LinearLayout coarseContainer;

  /**
   * Range-bar fields hold nested bindings rather than views, so the views inside a range bar are
   * reached through these objects.
   */
  @NonNull
  public final TestRangeBinding coarseRangeBar;

  @NonNull
  public final TextView coarseTextView;

  @NonNull
  public final LinearLayout extraFineContainer;

  @NonNull
  public final TestRangeBinding extraFineRangeBar;

  @NonNull
  public final TextView extraFineTextView;

  @NonNull
  public final LinearLayout fineContainer;

  @NonNull
  public final TestRangeBinding fineRangeBar;

  @NonNull
  public final TextView fineTextView;

  /**
   * The EditText and its TextInputLayout are looked up under separate IDs, and bind requires both
   * of them.
   */
  @NonNull
  public final EditText grinderNameEditText;

  @NonNull
  public final TextInputLayout grinderNameEditTextLayout;

  @NonNull
  public final TextView grinderStepsHeaderInfo;

  @NonNull
  public final LinearLayout mediumCoarseContainer;

  @NonNull
  public final TestRangeBinding mediumCoarseRangeBar;

  @NonNull
  public final TextView mediumCoarseTextView;

  @NonNull
  public final LinearLayout mediumContainer;

  @NonNull
  public final LinearLayout mediumFineContainer;

  @NonNull
  public final TestRangeBinding mediumFineRangeBar;

  @NonNull
  public final TextView mediumFineTextView;

  @NonNull
  public final TestRangeBinding mediumRangeBar;

  @NonNull
  public final TextView mediumTextView;

  @NonNull
  public final LinearLayout turkishContainer;

  @NonNull
  public final TestRangeBinding turkishRangeBar;

  @NonNull
  public final TextView turkishTextView;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor only stores them.
   */
  private FragmentEditGrinderBinding2(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coarseContainer, @NonNull TestRangeBinding coarseRangeBar,
      @NonNull TextView coarseTextView, @NonNull LinearLayout extraFineContainer,
      @NonNull TestRangeBinding extraFineRangeBar, @NonNull TextView extraFineTextView,
      @NonNull LinearLayout fineContainer, @NonNull TestRangeBinding fineRangeBar,
      @NonNull TextView fineTextView, @NonNull EditText grinderNameEditText,
      @NonNull TextInputLayout grinderNameEditTextLayout,
      @NonNull TextView grinderStepsHeaderInfo, @NonNull LinearLayout mediumCoarseContainer,
      @NonNull TestRangeBinding mediumCoarseRangeBar, @NonNull TextView mediumCoarseTextView,
      @NonNull LinearLayout mediumContainer, @NonNull LinearLayout mediumFineContainer,
      @NonNull TestRangeBinding mediumFineRangeBar, @NonNull TextView mediumFineTextView,
      @NonNull TestRangeBinding mediumRangeBar, @NonNull TextView mediumTextView,
      @NonNull LinearLayout turkishContainer, @NonNull TestRangeBinding turkishRangeBar,
      @NonNull TextView turkishTextView) {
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
    this.turkishContainer = turkishContainer;
    this.turkishRangeBar = turkishRangeBar;
    this.turkishTextView = turkishTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no parent to build the root's layout params from,
   * and the result is not attached anywhere.
   */
  @NonNull
  public static FragmentEditGrinderBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditGrinderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false and the view is added by hand below, so inflate returns
    // the layout's own root rather than the parent, which is what bind needs; a given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_edit_grinder_v3, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditGrinderBinding2 bind(@NonNull View rootView) {
    // On a missing view, id holds the ID to report.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path after it; a complete
    // lookup returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.coarseContainer;
      // If the view under this ID is not a LinearLayout, the cast throws ClassCastException
      // instead of the missing-view error.
      LinearLayout coarseContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (coarseContainer == null) {
        break missingId;
      }

      id = R.id.coarseRangeBar;
      // Range bars are fetched as plain View because they are only handed to
      // TestRangeBinding.bind, not stored directly.
      View coarseRangeBar = ViewBindings.findChildViewById(rootView, id);
      if (coarseRangeBar == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so an exception from TestRangeBinding.bind
      // ends this method before any later ID is checked.
      TestRangeBinding binding_coarseRangeBar = TestRangeBinding.bind(coarseRangeBar);

      id = R.id.coarseTextView;
      TextView coarseTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coarseTextView == null) {
        break missingId;
      }

      id = R.id.extraFineContainer;
      LinearLayout extraFineContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (extraFineContainer == null) {
        break missingId;
      }

      id = R.id.extraFineRangeBar;
      View extraFineRangeBar = ViewBindings.findChildViewById(rootView, id);
      if (extraFineRangeBar == null) {
        break missingId;
      }
      TestRangeBinding binding_extraFineRangeBar = TestRangeBinding.bind(extraFineRangeBar);

      id = R.id.extraFineTextView;
      TextView extraFineTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (extraFineTextView == null) {
        break missingId;
      }

      id = R.id.fineContainer;
      LinearLayout fineContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fineContainer == null) {
        break missingId;
      }

      // Example: if fineRangeBar is absent, id still holds R.id.fineRangeBar at the break, so the
      // message names it; the coarse and extra-fine range bindings built earlier are discarded.
      id = R.id.fineRangeBar;
      View fineRangeBar = ViewBindings.findChildViewById(rootView, id);
      if (fineRangeBar == null) {
        break missingId;
      }
      TestRangeBinding binding_fineRangeBar = TestRangeBinding.bind(fineRangeBar);

      id = R.id.fineTextView;
      TextView fineTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fineTextView == null) {
        break missingId;
      }

      id = R.id.grinderNameEditText;
      EditText grinderNameEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (grinderNameEditText == null) {
        break missingId;
      }

      // The field type is the Material TextInputLayout, so the view under this ID must be that
      // class or a subclass.
      id = R.id.grinderNameEditTextLayout;
      TextInputLayout grinderNameEditTextLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (grinderNameEditTextLayout == null) {
        break missingId;
      }

      id = R.id.grinderStepsHeaderInfo;
      TextView grinderStepsHeaderInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (grinderStepsHeaderInfo == null) {
        break missingId;
      }

      id = R.id.mediumCoarseContainer;
      LinearLayout mediumCoarseContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mediumCoarseContainer == null) {
        break missingId;
      }

      id = R.id.mediumCoarseRangeBar;
      View mediumCoarseRangeBar = ViewBindings.findChildViewById(rootView, id);
      if (mediumCoarseRangeBar == null) {
        break missingId;
      }
      TestRangeBinding binding_mediumCoarseRangeBar = TestRangeBinding.bind(mediumCoarseRangeBar);

      id = R.id.mediumCoarseTextView;
      TextView mediumCoarseTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mediumCoarseTextView == null) {
        break missingId;
      }

      id = R.id.mediumContainer;
      LinearLayout mediumContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mediumContainer == null) {
        break missingId;
      }

      id = R.id.mediumFineContainer;
      LinearLayout mediumFineContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mediumFineContainer == null) {
        break missingId;
      }

      id = R.id.mediumFineRangeBar;
      View mediumFineRangeBar = ViewBindings.findChildViewById(rootView, id);
      if (mediumFineRangeBar == null) {
        break missingId;
      }
      TestRangeBinding binding_mediumFineRangeBar = TestRangeBinding.bind(mediumFineRangeBar);

      id = R.id.mediumFineTextView;
      TextView mediumFineTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mediumFineTextView == null) {
        break missingId;
      }

      id = R.id.mediumRangeBar;
      View mediumRangeBar = ViewBindings.findChildViewById(rootView, id);
      if (mediumRangeBar == null) {
        break missingId;
      }
      TestRangeBinding binding_mediumRangeBar = TestRangeBinding.bind(mediumRangeBar);

      id = R.id.mediumTextView;
      TextView mediumTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mediumTextView == null) {
        break missingId;
      }

      id = R.id.turkishContainer;
      LinearLayout turkishContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (turkishContainer == null) {
        break missingId;
      }

      id = R.id.turkishRangeBar;
      View turkishRangeBar = ViewBindings.findChildViewById(rootView, id);
      if (turkishRangeBar == null) {
        break missingId;
      }
      TestRangeBinding binding_turkishRangeBar = TestRangeBinding.bind(turkishRangeBar);

      id = R.id.turkishTextView;
      TextView turkishTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (turkishTextView == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a LinearLayout fails
      // with ClassCastException only when all of its children were found.
      return new FragmentEditGrinderBinding2((LinearLayout) rootView, coarseContainer,
          binding_coarseRangeBar, coarseTextView, extraFineContainer, binding_extraFineRangeBar,
          extraFineTextView, fineContainer, binding_fineRangeBar, fineTextView, grinderNameEditText,
          grinderNameEditTextLayout, grinderStepsHeaderInfo, mediumCoarseContainer,
          binding_mediumCoarseRangeBar, mediumCoarseTextView, mediumContainer,
          mediumFineContainer, binding_mediumFineRangeBar, mediumFineTextView, binding_mediumRangeBar,
          mediumTextView, turkishContainer, binding_turkishRangeBar, turkishTextView);
    }
    // getResourceName turns the numeric ID into its full package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
