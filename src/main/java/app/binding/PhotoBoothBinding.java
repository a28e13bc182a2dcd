/*
 * Binds the fragment_photo_booth layout, a ConstraintLayout root holding photoImageView, the
 * RecyclerView frameListView, a buttonsContainer and capture, save and share groups. Each of those
 * three groups has a LinearLayout, an ImageView and a TextView. inflate inflates without
 * attaching, optionally adds the root to parent, then calls bind. bind resolves twelve children by
 * id in alphabetical order of their id names and throws naming the first missing one. The root is
 * exposed twice, through getRoot and through the public field root, and both refer to the same
 * object.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbenor.zalrovan.R;


public final class PhotoBoothBinding {
  /**
   * Private field behind getRoot; it is the same object as the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final LinearLayout captureContainer;

  @NonNull
  public final ImageView captureImageView;

  @NonNull
  public final TextView captureText;

  /**
   * Not found by id: bind casts rootView itself into this field, so it is identical to what
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Only the reference is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView frameListView;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final LinearLayout saveContainer;

  @NonNull
  public final ImageView saveImageView;

  @NonNull
  public final TextView saveTextView;

  @NonNull
  public final LinearLayout shareContainer;

  @NonNull
  public final ImageView shareImageView;

  @NonNull
  public final TextView shareTextView;

  /**
   * Parameters follow field order, and bind passes them positionally. Many share a type (four
   * ImageViews, three LinearLayouts, four TextViews), so a misordered argument compiles but binds
   * the wrong view.
   */
  private PhotoBoothBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsContainer, @NonNull LinearLayout captureContainer,
      @NonNull ImageView captureImageView, @NonNull TextView captureText,
      @NonNull ConstraintLayout root, @NonNull RecyclerView frameListView,
      @NonNull ImageView photoImageView, @NonNull LinearLayout saveContainer,
      @NonNull ImageView saveImageView, @NonNull TextView saveTextView,
      @NonNull LinearLayout shareContainer, @NonNull ImageView shareImageView,
      @NonNull TextView shareTextView) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.captureContainer = captureContainer;
    this.captureImageView = captureImageView;
    this.captureText = captureText;
    this.root = root;
    this.frameListView = frameListView;
    this.photoImageView = photoImageView;
    this.saveContainer = saveContainer;
    this.saveImageView = saveImageView;
    this.saveTextView = saveTextView;
    this.shareContainer = shareContainer;
    this.shareImageView = shareImageView;
    this.shareTextView = shareTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoBoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so a given parent only supplies layout params and
    // addView below does the attaching. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_photo_booth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoBoothBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonsContainer;
      // findChildViewById searches descendants of rootView only. A view of another class under
      // this id throws ClassCastException at the cast rather than reaching the missing-id path.
      ConstraintLayout buttonsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.captureContainer;
      LinearLayout captureContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (captureContainer == null) {
        break missingId;
      }

      id = R.id.captureImageView;
      ImageView captureImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (captureImageView == null) {
        break missingId;
      }

      id = R.id.captureText;
      TextView captureText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captureText == null) {
        break missingId;
      }

      // Assigned without a lookup, so id still holds R.id.captureText here. Every later break
      // reassigns id first, so the message still names the right view. A root that is not a
      // ConstraintLayout throws ClassCastException at this point, before the remaining eight
      // lookups.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.frameListView;
      RecyclerView frameListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (frameListView == null) {
        break missingId;
      }

      id = R.id.photoImageView;
      ImageView photoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.saveContainer;
      LinearLayout saveContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (saveContainer == null) {
        break missingId;
      }

      id = R.id.saveImageView;
      ImageView saveImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (saveImageView == null) {
        break missingId;
      }

      id = R.id.saveTextView;
      TextView saveTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saveTextView == null) {
        break missingId;
      }

      id = R.id.shareContainer;
      LinearLayout shareContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.shareImageView;
      ImageView shareImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareImageView == null) {
        break missingId;
      }

      id = R.id.shareTextView;
      TextView shareTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareTextView == null) {
        break missingId;
      }

      // rootView is cast again for the private field, and the result is the same object as root.
      return new PhotoBoothBinding((ConstraintLayout) rootView, buttonsContainer, captureContainer,
          captureImageView, captureText, root, frameListView, photoImageView, saveContainer,
          saveImageView, saveTextView, shareContainer, shareImageView, shareTextView);
    }
    // Example: if only shareTextView is missing, all eleven earlier lookups pass and id is
    // R.id.shareTextView, so the message ends in ":id/shareTextView". If captureText and
    // saveTextView are both missing, only captureText is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
