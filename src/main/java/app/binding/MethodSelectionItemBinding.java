/*
 * Binds one brewing-method selection item: an ImageView in its own container, a TextView, two
 * Barriers and two plain helper views under a ConstraintLayout root. inflate builds the tree from
 * its layout resource and passes the root to bind. bind finds each child by ID in a fixed order
 * and casts the root partway through. A NullPointerException names the first ID it cannot find.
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

public final class MethodSelectionItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is the ConstraintLayout helper type, so the view with this ID must be a Barrier, or
   * the cast in bind throws.
   */
  @NonNull
  public final Barrier leftBarrier;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView methodImageView;

  @NonNull
  public final ConstraintLayout methodImageViewContainer;

  @NonNull
  public final TextView methodNameTextView;

  /**
   * Both helper fields are typed as plain View, so any view class with these IDs is accepted.
   */
  @NonNull
  public final View percentConstraintHelper;

  @NonNull
  public final Barrier rightBarrier;

  @NonNull
  public final View staticConstraintHelper;

  private MethodSelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier leftBarrier, @NonNull ConstraintLayout root,
      @NonNull ImageView methodImageView, @NonNull ConstraintLayout methodImageViewContainer,
      @NonNull TextView methodNameTextView, @NonNull View percentConstraintHelper,
      @NonNull Barrier rightBarrier, @NonNull View staticConstraintHelper) {
    this.rootView = rootView;
    this.leftBarrier = leftBarrier;
    this.root = root;
    this.methodImageView = methodImageView;
    this.methodImageViewContainer = methodImageViewContainer;
    this.methodNameTextView = methodNameTextView;
    this.percentConstraintHelper = percentConstraintHelper;
    this.rightBarrier = rightBarrier;
    this.staticConstraintHelper = staticConstraintHelper;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MethodSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result is not attached by the inflater; attaching happens below only when asked, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.method_selection_inflator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MethodSelectionItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID to report.
    int id;
    missingId: {
      id = R.id.leftBarrier;
      // leftBarrier is looked up before the root cast, so a missing barrier is reported even when
      // the root type is wrong.
      Barrier leftBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (leftBarrier == null) {
        break missingId;
      }

      // The root cast sits between lookups: a root that is not a ConstraintLayout throws
      // ClassCastException after leftBarrier was found and before methodImageView is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.methodImageView;
      ImageView methodImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (methodImageView == null) {
        break missingId;
      }

      id = R.id.methodImageViewContainer;
      // A nested ConstraintLayout, distinct from root; it must be a ConstraintLayout or a
      // subclass.
      ConstraintLayout methodImageViewContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (methodImageViewContainer == null) {
        break missingId;
      }

      id = R.id.methodNameTextView;
      TextView methodNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (methodNameTextView == null) {
        break missingId;
      }

      id = R.id.percentConstraintHelper;
      // Fetched without a cast, so only its absence can fail here, never its type.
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

      // rootView is cast again, which yields the same object as root, so rootView and root share
      // one instance.
      return new MethodSelectionItemBinding((ConstraintLayout) rootView, leftBarrier, root,
          methodImageView, methodImageViewContainer, methodNameTextView, percentConstraintHelper,
          rightBarrier, staticConstraintHelper);
    }
    // The error path is reached only through a break, with id set to the last ID that was tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
