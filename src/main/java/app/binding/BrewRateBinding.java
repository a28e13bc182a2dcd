/*
 * Holds typed references to the views of a brew-rating screen: a note field with its input layout,
 * a capture area with an image and a text, a title, a rating bar and a save button. The static
 * bind method looks up each child by id beneath a given root, casts it, and returns an instance
 * only when every lookup succeeds. If a lookup fails, bind throws with the name of the first id it
 * could not find. All fields are final and set once in the private constructor, so an instance
 * keeps the same views for its lifetime.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelbenor.zalrovan.R;
import com.google.android.material.textfield.TextInputLayout;


/** View binding for the brew rating layout. */
public final class BrewRateBinding {
  /**
   * The root passed to bind, stored after a cast to ConstraintLayout; bind throws
   * ClassCastException if the root is of another type.
   */
  private final ConstraintLayout rootView;

  public final EditText brewNoteEditTextView;

  public final TextInputLayout brewNoteEditTextViewLayout;

  public final LinearLayout captureContainer;

  public final ImageView captureImageView;

  public final TextView captureText;

  /**
   * The same object as rootView, but public; bind gets it by casting the root rather than by
   * lookup, because the id search covers only descendants.
   */
  public final ConstraintLayout rootView_;

  public final TextView rateTitleTextView;

  public final RatingBar ratingBar;

  public final AppCompatButton saveRateButton;

  private BrewRateBinding(ConstraintLayout rootView, EditText brewNoteEditTextView,
      TextInputLayout brewNoteEditTextViewLayout, LinearLayout captureContainer,
      ImageView captureImageView, TextView captureText, ConstraintLayout rootView_,
      TextView rateTitleTextView, RatingBar ratingBar, AppCompatButton saveRateButton) {
    this.rootView = rootView;
    this.brewNoteEditTextView = brewNoteEditTextView;
    this.brewNoteEditTextViewLayout = brewNoteEditTextViewLayout;
    this.captureContainer = captureContainer;
    this.captureImageView = captureImageView;
    this.captureText = captureText;
    this.rootView_ = rootView_;
    this.rateTitleTextView = rateTitleTextView;
    this.ratingBar = ratingBar;
    this.saveRateButton = saveRateButton;
  }

  /**
   * Precondition: rootView is a ViewGroup with all eight ids among its descendants.
   * ViewBindings.findChildViewById searches only the root's children and their subtrees, so a root
   * that is not a ViewGroup makes the first lookup return null.
   */
  @NonNull
  public static BrewRateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in field order and stop at the first null. For example, if captureContainer and
    // ratingBar are both absent, id holds R.id.captureContainer when the block is left.
    missingId: {
      id = R.id.brewNoteEditTextView;
      // Each cast assumes the layout declares this id on the named widget type; a different type
      // throws ClassCastException here instead of the missing-view error below.
      EditText brewNoteEditTextView = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (brewNoteEditTextView == null) {
        break missingId;
      }

      id = R.id.brewNoteEditTextViewLayout;
      TextInputLayout brewNoteEditTextViewLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (brewNoteEditTextViewLayout == null) {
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

      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.rateTitleTextView;
      TextView rateTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rateTitleTextView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.saveRateButton;
      AppCompatButton saveRateButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (saveRateButton == null) {
        break missingId;
      }

      return new BrewRateBinding((ConstraintLayout) rootView, brewNoteEditTextView,
          brewNoteEditTextViewLayout, captureContainer, captureImageView, captureText, rootView_,
          rateTitleTextView, ratingBar, saveRateButton);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
