/*
 * Holds typed references into the recipe-view layout R.layout.fragment_view_recipe_final_v2 so
 * callers use fields instead of id lookups. inflate builds the tree and passes its root to bind.
 * bind checks each required id beneath that root in a fixed sequence and wraps the included method
 * section in a MethodImageBinding. It calls the private constructor only when every lookup
 * succeeded, and the first absent id stops it with a NullPointerException that names the resource.
 * Fields are final and assigned once, and the root must be a ConstraintLayout.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbenor.zalrovan.R;


/**
 * Only the three-argument inflate exists here, so a caller without a parent passes null and false
 * explicitly.
 */
public final class ViewRecipeFinalBinding {
  /**
   * Typed ConstraintLayout because bind casts the incoming root to that class as its last step.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout coffeeAmountContainer;

  @NonNull
  public final TextView coffeeAmountTextView;

  @NonNull
  public final ImageView coffeeBeanIconView;

  /**
   * Declared as plain View, so any view class under this id is accepted without a narrowing cast;
   * the same holds for the other View-typed fields such as the ratio lines and
   * waterDecorationView.
   */
  @NonNull
  public final View coffeeDecorationView;

  @NonNull
  public final TextView coffeeTextView;

  @NonNull
  public final TextView grindSizeAmountTextView;

  @NonNull
  public final TextView grindSizeClickCountTextView;

  @NonNull
  public final ImageView grindSizeIconView;

  @NonNull
  public final TextView grindSizeTextView;

  @NonNull
  public final ImageView grinderInfoImageView;

  @NonNull
  public final FrameLayout hashtagFragmentContainer;

  /**
   * Holds a nested binding, not a view: bind finds the view under R.id.includedMethodContainer and
   * wraps it. The field name therefore does not match the id it is read from, which matters when
   * searching the layout for its source.
   */
  @NonNull
  public final MethodImageBinding includedMethodBinding;

  @NonNull
  public final TextView invertInfoText;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Guideline and Barrier are ConstraintLayout helpers that are themselves View subclasses, which
   * is why bind locates them by id like any other child.
   */
  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final TextView multiplierCurrentValueText;

  @NonNull
  public final TextView notesEditTextView;

  @NonNull
  public final TextView processHeader;

  @NonNull
  public final RecyclerView processListView;

  @NonNull
  public final ConstraintLayout ratioContainer;

  @NonNull
  public final Guideline ratioGuide;

  @NonNull
  public final View ratioLeftHorizontalView;

  @NonNull
  public final View ratioLeftVerticalView;

  @NonNull
  public final View ratioRightHorizontalView;

  @NonNull
  public final View ratioRightVerticalView;

  @NonNull
  public final TextView ratioTextView;

  @NonNull
  public final FrameLayout recentBrewLogsFragmentContainer;

  @NonNull
  public final Barrier recipeInfoIconBarrier;

  @NonNull
  public final TextView recipeText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatButton startButton;

  @NonNull
  public final TextView tempAmountTextView;

  @NonNull
  public final ImageView tempIconView;

  @NonNull
  public final TextView tempTextView;

  @NonNull
  public final TextView totalTimeText;

  @NonNull
  public final ImageView totalTimerIconView;

  @NonNull
  public final ConstraintLayout waterAmountContainer;

  @NonNull
  public final TextView waterAmountTextView;

  @NonNull
  public final View waterDecorationView;

  @NonNull
  public final ImageView waterIconView;

  @NonNull
  public final TextView waterTextView;

