/*
 * Gives typed access to the two views of the hashtag editing layout, an EditText and its
 * TextInputLayout. inflate builds the tree from the layout resource and passes its root to bind.
 * bind looks up both children by ID and throws a NullPointerException naming the first ID it
 * cannot find; the root must be a ConstraintLayout.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelbenor.zalrovan.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentEditHashtagBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText chipEditTextView;

  @NonNull
  public final TextInputLayout chipEditTextViewLayout;

  private FragmentEditHashtagBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText chipEditTextView, @NonNull TextInputLayout chipEditTextViewLayout) {
    this.rootView = rootView;
    this.chipEditTextView = chipEditTextView;
    this.chipEditTextViewLayout = chipEditTextViewLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root itself is returned; if attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_edit_hashtag_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditHashtagBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID to report.
    int id;
    missingId: {
      // The EditText is checked before its layout, so if both are absent the message names
      // chipEditTextView.
      id = R.id.chipEditTextView;
      EditText chipEditTextView = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (chipEditTextView == null) {
        break missingId;
      }

      id = R.id.chipEditTextViewLayout;
      TextInputLayout chipEditTextViewLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (chipEditTextViewLayout == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a ConstraintLayout shows up
      // only once both children were found.
      return new FragmentEditHashtagBinding((ConstraintLayout) rootView, chipEditTextView,
          chipEditTextViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
