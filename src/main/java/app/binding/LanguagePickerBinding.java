/*
 * Binds a language picker layout: a container with a background view and an image, a NumberPicker
 * for the choice, and an info text. inflate creates the view tree and passes it to bind. bind
 * resolves the five children by id beneath the root and returns a binding only when all of them
 * are found. Otherwise it throws with the name of the first missing id. getRoot gives back the
 * ConstraintLayout root.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelbenor.zalrovan.R;


/** View binding for the language picker layout. */
public final class LanguagePickerBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout amountTypeContainer;

  public final View amountTypeContainerBackground;

  public final ImageView amountTypeImageView;

  public final NumberPicker choseLanguagePicker;

  public final TextView languageChangeRestartInfoDesc;

  private LanguagePickerBinding(ConstraintLayout rootView, LinearLayout amountTypeContainer,
      View amountTypeContainerBackground, ImageView amountTypeImageView,
      NumberPicker choseLanguagePicker, TextView languageChangeRestartInfoDesc) {
    this.rootView = rootView;
    this.amountTypeContainer = amountTypeContainer;
    this.amountTypeContainerBackground = amountTypeContainerBackground;
    this.amountTypeImageView = amountTypeImageView;
    this.choseLanguagePicker = choseLanguagePicker;
    this.languageChangeRestartInfoDesc = languageChangeRestartInfoDesc;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_language_picker_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguagePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The five lookups run in declaration order; if the picker and the info text are both missing,
    // id ends as R.id.choseLanguagePicker.
    missingId: {
      id = R.id.amountTypeContainer;
      LinearLayout amountTypeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (amountTypeContainer == null) {
        break missingId;
      }

      id = R.id.amountTypeContainerBackground;
      // No cast here: any View type is accepted for this id, so this step can fail only if the
      // view is absent.
      View amountTypeContainerBackground = ViewBindings.findChildViewById(rootView, id);
      if (amountTypeContainerBackground == null) {
        break missingId;
      }

      id = R.id.amountTypeImageView;
      ImageView amountTypeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (amountTypeImageView == null) {
        break missingId;
      }

      id = R.id.choseLanguagePicker;
      // The cast needs the framework NumberPicker class or a subclass; any other widget throws
      // ClassCastException.
      NumberPicker choseLanguagePicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (choseLanguagePicker == null) {
        break missingId;
      }

      id = R.id.languageChangeRestartInfoDesc;
      TextView languageChangeRestartInfoDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (languageChangeRestartInfoDesc == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout fails only after all
      // children have been found.
      return new LanguagePickerBinding((ConstraintLayout) rootView, amountTypeContainer,
          amountTypeContainerBackground, amountTypeImageView, choseLanguagePicker,
          languageChangeRestartInfoDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
