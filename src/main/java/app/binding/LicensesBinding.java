/*
 * Binds a licenses screen made of a text view and a scroll view under a ConstraintLayout root.
 * inflate builds the layout and calls bind. bind finds the two children by id and returns a
 * binding, or throws naming the first one it found missing.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelbenor.zalrovan.R;


/**
 * View binding for the fragment_licenses_v2 layout.
 */
public final class LicensesBinding {
  private final ConstraintLayout rootView;

  public final TextView licenseText;

  public final ScrollView scrollView;

  private LicensesBinding(ConstraintLayout rootView, TextView licenseText, ScrollView scrollView) {
    this.rootView = rootView;
    this.licenseText = licenseText;
    this.scrollView = scrollView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters during inflation; when attachToParent is true it
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_licenses_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicensesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // licenseText is checked before scrollView, so if both are absent the message names
    // licenseText.
    missingId: {
      id = R.id.licenseText;
      TextView licenseText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (licenseText == null) {
        break missingId;
      }

      // The constant is read from another package's R class; the lookup matches it by integer
      // value.
      id = com.jaygoo.widget.R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new LicensesBinding((ConstraintLayout) rootView, licenseText, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
