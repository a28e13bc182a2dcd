/*
 * Gives typed access to a text view and a ScrollView inside a ConstraintLayout root. An instance
 * exists only after bind has found both views, and inflate always routes through bind, so every
 * instance carries non-null views.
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


public final class PrivacyBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final ScrollView scrollView;

  private PrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView privacyText,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.privacyText = privacyText;
    this.scrollView = scrollView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only supplies layout parameters; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_privacy_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.privacyText;
      TextView privacyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      // This id constant is read from another package's R class, not the app's own, so the scroll
      // view in the layout must be declared with that same id for the lookup to find it.
      id = com.jaygoo.widget.R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new PrivacyBinding((ConstraintLayout) rootView, privacyText, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