  /**
   * Private, so bind is the only path to an instance, and it assigns each argument unchecked
   * because bind already rejected every null lookup. The argument list in bind must follow this
   * exact order: runs of same-typed parameters, such as the ratio View group or the temperature
   * TextViews, would still compile if swapped but would point fields at the wrong views.
   */
  private ViewRecipeFinalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coffeeAmountContainer, @NonNull TextView coffeeAmountTextView,
      @NonNull ImageView coffeeBeanIconView, @NonNull View coffeeDecorationView,
      @NonNull TextView coffeeTextView, @NonNull TextView grindSizeAmountTextView,
      @NonNull TextView grindSizeClickCountTextView, @NonNull ImageView grindSizeIconView,
      @NonNull TextView grindSizeTextView, @NonNull ImageView grinderInfoImageView,
      @NonNull FrameLayout hashtagFragmentContainer,
      @NonNull MethodImageBinding includedMethodBinding, @NonNull TextView invertInfoText,
      @NonNull ProgressBar loadingProgress, @NonNull Guideline middleGuideline,
      @NonNull TextView multiplierCurrentValueText, @NonNull TextView notesEditTextView,
      @NonNull TextView processHeader, @NonNull RecyclerView processListView,
      @NonNull ConstraintLayout ratioContainer, @NonNull Guideline ratioGuide,
      @NonNull View ratioLeftHorizontalView, @NonNull View ratioLeftVerticalView,
      @NonNull View ratioRightHorizontalView, @NonNull View ratioRightVerticalView,
      @NonNull TextView ratioTextView, @NonNull FrameLayout recentBrewLogsFragmentContainer,
      @NonNull Barrier recipeInfoIconBarrier, @NonNull TextView recipeText,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatButton startButton,
      @NonNull TextView tempAmountTextView, @NonNull ImageView tempIconView,
      @NonNull TextView tempTextView, @NonNull TextView totalTimeText,
      @NonNull ImageView totalTimerIconView, @NonNull ConstraintLayout waterAmountContainer,
      @NonNull TextView waterAmountTextView, @NonNull View waterDecorationView,
      @NonNull ImageView waterIconView, @NonNull TextView waterTextView) {
    this.rootView = rootView;
    this.coffeeAmountContainer = coffeeAmountContainer;
    this.coffeeAmountTextView = coffeeAmountTextView;
    this.coffeeBeanIconView = coffeeBeanIconView;
    this.coffeeDecorationView = coffeeDecorationView;
    this.coffeeTextView = coffeeTextView;
    this.grindSizeAmountTextView = grindSizeAmountTextView;
    this.grindSizeClickCountTextView = grindSizeClickCountTextView;
    this.grindSizeIconView = grindSizeIconView;
    this.grindSizeTextView = grindSizeTextView;
    this.grinderInfoImageView = grinderInfoImageView;
    this.hashtagFragmentContainer = hashtagFragmentContainer;
    this.includedMethodBinding = includedMethodBinding;
    this.invertInfoText = invertInfoText;
    this.loadingProgress = loadingProgress;
    this.middleGuideline = middleGuideline;
    this.multiplierCurrentValueText = multiplierCurrentValueText;
    this.notesEditTextView = notesEditTextView;
    this.processHeader = processHeader;
    this.processListView = processListView;
    this.ratioContainer = ratioContainer;
    this.ratioGuide = ratioGuide;
    this.ratioLeftHorizontalView = ratioLeftHorizontalView;
    this.ratioLeftVerticalView = ratioLeftVerticalView;
    this.ratioRightHorizontalView = ratioRightHorizontalView;
    this.ratioRightVerticalView = ratioRightVerticalView;
    this.ratioTextView = ratioTextView;
    this.recentBrewLogsFragmentContainer = recentBrewLogsFragmentContainer;
    this.recipeInfoIconBarrier = recipeInfoIconBarrier;
    this.recipeText = recipeText;
    this.scrollView = scrollView;
    this.startButton = startButton;
    this.tempAmountTextView = tempAmountTextView;
    this.tempIconView = tempIconView;
    this.tempTextView = tempTextView;
    this.totalTimeText = totalTimeText;
    this.totalTimerIconView = totalTimerIconView;
    this.waterAmountContainer = waterAmountContainer;
    this.waterAmountTextView = waterAmountTextView;
    this.waterDecorationView = waterDecorationView;
    this.waterIconView = waterIconView;
    this.waterTextView = waterTextView;
  }

  /**
   * Returns the root view handed to bind, as a ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecipeFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching is requested, because a true
    // value would make LayoutInflater return the parent rather than the layout root that bind
    // needs. The parent still supplies LayoutParams for the root when it is non-null.
    View root = inflater.inflate(R.layout.fragment_view_recipe_final_v2, parent, false);
    // attachToParent with a null parent throws NullPointerException from addView after the tree
    // has been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup searches beneath rootView and is cast to the declared local type on assignment,
   * so an incompatible view class under a listed id throws ClassCastException instead of reaching
   * the missing-view path.
   */
  @NonNull
  public static ViewRecipeFinalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and falling through to the
    // error code. The return is reached only when all checks pass.
    missingId: {
      id = R.id.coffeeAmountContainer;
      ConstraintLayout coffeeAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (coffeeAmountContainer == null) {
        break missingId;
      }

      id = R.id.coffeeAmountTextView;
      TextView coffeeAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (coffeeAmountTextView == null) {
        break missingId;
      }

      id = R.id.coffeeBeanIconView;
      ImageView coffeeBeanIconView = ViewBindings.findChildViewById(rootView, id);
      if (coffeeBeanIconView == null) {
        break missingId;
      }

      id = R.id.coffeeDecorationView;
      View coffeeDecorationView = ViewBindings.findChildViewById(rootView, id);
      if (coffeeDecorationView == null) {
        break missingId;
      }

      id = R.id.coffeeTextView;
      TextView coffeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (coffeeTextView == null) {
        break missingId;
      }

      id = R.id.grindSizeAmountTextView;
      TextView grindSizeAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (grindSizeAmountTextView == null) {
        break missingId;
      }

      id = R.id.grindSizeClickCountTextView;
      TextView grindSizeClickCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (grindSizeClickCountTextView == null) {
        break missingId;
      }

      id = R.id.grindSizeIconView;
      ImageView grindSizeIconView = ViewBindings.findChildViewById(rootView, id);
      if (grindSizeIconView == null) {
        break missingId;
      }

      id = R.id.grindSizeTextView;
      TextView grindSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (grindSizeTextView == null) {
        break missingId;
      }

      id = R.id.grinderInfoImageView;
      ImageView grinderInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (grinderInfoImageView == null) {
        break missingId;
      }

      id = R.id.hashtagFragmentContainer;
      FrameLayout hashtagFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (hashtagFragmentContainer == null) {
        break missingId;
      }

      id = R.id.includedMethodContainer;
      View includedMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (includedMethodContainer == null) {
        break missingId;
      }
      // Wrapped only after the null check, so MethodImageBinding.bind never receives null from
      // here, and whatever it throws propagates before the remaining ids are examined.
      MethodImageBinding includedMethodBinding = MethodImageBinding.bind(includedMethodContainer);

      id = R.id.invertInfoText;
      TextView invertInfoText = ViewBindings.findChildViewById(rootView, id);
      if (invertInfoText == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.middleGuideline;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = R.id.multiplierCurrentValueText;
      TextView multiplierCurrentValueText = ViewBindings.findChildViewById(rootView, id);
      if (multiplierCurrentValueText == null) {
        break missingId;
      }

      id = R.id.notesEditTextView;
      TextView notesEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesEditTextView == null) {
        break missingId;
      }

      id = R.id.processHeader;
      TextView processHeader = ViewBindings.findChildViewById(rootView, id);
      if (processHeader == null) {
        break missingId;
      }

      // The list view is only located; no adapter or layout manager is set in this class, so
      // callers configure it after bind returns.
      id = R.id.processListView;
      RecyclerView processListView = ViewBindings.findChildViewById(rootView, id);
      if (processListView == null) {
        break missingId;
      }

      id = R.id.ratioContainer;
      ConstraintLayout ratioContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratioContainer == null) {
        break missingId;
      }

      id = R.id.ratioGuide;
      Guideline ratioGuide = ViewBindings.findChildViewById(rootView, id);
      if (ratioGuide == null) {
        break missingId;
      }

      id = R.id.ratioLeftHorizontalView;
      View ratioLeftHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (ratioLeftHorizontalView == null) {
        break missingId;
      }

      id = R.id.ratioLeftVerticalView;
      View ratioLeftVerticalView = ViewBindings.findChildViewById(rootView, id);
      if (ratioLeftVerticalView == null) {
        break missingId;
      }

      id = R.id.ratioRightHorizontalView;
      View ratioRightHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (ratioRightHorizontalView == null) {
        break missingId;
      }

      id = R.id.ratioRightVerticalView;
      View ratioRightVerticalView = ViewBindings.findChildViewById(rootView, id);
      if (ratioRightVerticalView == null) {
        break missingId;
      }

      id = R.id.ratioTextView;
      TextView ratioTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratioTextView == null) {
        break missingId;
      }

      id = R.id.recentBrewLogsFragmentContainer;
      FrameLayout recentBrewLogsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentBrewLogsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.recipeInfoIconBarrier;
      Barrier recipeInfoIconBarrier = ViewBindings.findChildViewById(rootView, id);
      if (recipeInfoIconBarrier == null) {
        break missingId;
      }

      id = R.id.recipeText;
      TextView recipeText = ViewBindings.findChildViewById(rootView, id);
      if (recipeText == null) {
        break missingId;
      }

      // This id constant comes from com.jaygoo.widget.R. findChildViewById matches by integer
      // value alone, so it finds whichever descendant carries that value.
      id = com.jaygoo.widget.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.startButton;
      AppCompatButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.tempAmountTextView;
      TextView tempAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (tempAmountTextView == null) {
        break missingId;
      }

      id = R.id.tempIconView;
      ImageView tempIconView = ViewBindings.findChildViewById(rootView, id);
      if (tempIconView == null) {
        break missingId;
      }

      id = R.id.tempTextView;
      TextView tempTextView = ViewBindings.findChildViewById(rootView, id);
      if (tempTextView == null) {
        break missingId;
      }

      id = R.id.totalTimeText;
      TextView totalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeText == null) {
        break missingId;
      }

      id = R.id.totalTimerIconView;
      ImageView totalTimerIconView = ViewBindings.findChildViewById(rootView, id);
      if (totalTimerIconView == null) {
        break missingId;
      }

      id = R.id.waterAmountContainer;
      ConstraintLayout waterAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (waterAmountContainer == null) {
        break missingId;
      }

      id = R.id.waterAmountTextView;
      TextView waterAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (waterAmountTextView == null) {
        break missingId;
      }

      id = R.id.waterDecorationView;
      View waterDecorationView = ViewBindings.findChildViewById(rootView, id);
      if (waterDecorationView == null) {
        break missingId;
      }

      id = R.id.waterIconView;
      ImageView waterIconView = ViewBindings.findChildViewById(rootView, id);
      if (waterIconView == null) {
        break missingId;
      }

      id = R.id.waterTextView;
      TextView waterTextView = ViewBindings.findChildViewById(rootView, id);
      if (waterTextView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all lookups have succeeded, so a
      // root of another class fails with ClassCastException at this point.
      return new ViewRecipeFinalBinding((ConstraintLayout) rootView, coffeeAmountContainer, coffeeAmountTextView,
          coffeeBeanIconView, coffeeDecorationView, coffeeTextView, grindSizeAmountTextView,
          grindSizeClickCountTextView, grindSizeIconView, grindSizeTextView, grinderInfoImageView,
          hashtagFragmentContainer, includedMethodBinding, invertInfoText, loadingProgress,
          middleGuideline, multiplierCurrentValueText, notesEditTextView, processHeader,
          processListView, ratioContainer, ratioGuide, ratioLeftHorizontalView,
          ratioLeftVerticalView, ratioRightHorizontalView, ratioRightVerticalView, ratioTextView,
          recentBrewLogsFragmentContainer, recipeInfoIconBarrier, recipeText, scrollView,
          startButton, tempAmountTextView, tempIconView, tempTextView, totalTimeText,
          totalTimerIconView, waterAmountContainer, waterAmountTextView, waterDecorationView,
          waterIconView, waterTextView);
    }
    // id holds the last constant assigned before the break, which identifies the failing lookup.
    // Example: if only waterTextView is absent, every earlier lookup passes, the final check
    // breaks with id equal to R.id.waterTextView, and the message reads Missing required view with
    // ID: followed by a name shaped like package:id/waterTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the earliest absent id in the sequence is named, so fixing one missing view can reveal
    // the next one on a later call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
