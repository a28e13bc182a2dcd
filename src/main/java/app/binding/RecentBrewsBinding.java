/*
 * Binds the view_recent_brews_inflator_v2 layout, a ConstraintLayout root whose children show a
 * recipe name, creation date, description, rating, grind size and precision, an options icon and
 * four groups named coffee, grinder, time and water. Each group has a ConstraintLayout container,
 * a plain View decoration, an ImageView icon and a TextView. inflate inflates without attaching,
 * optionally adds the root to parent, then calls bind. bind resolves twenty-eight children by id
 * in alphabetical order of their id names and either builds the instance or throws with the
 * resource name of the first missing id. The root appears twice, through getRoot and the public
 * root field, as one object.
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
import androidx.constraintlayout.widget.Guideline;

import com.pelbenor.zalrovan.R;


public final class RecentBrewsBinding {
  /**
   * Private field behind getRoot; it is the same object as the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coffeeAmountTextView;

  @NonNull
  public final ImageView coffeeBeanIconView;

  /**
   * The cast in bind requires this id to belong to a ConstraintLayout or a subclass; the grinder,
   * time and water containers follow the same rule.
   */
  @NonNull
  public final ConstraintLayout coffeeContainer;

  /**
   * Declared as plain View and looked up without a cast, so any view class under this id binds.
   * The same holds for grinderDecorationView, timeDecorationView and waterDecorationView.
   */
  @NonNull
  public final View coffeeDecorationView;

  /**
   * Not found by id: bind casts rootView itself into this field, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView createDateTextView;

  @NonNull
  public final TextView descriptionText;

  /**
   * Cast to LinearLayout in bind, so a different container class under this id throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final ImageView grindPrecisionIconView;

  @NonNull
  public final TextView grindPrecisionTextView;

  @NonNull
  public final TextView grindSizeTextView;

  @NonNull
  public final ConstraintLayout grinderContainer;

  @NonNull
  public final View grinderDecorationView;

  @NonNull
  public final ImageView grinderIconView;

  @NonNull
  public final TextView grinderNameTextView;

  @NonNull
  public final ImageView iconView;

  /**
   * A Guideline is a ConstraintLayout helper that only positions constraints and draws nothing.
   * bind still requires it, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline middleGuideline;

  /**
   * bind casts this to ImageView, so the layout must use an ImageView or a subclass for this id.
   */
  @NonNull
  public final ImageView optionsButton;

  @NonNull
  public final ImageView rateIconView;

  @NonNull
  public final TextView rateTextView;

  @NonNull
  public final TextView recipeNameTextView;

  @NonNull
  public final ConstraintLayout timeContainer;

  @NonNull
  public final View timeDecorationView;

  @NonNull
  public final TextView totalTimeTextView;

  @NonNull
  public final ImageView totalTimerIconView;

  @NonNull
  public final TextView waterAmountTextView;

  @NonNull
  public final ConstraintLayout waterContainer;

  @NonNull
  public final View waterDecorationView;

  @NonNull
  public final ImageView waterIconView;

  /**
   * Takes thirty views, rootView and root included, in field order, and bind passes them
   * positionally. Many of them share a type (TextView, ImageView, ConstraintLayout, View), so a
   * misordered argument compiles but binds the wrong view.
   */
  private RecentBrewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coffeeAmountTextView, @NonNull ImageView coffeeBeanIconView,
      @NonNull ConstraintLayout coffeeContainer, @NonNull View coffeeDecorationView,
      @NonNull ConstraintLayout root, @NonNull TextView createDateTextView,
      @NonNull TextView descriptionText, @NonNull LinearLayout detailContainer,
      @NonNull ImageView grindPrecisionIconView, @NonNull TextView grindPrecisionTextView,
      @NonNull TextView grindSizeTextView, @NonNull ConstraintLayout grinderContainer,
      @NonNull View grinderDecorationView, @NonNull ImageView grinderIconView,
      @NonNull TextView grinderNameTextView, @NonNull ImageView iconView,
      @NonNull Guideline middleGuideline, @NonNull ImageView optionsButton,
      @NonNull ImageView rateIconView, @NonNull TextView rateTextView,
      @NonNull TextView recipeNameTextView, @NonNull ConstraintLayout timeContainer,
      @NonNull View timeDecorationView, @NonNull TextView totalTimeTextView,
      @NonNull ImageView totalTimerIconView, @NonNull TextView waterAmountTextView,
      @NonNull ConstraintLayout waterContainer, @NonNull View waterDecorationView,
      @NonNull ImageView waterIconView) {
    this.rootView = rootView;
    this.coffeeAmountTextView = coffeeAmountTextView;
    this.coffeeBeanIconView = coffeeBeanIconView;
    this.coffeeContainer = coffeeContainer;
    this.coffeeDecorationView = coffeeDecorationView;
    this.root = root;
    this.createDateTextView = createDateTextView;
    this.descriptionText = descriptionText;
    this.detailContainer = detailContainer;
    this.grindPrecisionIconView = grindPrecisionIconView;
    this.grindPrecisionTextView = grindPrecisionTextView;
    this.grindSizeTextView = grindSizeTextView;
    this.grinderContainer = grinderContainer;
    this.grinderDecorationView = grinderDecorationView;
    this.grinderIconView = grinderIconView;
    this.grinderNameTextView = grinderNameTextView;
    this.iconView = iconView;
    this.middleGuideline = middleGuideline;
    this.optionsButton = optionsButton;
    this.rateIconView = rateIconView;
    this.rateTextView = rateTextView;
    this.recipeNameTextView = recipeNameTextView;
    this.timeContainer = timeContainer;
    this.timeDecorationView = timeDecorationView;
    this.totalTimeTextView = totalTimeTextView;
    this.totalTimerIconView = totalTimerIconView;
    this.waterAmountTextView = waterAmountTextView;
    this.waterContainer = waterContainer;
    this.waterDecorationView = waterDecorationView;
    this.waterIconView = waterIconView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentBrewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so a given parent only supplies layout params and
    // addView below does the attaching. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_recent_brews_inflator_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentBrewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.coffeeAmountTextView;
      // findChildViewById searches descendants only, never rootView itself. A view of another
      // class under this id throws ClassCastException at the cast instead of taking the missing-id
      // path.
      TextView coffeeAmountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coffeeAmountTextView == null) {
        break missingId;
      }

      id = R.id.coffeeBeanIconView;
      ImageView coffeeBeanIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coffeeBeanIconView == null) {
        break missingId;
      }

      id = R.id.coffeeContainer;
      ConstraintLayout coffeeContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (coffeeContainer == null) {
        break missingId;
      }

      id = R.id.coffeeDecorationView;
      // No cast here, so this lookup can fail only by returning null.
      View coffeeDecorationView = ViewBindings.findChildViewById(rootView, id);
      if (coffeeDecorationView == null) {
        break missingId;
      }

      // Not a lookup, so id still holds R.id.coffeeDecorationView; that is harmless because every
      // later break reassigns id first. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining twenty-four lookups run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.createDateTextView;
      TextView createDateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (createDateTextView == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.detailContainer;
      LinearLayout detailContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.grindPrecisionIconView;
      ImageView grindPrecisionIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (grindPrecisionIconView == null) {
        break missingId;
      }

      id = R.id.grindPrecisionTextView;
      TextView grindPrecisionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (grindPrecisionTextView == null) {
        break missingId;
      }

      id = R.id.grindSizeTextView;
      TextView grindSizeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (grindSizeTextView == null) {
        break missingId;
      }

      id = R.id.grinderContainer;
      ConstraintLayout grinderContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (grinderContainer == null) {
        break missingId;
      }

      id = R.id.grinderDecorationView;
      View grinderDecorationView = ViewBindings.findChildViewById(rootView, id);
      if (grinderDecorationView == null) {
        break missingId;
      }

      id = R.id.grinderIconView;
      ImageView grinderIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (grinderIconView == null) {
        break missingId;
      }

      id = R.id.grinderNameTextView;
      TextView grinderNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (grinderNameTextView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.middleGuideline;
      // Guideline is cast like any other view; a plain View placed under this id would throw
      // ClassCastException.
      Guideline middleGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = R.id.optionsButton;
      ImageView optionsButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.rateIconView;
      ImageView rateIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rateIconView == null) {
        break missingId;
      }

      id = R.id.rateTextView;
      TextView rateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rateTextView == null) {
        break missingId;
      }

      id = R.id.recipeNameTextView;
      TextView recipeNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recipeNameTextView == null) {
        break missingId;
      }

      id = R.id.timeContainer;
      ConstraintLayout timeContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.timeDecorationView;
      View timeDecorationView = ViewBindings.findChildViewById(rootView, id);
      if (timeDecorationView == null) {
        break missingId;
      }

      id = R.id.totalTimeTextView;
      TextView totalTimeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalTimeTextView == null) {
        break missingId;
      }

      id = R.id.totalTimerIconView;
      ImageView totalTimerIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (totalTimerIconView == null) {
        break missingId;
      }

      id = R.id.waterAmountTextView;
      TextView waterAmountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (waterAmountTextView == null) {
        break missingId;
      }

      id = R.id.waterContainer;
      ConstraintLayout waterContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (waterContainer == null) {
        break missingId;
      }

      id = R.id.waterDecorationView;
      View waterDecorationView = ViewBindings.findChildViewById(rootView, id);
      if (waterDecorationView == null) {
        break missingId;
      }

      id = R.id.waterIconView;
      ImageView waterIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (waterIconView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, and rootView and root are the
      // same ConstraintLayout.
      return new RecentBrewsBinding((ConstraintLayout) rootView, coffeeAmountTextView,
          coffeeBeanIconView, coffeeContainer, coffeeDecorationView, root, createDateTextView,
          descriptionText, detailContainer, grindPrecisionIconView, grindPrecisionTextView,
          grindSizeTextView, grinderContainer, grinderDecorationView, grinderIconView,
          grinderNameTextView, iconView, middleGuideline, optionsButton, rateIconView, rateTextView,
          recipeNameTextView, timeContainer, timeDecorationView, totalTimeTextView,
          totalTimerIconView, waterAmountTextView, waterContainer, waterDecorationView,
          waterIconView);
    }
    // Example: if only waterIconView is missing, all twenty-seven earlier lookups succeed and id
    // is R.id.waterIconView at the break, so the message reads "Missing required view with ID:
    // <package>:id/waterIconView". If coffeeContainer and rateTextView are both missing, only
    // coffeeContainer is reported, because lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
