/*
 * Binds the photo frame layout from R.layout.photo_frame_inflator. Its root doubles as
 * photoFrameContainer, and photoFrameImageView is its only looked-up child. If the image view is
 * missing, bind throws a NullPointerException naming its id.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelbenor.zalrovan.R;


public final class PhotoFrameBinding {
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView and getRoot, not to a separate child.
   */
  public final ConstraintLayout photoFrameContainer;

  public final ImageView photoFrameImageView;

  private PhotoFrameBinding(ConstraintLayout rootView, ConstraintLayout photoFrameContainer,
      ImageView photoFrameImageView) {
    this.rootView = rootView;
    this.photoFrameContainer = photoFrameContainer;
    this.photoFrameImageView = photoFrameImageView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PhotoFrameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_frame_inflator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PhotoFrameBinding bind(View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout throws ClassCastException before
      // the image view is even searched for.
      ConstraintLayout photoFrameContainer = (ConstraintLayout) rootView;

      id = R.id.photoFrameImageView;
      ImageView photoFrameImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoFrameImageView == null) {
        break missingId;
      }

      return new PhotoFrameBinding((ConstraintLayout) rootView, photoFrameContainer, photoFrameImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
