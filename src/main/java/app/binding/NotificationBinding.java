/*
 * Binds the fragment_notification_v2 layout, a ConstraintLayout root that holds a Play services
 * SignInButton and a text view. inflate inflates without attaching, optionally adds the root to
 * parent, then calls bind. bind finds both children by id and either returns the instance or
 * throws with the resource name of the first one missing.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelbenor.zalrovan.R;
import com.google.android.gms.common.SignInButton;


public final class NotificationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SignInButton signInButton;

  @NonNull
  public final TextView signInText;

  private NotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull SignInButton signInButton, @NonNull TextView signInText) {
    this.rootView = rootView;
    this.signInButton = signInButton;
    this.signInText = signInText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No single-argument overload exists here, so callers always supply parent and attachToParent.
    // Attaching with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_notification_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.signInButton;
      // The cast throws ClassCastException if the view under this id is not a SignInButton.
      SignInButton signInButton = (SignInButton) ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signInText;
      TextView signInText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signInText == null) {
        break missingId;
      }

      return new NotificationBinding((ConstraintLayout) rootView, signInButton, signInText);
    }
    // Example: with signInButton present and signInText absent, id still holds R.id.signInText, so
    // the message names "<package>:id/signInText". If both are missing, only signInButton is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
