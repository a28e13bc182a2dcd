/*
 * Wraps an already inflated LinearLayout that must contain an ImageView with the methodImageView
 * ID. bind is its only factory, so the caller supplies the view; the root is stored both privately
 * and in the public root field.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.pelbenor.zalrovan.R;

public final class MethodImageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView methodImageView;

  @NonNull
  public final LinearLayout root;

  private MethodImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView methodImageView, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.methodImageView = methodImageView;
    this.root = root;
  }

  @NonNull
  public static MethodImageBinding bind(@NonNull View rootView) {
    // With a single required child, the check is done inline without the labeled-block pattern.
    ImageView methodImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.methodImageView);
    if (methodImageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.methodImageView)));
    }

    // rootView is passed twice, so rootView and root hold the same LinearLayout; if the root is
    // another type, the cast throws ClassCastException.
    return new MethodImageBinding((LinearLayout) rootView, methodImageView, (LinearLayout) rootView);
  }
}
