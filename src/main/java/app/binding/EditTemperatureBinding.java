/*
 * Binds the temperature-editing layout. inflate builds it from
 * R.layout.fragment_edit_temperature_v2, and bind collects four required children: a NumberPicker,
 * plus the amount-type container, its background view and its image. bind checks them in that
 * order and throws a NullPointerException naming the first id it cannot find. Only when all four
 * are present does it build the instance.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelbenor.zalrovan.R;


public final class EditTemperatureBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout amountTypeContainer;

  public final View amountTypeContainerBackground;

  public final ImageView amountTypeImageView;

  public final NumberPicker numberPicker;

  private EditTemperatureBinding(ConstraintLayout rootView, LinearLayout amountTypeContainer,
      View amountTypeContainerBackground, ImageView amountTypeImageView,
      NumberPicker numberPicker) {
    this.rootView = rootView;
    this.amountTypeContainer = amountTypeContainer;
    this.amountTypeContainerBackground = amountTypeContainerBackground;
    this.amountTypeImageView = amountTypeImageView;
    this.numberPicker = numberPicker;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EditTemperatureBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; attaching happens in the next step and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_temperature_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditTemperatureBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.amountTypeContainer;
      LinearLayout amountTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountTypeContainer == null) {
        break missingId;
      }

      id = R.id.amountTypeContainerBackground;
      View amountTypeContainerBackground = ViewBindings.findChildViewById(rootView, id);
      if (amountTypeContainerBackground == null) {
        break missingId;
      }

      id = R.id.amountTypeImageView;
      ImageView amountTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (amountTypeImageView == null) {
        break missingId;
      }

      id = R.id.numberPicker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all four lookups succeed, so a wrong root
      // type shows as ClassCastException rather than as a missing-id error.
      return new EditTemperatureBinding((ConstraintLayout) rootView, amountTypeContainer, amountTypeContainerBackground, amountTypeImageView, numberPicker);
    }
    // id still holds the value assigned just before the break, which is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
