/*
 * Binds the fifteen child views of the step edit layout to typed, non-null fields. inflate
 * inflates the layout and forwards the root to bind, and bind can also wrap a root inflated
 * elsewhere. bind resolves the views one by one in the order below. If any view is absent, it
 * abandons construction and throws with that view's resource name, so a binding never exists with
 * only part of its views. getRoot exposes the root ConstraintLayout.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelbenor.zalrovan.R;
import com.google.android.material.textfield.TextInputLayout;


@SuppressWarnings("unused")
public final class FragmentStepEditBinding {
  /**
   * Private root of the inflated layout, exposed only through getRoot after bind has cast it to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout amountEditContainer;

  @NonNull
  public final EditText amountEditText;

  /**
   * Filled from the view whose id is breTypeContainer, not brewTypeContainer; the lookup in bind
   * uses that id name.
   */
  @NonNull
  public final LinearLayout brewTypeContainer;

  @NonNull
  public final ImageView brewTypeView;

  @NonNull
  public final TextInputLayout customStepContainer;

  @NonNull
  public final ImageView customStepIcon;

  @NonNull
  public final EditText customStepName;

  @NonNull
  public final EditText descriptionEditText;

  @NonNull
  public final TextInputLayout descriptionEditTextLayout;

  @NonNull
  public final EditText durationEditText;

  @NonNull
  public final TextInputLayout durationEditTextLayout;

  @NonNull
  public final ImageView durationIcon;

  @NonNull
  public final ImageView noteIcon;

  @NonNull
  public final TextView stepNameText;

  @NonNull
  public final ImageView waterAmountIcon;

  /**
   * Private, so every instance comes from bind with all fifteen views already checked for null.
   */
  private FragmentStepEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout amountEditContainer, @NonNull EditText amountEditText,
      @NonNull LinearLayout brewTypeContainer, @NonNull ImageView brewTypeView,
      @NonNull TextInputLayout customStepContainer, @NonNull ImageView customStepIcon,
      @NonNull EditText customStepName, @NonNull EditText descriptionEditText,
      @NonNull TextInputLayout descriptionEditTextLayout, @NonNull EditText durationEditText,
      @NonNull TextInputLayout durationEditTextLayout, @NonNull ImageView durationIcon,
      @NonNull ImageView noteIcon, @NonNull TextView stepNameText,
      @NonNull ImageView waterAmountIcon) {
    this.rootView = rootView;
    this.amountEditContainer = amountEditContainer;
    this.amountEditText = amountEditText;
    this.brewTypeContainer = brewTypeContainer;
    this.brewTypeView = brewTypeView;
    this.customStepContainer = customStepContainer;
    this.customStepIcon = customStepIcon;
    this.customStepName = customStepName;
    this.descriptionEditText = descriptionEditText;
    this.descriptionEditTextLayout = descriptionEditTextLayout;
    this.durationEditText = durationEditText;
    this.durationEditTextLayout = durationEditTextLayout;
    this.durationIcon = durationIcon;
    this.noteIcon = noteIcon;
    this.stepNameText = stepNameText;
    this.waterAmountIcon = waterAmountIcon;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root for bind, while a non-null
    // parent still provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_step_edit_v2, parent, false);
    // When attachToParent is true, parent must be non-null since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Any null lookup breaks out to the throw below, skipping construction entirely. For example,
    // if durationIcon is missing, the eleven lookups before it succeed, id is R.id.durationIcon at
    // the break, and the exception names that resource.
    missingId: {
      id = R.id.amountEditContainer;
      TextInputLayout amountEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountEditContainer == null) {
        break missingId;
      }

      id = R.id.amountEditText;
      EditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      // The id name here is breTypeContainer while the field is brewTypeContainer. A rename of the
      // id in the layout must be matched here, and a failure at this step reports
      // breTypeContainer.
      id = R.id.breTypeContainer;
      LinearLayout brewTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (brewTypeContainer == null) {
        break missingId;
      }

      id = R.id.brewTypeView;
      ImageView brewTypeView = ViewBindings.findChildViewById(rootView, id);
      if (brewTypeView == null) {
        break missingId;
      }

      id = R.id.customStepContainer;
      TextInputLayout customStepContainer = ViewBindings.findChildViewById(rootView, id);
      if (customStepContainer == null) {
        break missingId;
      }

      id = R.id.customStepIcon;
      ImageView customStepIcon = ViewBindings.findChildViewById(rootView, id);
      if (customStepIcon == null) {
        break missingId;
      }

      id = R.id.customStepName;
      EditText customStepName = ViewBindings.findChildViewById(rootView, id);
      if (customStepName == null) {
        break missingId;
      }

      id = R.id.descriptionEditText;
      EditText descriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditText == null) {
        break missingId;
      }

      id = R.id.descriptionEditTextLayout;
      TextInputLayout descriptionEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditTextLayout == null) {
        break missingId;
      }

      id = R.id.durationEditText;
      EditText durationEditText = ViewBindings.findChildViewById(rootView, id);
      if (durationEditText == null) {
        break missingId;
      }

      id = R.id.durationEditTextLayout;
      TextInputLayout durationEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationEditTextLayout == null) {
        break missingId;
      }

      id = R.id.durationIcon;
      ImageView durationIcon = ViewBindings.findChildViewById(rootView, id);
      if (durationIcon == null) {
        break missingId;
      }

      id = R.id.noteIcon;
      ImageView noteIcon = ViewBindings.findChildViewById(rootView, id);
      if (noteIcon == null) {
        break missingId;
      }

      id = R.id.stepNameText;
      TextView stepNameText = ViewBindings.findChildViewById(rootView, id);
      if (stepNameText == null) {
        break missingId;
      }

      id = R.id.waterAmountIcon;
      ImageView waterAmountIcon = ViewBindings.findChildViewById(rootView, id);
      if (waterAmountIcon == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root must be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new FragmentStepEditBinding((ConstraintLayout) rootView, amountEditContainer,
          amountEditText, brewTypeContainer, brewTypeView, customStepContainer, customStepIcon,
          customStepName, descriptionEditText, descriptionEditTextLayout, durationEditText,
          durationEditTextLayout, durationIcon, noteIcon, stepNameText, waterAmountIcon);
    }
    // id holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
