/*
 * Holds typed references to a hashtag text view and its container inside a ConstraintLayout root.
 * inflate creates the tree without attaching, optionally adds it to the parent, then delegates to
 * bind, which resolves both children by id and fails fast if either is absent.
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


public final class DisplayHashtagBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hashTagTextView;

  @NonNull
  public final ConstraintLayout hashtagContainer;

  private DisplayHashtagBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hashTagTextView, @NonNull ConstraintLayout hashtagContainer) {
    this.rootView = rootView;
    this.hashTagTextView = hashTagTextView;
    this.hashtagContainer = hashtagContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Requires a non-null parent when attachToParent is true, because addView below is called on
    // it directly.
    View root = inflater.inflate(R.layout.display_hashtag_inflator_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayHashtagBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.hashTagTextView;
      TextView hashTagTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hashTagTextView == null) {
        break missingId;
      }

      id = R.id.hashtagContainer;
      // The lookup searches only below rootView, so this container must be a descendant rather
      // than the root itself; the root is kept separately through the cast below.
      ConstraintLayout hashtagContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (hashtagContainer == null) {
        break missingId;
      }

      return new DisplayHashtagBinding((ConstraintLayout) rootView, hashTagTextView,
          hashtagContainer);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null;
    // getResourceName turns it into the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
