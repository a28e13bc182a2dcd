/*
 * Binds one grind-size selection item: an icon inside its own ConstraintLayout container and two
 * TextViews. inflate builds the tree from the item layout and passes it to bind. bind casts the
 * root, looks up the four children by ID, and throws a NullPointerException naming the first one
 * missing. The root is stored twice, as the private rootView and the public root field.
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

public final class GrindSizeSelectionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout grindSizeIconContainer;

  @NonNull
  public final ImageView grindSizeIconView;

  @NonNull
  public final TextView grindSizeTextView;

  @NonNull
  public final TextView grinderSettingTextView;

  /**
   * The same object as rootView, so callers can use either this field or getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  private GrindSizeSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout grindSizeIconContainer, @NonNull ImageView grindSizeIconView,
      @NonNull TextView grindSizeTextView, @NonNull TextView grinderSettingTextView,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.grindSizeIconContainer = grindSizeIconContainer;
    this.grindSizeIconView = grindSizeIconView;
    this.grindSizeTextView = grindSizeTextView;
    this.grinderSettingTextView = grinderSettingTextView;
    this.root = root;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrindSizeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the item's root is returned; if attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.grind_size_selection_inflator_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrindSizeSelectionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID to report.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked. The root is not searched by ID, so it can
      // never cause the missing-view error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.grindSizeIconContainer;
      // This container is a ConstraintLayout nested inside the root, found by ID like any other
      // child.
      ConstraintLayout grindSizeIconContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (grindSizeIconContainer == null) {
        break missingId;
      }

      id = R.id.grindSizeIconView;
      ImageView grindSizeIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (grindSizeIconView == null) {
        break missingId;
      }

      id = R.id.grindSizeTextView;
      TextView grindSizeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (grindSizeTextView == null) {
        break missingId;
      }

      id = R.id.grinderSettingTextView;
      TextView grinderSettingTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (grinderSettingTextView == null) {
        break missingId;
      }

      // rootView is cast again here; this cast gives the same object as root.
      return new GrindSizeSelectionBinding((ConstraintLayout) rootView, grindSizeIconContainer,
          grindSizeIconView, grindSizeTextView, grinderSettingTextView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
