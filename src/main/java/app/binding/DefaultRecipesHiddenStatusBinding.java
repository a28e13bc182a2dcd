/*
 * Wraps one inflated row layout that holds a switch and three text views, so callers get typed
 * fields instead of repeated findViewById lookups. inflate builds the view tree and hands it to
 * bind. bind looks up each required child by id in a fixed order, then either returns a fully
 * populated instance or throws, naming the first id it could not find. The fields are final and
 * set once in the private constructor, so a binding always refers to the same views.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelbenor.zalrovan.R;


public final class DefaultRecipesHiddenStatusBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat hideShowSwitch;

  @NonNull
  public final TextView hideText;

  @NonNull
  public final TextView recipeNameTextView;

  @NonNull
  public final TextView showText;

  private DefaultRecipesHiddenStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat hideShowSwitch, @NonNull TextView hideText,
      @NonNull TextView recipeNameTextView, @NonNull TextView showText) {
    this.rootView = rootView;
    this.hideShowSwitch = hideShowSwitch;
    this.hideText = hideText;
    this.recipeNameTextView = recipeNameTextView;
    this.showText = showText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultRecipesHiddenStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching; attachment, when
    // requested, happens just below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.default_recipes_hidden_status_inflator_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultRecipesHiddenStatusBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.hideShowSwitch;
      SwitchCompat hideShowSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (hideShowSwitch == null) {
        break missingId;
      }

      id = R.id.hideText;
      TextView hideText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hideText == null) {
        break missingId;
      }

      id = R.id.recipeNameTextView;
      TextView recipeNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recipeNameTextView == null) {
        break missingId;
      }

      id = R.id.showText;
      TextView showText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (showText == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other root type ends in a
      // ClassCastException rather than the missing-view error.
      return new DefaultRecipesHiddenStatusBinding((ConstraintLayout) rootView, hideShowSwitch,
          hideText, recipeNameTextView, showText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
