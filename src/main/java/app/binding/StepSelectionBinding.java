/*
 * Binds the step_selection_inflator_v2 layout, a ConstraintLayout root holding stepImageView,
 * stepNameTextView, a nested ConstraintLayout container, two Barriers and two plain views whose
 * names mark them as constraint helpers. inflate inflates without attaching, optionally adds the
 * root to parent, then calls bind. bind resolves seven children by id in alphabetical order of
 * their id names and throws naming the first missing one. The root is exposed both by getRoot and
 * by the public field layout, which are the same object.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelbenor.zalrovan.R;


public final class StepSelectionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts rootView into this field, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * A Barrier is a ConstraintLayout helper that sits at the outermost edge of the views it
   * references and draws nothing. bind still requires both barriers to be present.
   */
  @NonNull
  public final Barrier leftBarrier;

  @NonNull
  public final ConstraintLayout methodImageViewContainer;

  /**
   * Typed as plain View and taken without a cast, so any view class under this id is accepted;
   * staticConstraintHelper works the same way.
   */
  @NonNull
  public final View percentConstraintHelper;

  @NonNull
  public final Barrier rightBarrier;

  @NonNull
  public final View staticConstraintHelper;

  @NonNull
  public final ImageView stepImageView;

  @NonNull
  public final TextView stepNameTextView;

  /**
   * Parameters follow field order and bind passes them positionally. The two Barriers, two Views
   * and two ConstraintLayouts share types, so swapping either pair compiles but binds the wrong
   * view.
   */
  private StepSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull Barrier leftBarrier, @NonNull ConstraintLayout methodImageViewContainer,
      @NonNull View percentConstraintHelper, @NonNull Barrier rightBarrier,
      @NonNull View staticConstraintHelper, @NonNull ImageView stepImageView,
      @NonNull TextView stepNameTextView) {
    this.rootView = rootView;
    this.layout = layout;
    this.leftBarrier = leftBarrier;
    this.methodImageViewContainer = methodImageViewContainer;
    this.percentConstraintHelper = percentConstraintHelper;
    this.rightBarrier = rightBarrier;
    this.staticConstraintHelper = staticConstraintHelper;
    this.stepImageView = stepImageView;
    this.stepNameTextView = stepNameTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so a given parent only supplies layout params and
    // addView below does the attaching. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.step_selection_inflator_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any lookup. Every break comes after an assignment to id, so id is always set when
      // read below.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.leftBarrier;
      Barrier leftBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (leftBarrier == null) {
        break missingId;
      }

      id = R.id.methodImageViewContainer;
      ConstraintLayout methodImageViewContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (methodImageViewContainer == null) {
        break missingId;
      }

      id = R.id.percentConstraintHelper;
      View percentConstraintHelper = ViewBindings.findChildViewById(rootView, id);
      if (percentConstraintHelper == null) {
        break missingId;
      }

      id = R.id.rightBarrier;
      Barrier rightBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (rightBarrier == null) {
        break missingId;
      }

      id = R.id.staticConstraintHelper;
      View staticConstraintHelper = ViewBindings.findChildViewById(rootView, id);
      if (staticConstraintHelper == null) {
        break missingId;
      }

      id = R.id.stepImageView;
      ImageView stepImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stepImageView == null) {
        break missingId;
      }

      id = R.id.stepNameTextView;
      TextView stepNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepNameTextView == null) {
        break missingId;
      }

      // Passes rootView a second time, cast again, for layout, so both fields refer to the same
      // view.
      return new StepSelectionBinding((ConstraintLayout) rootView, layout, leftBarrier,
          methodImageViewContainer, percentConstraintHelper, rightBarrier, staticConstraintHelper,
          stepImageView, stepNameTextView);
    }
    // Example: if stepImageView is missing, the five earlier lookups succeed and the message names
    // "<package>:id/stepImageView". If stepImageView and stepNameTextView are both missing, only
    // stepImageView is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
