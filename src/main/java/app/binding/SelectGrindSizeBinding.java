/*
 * Binds a layout with a ConstraintLayout root containing a LinearLayout, a plain background View,
 * an ImageView and a RecyclerView. inflate creates the tree and calls bind, which checks the four
 * ids one after another and builds the instance only once all are found; otherwise it throws,
 * naming the first missing id.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbenor.zalrovan.R;


public final class SelectGrindSizeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout amountTypeContainer;

  /**
   * Typed only as View, so any view class carrying this id in the layout satisfies the binding.
   */
  @NonNull
  public final View amountTypeContainerBackground;

  @NonNull
  public final ImageView amountTypeImageView;

  @NonNull
  public final RecyclerView grindSizeListView;

  private SelectGrindSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout amountTypeContainer,
      @NonNull View amountTypeContainerBackground, @NonNull ImageView amountTypeImageView,
      @NonNull RecyclerView grindSizeListView) {
    this.rootView = rootView;
    this.amountTypeContainer = amountTypeContainer;
    this.amountTypeContainerBackground = amountTypeContainerBackground;
    this.amountTypeImageView = amountTypeImageView;
    this.grindSizeListView = grindSizeListView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectGrindSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the call fails at addView, since the inflater
    // itself is never asked to attach.
    View root = inflater.inflate(R.layout.fragment_select_grind_size_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectGrindSizeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.amountTypeContainer;
      LinearLayout amountTypeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (amountTypeContainer == null) {
        break missingId;
      }

      id = R.id.amountTypeContainerBackground;
      // Unlike the other lookups, this result is not cast, so the only failure here is a null,
      // which breaks to the error path.
      View amountTypeContainerBackground = ViewBindings.findChildViewById(rootView, id);
      if (amountTypeContainerBackground == null) {
        break missingId;
      }

      id = R.id.amountTypeImageView;
      ImageView amountTypeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (amountTypeImageView == null) {
        break missingId;
      }

      id = R.id.grindSizeListView;
      RecyclerView grindSizeListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (grindSizeListView == null) {
        break missingId;
      }

      // rootView is cast last; the casts above throw ClassCastException if a found view has a
      // different type, a case the missing-id path does not report.
      return new SelectGrindSizeBinding((ConstraintLayout) rootView, amountTypeContainer,
          amountTypeContainerBackground, amountTypeImageView, grindSizeListView);
    }
    // Example: if grindSizeListView is absent, id equals R.id.grindSizeListView after the three
    // earlier lookups succeed, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
