/*
 * Wraps a LinearLayout row of three hashtag slots, each made of a ConstraintLayout container and a
 * TextView, and also exposes the row itself. bind is the only way to build an instance. It finds
 * the three text views and then the three containers beneath the given root, and at the first null
 * it throws with that id's name. The root is held twice, as the private rootView and the public
 * rootView_, and both are the same object cast to LinearLayout.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelbenor.zalrovan.R;


/**
 * View binding for a row of up to three hash tags.
 */
public final class HashTagListBinding {
  private final LinearLayout rootView;

  public final TextView hashTagTextView1;

  public final TextView hashTagTextView2;

  public final TextView hashTagTextView3;

  public final ConstraintLayout hashtagContainer1;

  public final ConstraintLayout hashtagContainer2;

  public final ConstraintLayout hashtagContainer3;

  /**
   * The public handle on the row; rootView holds the same object but is private.
   */
  public final LinearLayout rootView_;

  private HashTagListBinding(LinearLayout rootView, TextView hashTagTextView1,
      TextView hashTagTextView2, TextView hashTagTextView3, ConstraintLayout hashtagContainer1,
      ConstraintLayout hashtagContainer2, ConstraintLayout hashtagContainer3,
      LinearLayout rootView_) {
    this.rootView = rootView;
    this.hashTagTextView1 = hashTagTextView1;
    this.hashTagTextView2 = hashTagTextView2;
    this.hashTagTextView3 = hashTagTextView3;
    this.hashtagContainer1 = hashtagContainer1;
    this.hashtagContainer2 = hashtagContainer2;
    this.hashtagContainer3 = hashtagContainer3;
    this.rootView_ = rootView_;
  }

  /**
   * The root must be a LinearLayout with all six ids among its descendants. Text views are checked
   * before containers, so a row missing container 2 and text view 3 reports hashTagTextView3.
   */
  @NonNull
  public static HashTagListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hashTagTextView1;
      TextView hashTagTextView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hashTagTextView1 == null) {
        break missingId;
      }

      id = R.id.hashTagTextView2;
      TextView hashTagTextView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hashTagTextView2 == null) {
        break missingId;
      }

      id = R.id.hashTagTextView3;
      TextView hashTagTextView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hashTagTextView3 == null) {
        break missingId;
      }

      id = R.id.hashtagContainer1;
      ConstraintLayout hashtagContainer1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (hashtagContainer1 == null) {
        break missingId;
      }

      id = R.id.hashtagContainer2;
      ConstraintLayout hashtagContainer2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (hashtagContainer2 == null) {
        break missingId;
      }

      id = R.id.hashtagContainer3;
      ConstraintLayout hashtagContainer3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (hashtagContainer3 == null) {
        break missingId;
      }

      // Taken by cast instead of lookup because findChildViewById does not match the root's own
      // id; a root of another type throws ClassCastException here.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new HashTagListBinding((LinearLayout) rootView, hashTagTextView1, hashTagTextView2,
          hashTagTextView3, hashtagContainer1, hashtagContainer2, hashtagContainer3, rootView_);
    }
    // Builds the message from the full resource name of the failing id, for example the
    // hashtagContainer2 entry when that container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
