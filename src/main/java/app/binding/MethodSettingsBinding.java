/*
 * Binds the method settings layout from R.layout.method_settings_inflator_v2. Its root is itself
 * exposed as methodContainer, so bind takes that straight from rootView. It looks up only the
 * image view, the image view's container and the name text by id. If one is missing, it throws a
 * NullPointerException that names the first one.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelbenor.zalrovan.R;


public final class MethodSettingsBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object that getRoot returns, since bind fills both from rootView.
   */
  public final ConstraintLayout methodContainer;

  public final ImageView methodImageView;

  public final ConstraintLayout methodImageViewContainer;

  public final TextView methodNameTextView;

  private MethodSettingsBinding(ConstraintLayout rootView, ConstraintLayout methodContainer,
      ImageView methodImageView, ConstraintLayout methodImageViewContainer,
      TextView methodNameTextView) {
    this.rootView = rootView;
    this.methodContainer = methodContainer;
    this.methodImageView = methodImageView;
    this.methodImageViewContainer = methodImageViewContainer;
    this.methodNameTextView = methodNameTextView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MethodSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.method_settings_inflator_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MethodSettingsBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a root of the wrong type fails here with
      // ClassCastException instead of reaching the missing-id path. Every break below comes after
      // an id assignment, which keeps id set for the error message.
      ConstraintLayout methodContainer = (ConstraintLayout) rootView;

      id = R.id.methodImageView;
      ImageView methodImageView = ViewBindings.findChildViewById(rootView, id);
      if (methodImageView == null) {
        break missingId;
      }

      id = R.id.methodImageViewContainer;
      ConstraintLayout methodImageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (methodImageViewContainer == null) {
        break missingId;
      }

      id = R.id.methodNameTextView;
      TextView methodNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (methodNameTextView == null) {
        break missingId;
      }

      return new MethodSettingsBinding((ConstraintLayout) rootView, methodContainer, methodImageView, methodImageViewContainer, methodNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
