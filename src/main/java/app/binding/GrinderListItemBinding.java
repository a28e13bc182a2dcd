/*
 * Binds one grinder list row: two TextViews and an ImageView under a ConstraintLayout root.
 * inflate builds the row from its layout resource and passes the root to bind. bind casts the
 * root, finds the three children by ID, and throws a NullPointerException naming the first one
 * missing. The root is reachable both through getRoot and through the public root field.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelbenor.zalrovan.R;

public final class GrinderListItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView grinderNameTextView;

  @NonNull
  public final TextView grinderStatusTextView;

  @NonNull
  public final ImageView optionsButton;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  private GrinderListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView grinderNameTextView, @NonNull TextView grinderStatusTextView,
      @NonNull ImageView optionsButton, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.grinderNameTextView = grinderNameTextView;
    this.grinderStatusTextView = grinderStatusTextView;
    this.optionsButton = optionsButton;
    this.root = root;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrinderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; with attachToParent true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.grinder_list_inflator_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrinderListItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID to report.
    int id;
    missingId: {
      // Taken from the argument directly rather than by ID lookup; a root of another type fails
      // here with ClassCastException before any child is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.grinderNameTextView;
      TextView grinderNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (grinderNameTextView == null) {
        break missingId;
      }

      id = R.id.grinderStatusTextView;
      TextView grinderStatusTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (grinderStatusTextView == null) {
        break missingId;
      }

      id = R.id.optionsButton;
      // optionsButton is typed as ImageView, so the view with this ID must be an ImageView or a
      // subclass.
      ImageView optionsButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      return new GrinderListItemBinding((ConstraintLayout) rootView, grinderNameTextView,
          grinderStatusTextView, optionsButton, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
