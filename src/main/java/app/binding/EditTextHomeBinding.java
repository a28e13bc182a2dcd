/*
 * Wraps the root of R.layout.fragment_edit_text_home and exposes no child views; inflate builds
 * the tree, and bind only checks for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelbenor.zalrovan.R;

public final class EditTextHomeBinding {
  private final ConstraintLayout rootView;

  private EditTextHomeBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EditTextHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_text_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditTextHomeBinding bind(View rootView) {
    // With no child ids to look up, null is checked directly. A non-null view of another type
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EditTextHomeBinding((ConstraintLayout) rootView);
  }
}
