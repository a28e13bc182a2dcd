/*
 * Holds typed references to a hashtag editor's views: an add-chip container with its label and
 * plus icon, a chip group inside a horizontal scroll, an edit container with its header, and a
 * hashtag icon. inflate creates the layout detached, adds it to the parent if asked, and passes it
 * to bind. bind resolves the eight children by id in a fixed order and builds the instance only
 * when all are present. Otherwise it throws with the resource name of the first missing id. Fields
 * are final, so a binding refers to one view tree for its lifetime.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelbenor.zalrovan.R;
import com.google.android.material.chip.ChipGroup;


/** View binding for the fragment_hash_tag_v2 layout. */
public final class HashTagBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout addChipContainer;

  public final TextView addChipText;

  public final ChipGroup chipGroup;

  public final HorizontalScrollView chipGroupScroll;

  public final ConstraintLayout editHashTagContainer;

  public final ConstraintLayout editHashTagHeaderContainer;

  public final ImageView hashtagIconImageView;

  public final ImageView plusIcon;

  private HashTagBinding(ConstraintLayout rootView, ConstraintLayout addChipContainer,
      TextView addChipText, ChipGroup chipGroup, HorizontalScrollView chipGroupScroll,
      ConstraintLayout editHashTagContainer, ConstraintLayout editHashTagHeaderContainer,
      ImageView hashtagIconImageView, ImageView plusIcon) {
    this.rootView = rootView;
    this.addChipContainer = addChipContainer;
    this.addChipText = addChipText;
    this.chipGroup = chipGroup;
    this.chipGroupScroll = chipGroupScroll;
    this.editHashTagContainer = editHashTagContainer;
    this.editHashTagHeaderContainer = editHashTagHeaderContainer;
    this.hashtagIconImageView = hashtagIconImageView;
    this.plusIcon = plusIcon;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HashTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps the parent's layout parameters on
    // the root while leaving attachment to the flag; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hash_tag_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the root's descendants, not the root itself, so none of the eight ids may be on
   * the root view. A root that is not a ViewGroup fails on the first lookup, and addChipContainer
   * is reported missing.
   */
  @NonNull
  public static HashTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if chipGroup is found but chipGroupScroll is not, the block exits with id set
    // to R.id.chipGroupScroll, and the remaining four lookups never run.
    missingId: {
      id = R.id.addChipContainer;
      ConstraintLayout addChipContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (addChipContainer == null) {
        break missingId;
      }

      id = R.id.addChipText;
      TextView addChipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addChipText == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      // ChipGroup is the Material component type; the layout must declare this id on that class,
      // or the cast throws ClassCastException.
      ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipGroupScroll;
      HorizontalScrollView chipGroupScroll = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (chipGroupScroll == null) {
        break missingId;
      }

      id = R.id.editHashTagContainer;
      ConstraintLayout editHashTagContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (editHashTagContainer == null) {
        break missingId;
      }

      id = R.id.editHashTagHeaderContainer;
      ConstraintLayout editHashTagHeaderContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (editHashTagHeaderContainer == null) {
        break missingId;
      }

      id = R.id.hashtagIconImageView;
      ImageView hashtagIconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (hashtagIconImageView == null) {
        break missingId;
      }

      id = R.id.plusIcon;
      ImageView plusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      return new HashTagBinding((ConstraintLayout) rootView, addChipContainer, addChipText,
          chipGroup, chipGroupScroll, editHashTagContainer, editHashTagHeaderContainer,
          hashtagIconImageView, plusIcon);
    }
    // Reached only through a break, so id is the id whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
