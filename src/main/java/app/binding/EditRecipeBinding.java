/*
 * Holds typed references to the views of the recipe-editing screen so callers reach them without
 * repeated lookups. inflate builds the view tree from R.layout.fragment_edit_recipe_v2 and hands
 * its root to bind. bind looks up each required child by id in a fixed order and, once all are
 * found, passes them to the private constructor. A missing id stops the whole bind with a
 * NullPointerException that names that id, so every view field of a finished instance is set. The
 * included method block is wrapped in its own MethodImageBinding, built from the included
 * container view.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbenor.zalrovan.R;


/**
 * Instances cannot change: every field is final and set once in the private constructor. bind is
 * the only caller of that constructor, so the views always come from the single tree bind was
 * given.
 */
public final class EditRecipeBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the passed view to ConstraintLayout,
   * so a layout with another root type fails there with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout addNewStepButtonContainer;

  public final ImageView addProcessButton;

  public final ConstraintLayout coffeeAmountContainer;

  public final TextView coffeeAmountTextView;

  public final ImageView coffeeBeanIconView;

  public final View coffeeDecorationView;

  public final TextView coffeeTextView;

  public final ImageView editRecipeNameImageView;

  public final View grindDecorationView;

  public final TextView grindSizeAmountTextView;

  public final TextView grindSizeClickCountTextView;

  public final ConstraintLayout grindSizeContainer;

  public final ImageView grindSizeIconView;

  public final TextView grindSizeTextView;

  public final FrameLayout hashtagFragmentContainer;

  public final ConstraintLayout heatContainer;

  /**
   * Nested binding for the included method block; its views are reached through this object, not
   * through fields on this class.
   */
  public final MethodImageBinding includedMethod;

  public final ProgressBar loadingProgress;

  /**
   * Guideline, like the two Barrier fields below, is a ConstraintLayout helper that positions
   * other views and draws nothing itself.
   */
  public final Guideline middleGuideline;

  public final TextView notesEditTextView;

  public final TextView processHeader;

  public final RelativeLayout processListContainer;

  public final RecyclerView processListView;

  public final Barrier recipeInfoIconBarrier;

  public final View recipeNameClickPlaceHolder;

  public final TextView recipeNameHeaderText;

  public final Barrier recipeNameImageViewBarrier;

  public final TextView recipeText;

  public final ScrollView scrollView;

  public final TextView tempAmountTextView;

  public final View tempDecorationView;

  public final ImageView tempIconView;

  public final TextView tempTextView;

  public final TextView totalTimeText;

  public final ImageView totalTimerIconView;

  public final ConstraintLayout waterAmountContainer;

  public final TextView waterAmountTextView;

  public final View waterDecorationView;

  public final ImageView waterIconView;

  public final TextView waterTextView;

  /**
   * Only bind calls this, after every lookup has succeeded, so the parameter order here must match
   * the argument order in bind's final call. Many parameters share a type (TextView, ImageView,
   * View), so two swapped arguments would still compile and quietly bind the wrong views.
   */
  private EditRecipeBinding(ConstraintLayout rootView, LinearLayout addNewStepButtonContainer,
      ImageView addProcessButton, ConstraintLayout coffeeAmountContainer,
      TextView coffeeAmountTextView, ImageView coffeeBeanIconView, View coffeeDecorationView,
      TextView coffeeTextView, ImageView editRecipeNameImageView, View grindDecorationView,
      TextView grindSizeAmountTextView, TextView grindSizeClickCountTextView,
      ConstraintLayout grindSizeContainer, ImageView grindSizeIconView, TextView grindSizeTextView,
      FrameLayout hashtagFragmentContainer, ConstraintLayout heatContainer,
      MethodImageBinding includedMethod, ProgressBar loadingProgress, Guideline middleGuideline,
      TextView notesEditTextView, TextView processHeader, RelativeLayout processListContainer,
      RecyclerView processListView, Barrier recipeInfoIconBarrier, View recipeNameClickPlaceHolder,
      TextView recipeNameHeaderText, Barrier recipeNameImageViewBarrier, TextView recipeText,
      ScrollView scrollView, TextView tempAmountTextView, View tempDecorationView,
      ImageView tempIconView, TextView tempTextView, TextView totalTimeText,
      ImageView totalTimerIconView, ConstraintLayout waterAmountContainer,
      TextView waterAmountTextView, View waterDecorationView, ImageView waterIconView,
      TextView waterTextView) {
    this.rootView = rootView;
    this.addNewStepButtonContainer = addNewStepButtonContainer;
    this.addProcessButton = addProcessButton;
    this.coffeeAmountContainer = coffeeAmountContainer;
    this.coffeeAmountTextView = coffeeAmountTextView;
    this.coffeeBeanIconView = coffeeBeanIconView;
    this.coffeeDecorationView = coffeeDecorationView;
    this.coffeeTextView = coffeeTextView;
    this.editRecipeNameImageView = editRecipeNameImageView;
    this.grindDecorationView = grindDecorationView;
    this.grindSizeAmountTextView = grindSizeAmountTextView;
    this.grindSizeClickCountTextView = grindSizeClickCountTextView;
    this.grindSizeContainer = grindSizeContainer;
    this.grindSizeIconView = grindSizeIconView;
    this.grindSizeTextView = grindSizeTextView;
    this.hashtagFragmentContainer = hashtagFragmentContainer;
    this.heatContainer = heatContainer;
    this.includedMethod = includedMethod;
    this.loadingProgress = loadingProgress;
    this.middleGuideline = middleGuideline;
    this.notesEditTextView = notesEditTextView;
    this.processHeader = processHeader;
    this.processListContainer = processListContainer;
    this.processListView = processListView;
    this.recipeInfoIconBarrier = recipeInfoIconBarrier;
    this.recipeNameClickPlaceHolder = recipeNameClickPlaceHolder;
    this.recipeNameHeaderText = recipeNameHeaderText;
    this.recipeNameImageViewBarrier = recipeNameImageViewBarrier;
    this.recipeText = recipeText;
    this.scrollView = scrollView;
    this.tempAmountTextView = tempAmountTextView;
    this.tempDecorationView = tempDecorationView;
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
   * Returns the same ConstraintLayout that was passed to bind; this is the view to hand to a
   * fragment or a parent container.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes parent to the inflater only so it can build layout params, never attaching there;
   * attaching is done afterwards by addView. With attachToParent true, parent must be non-null or
   * addView throws. With false, parent may be null.
   */
  public static EditRecipeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_recipe_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a missing id still throws after
    // the view has already been added to parent.
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, as long as it holds these ids. Each lookup first
   * stores its id in id, then breaks out of the missingId block on null, so the return at the end
   * of the block is reached only when every lookup succeeds. Because lookups run in this order,
   * the error names the first missing id. For example, if both processListView and waterTextView
   * are absent, the message names processListView.
   */
  public static EditRecipeBinding bind(View rootView) {
    // Holds the id being looked up, so after a break it still identifies the view that was not
    // found.
    int id;
    // Labeled block used as an early exit: break missingId jumps straight to the error path that
    // follows the block.
    missingId: {
      id = R.id.addNewStepButtonContainer;
      // findChildViewById searches the views below rootView for the id. The result is cast to the
      // declared type on assignment, so a view of a different class under that id throws
      // ClassCastException here instead of giving null.
      LinearLayout addNewStepButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (addNewStepButtonContainer == null) {
        break missingId;
      }

      id = R.id.addProcessButton;
      ImageView addProcessButton = ViewBindings.findChildViewById(rootView, id);
      if (addProcessButton == null) {
        break missingId;
      }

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

      id = R.id.editRecipeNameImageView;
      ImageView editRecipeNameImageView = ViewBindings.findChildViewById(rootView, id);
      if (editRecipeNameImageView == null) {
        break missingId;
      }

      id = R.id.grindDecorationView;
      View grindDecorationView = ViewBindings.findChildViewById(rootView, id);
      if (grindDecorationView == null) {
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

      id = R.id.grindSizeContainer;
      ConstraintLayout grindSizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (grindSizeContainer == null) {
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

      id = R.id.hashtagFragmentContainer;
      FrameLayout hashtagFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (hashtagFragmentContainer == null) {
        break missingId;
      }

      id = R.id.heatContainer;
      ConstraintLayout heatContainer = ViewBindings.findChildViewById(rootView, id);
      if (heatContainer == null) {
        break missingId;
      }

      id = R.id.includedMethodContainer;
      // The included block's root is found by its container id. MethodImageBinding.bind then
      // receives that subtree rather than rootView.
      View includedMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (includedMethodContainer == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates directly and does not go through the
      // missing-id message below.
      MethodImageBinding includedMethod = MethodImageBinding.bind(includedMethodContainer);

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

      id = R.id.processListContainer;
      RelativeLayout processListContainer = ViewBindings.findChildViewById(rootView, id);
      if (processListContainer == null) {
        break missingId;
      }

      id = R.id.processListView;
      RecyclerView processListView = ViewBindings.findChildViewById(rootView, id);
      if (processListView == null) {
        break missingId;
      }

      id = R.id.recipeInfoIconBarrier;
      Barrier recipeInfoIconBarrier = ViewBindings.findChildViewById(rootView, id);
      if (recipeInfoIconBarrier == null) {
        break missingId;
      }

      id = R.id.recipeNameClickPlaceHolder;
      View recipeNameClickPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (recipeNameClickPlaceHolder == null) {
        break missingId;
      }

      id = R.id.recipeNameHeaderText;
      TextView recipeNameHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (recipeNameHeaderText == null) {
        break missingId;
      }

      id = R.id.recipeNameImageViewBarrier;
      Barrier recipeNameImageViewBarrier = ViewBindings.findChildViewById(rootView, id);
      if (recipeNameImageViewBarrier == null) {
        break missingId;
      }

      id = R.id.recipeText;
      TextView recipeText = ViewBindings.findChildViewById(rootView, id);
      if (recipeText == null) {
        break missingId;
      }

      // This id constant is taken from the range-bar widget library's R class rather than the
      // app's. The lookup and its failure handling are the same as for every other id.
      id = com.jaygoo.widget.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tempAmountTextView;
      TextView tempAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (tempAmountTextView == null) {
        break missingId;
      }

      id = R.id.tempDecorationView;
      View tempDecorationView = ViewBindings.findChildViewById(rootView, id);
      if (tempDecorationView == null) {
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

      // rootView is cast only here, after all children are found, so a root of the wrong type
      // shows up as ClassCastException only once every id is present.
      return new EditRecipeBinding((ConstraintLayout) rootView, addNewStepButtonContainer,
          addProcessButton, coffeeAmountContainer, coffeeAmountTextView, coffeeBeanIconView,
          coffeeDecorationView, coffeeTextView, editRecipeNameImageView, grindDecorationView,
          grindSizeAmountTextView, grindSizeClickCountTextView, grindSizeContainer,
          grindSizeIconView, grindSizeTextView, hashtagFragmentContainer, heatContainer,
          includedMethod, loadingProgress, middleGuideline, notesEditTextView, processHeader,
          processListContainer, processListView, recipeInfoIconBarrier, recipeNameClickPlaceHolder,
          recipeNameHeaderText, recipeNameImageViewBarrier, recipeText, scrollView,
          tempAmountTextView, tempDecorationView, tempIconView, tempTextView, totalTimeText,
          totalTimerIconView, waterAmountContainer, waterAmountTextView, waterDecorationView,
          waterIconView, waterTextView);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:type/entry
    // form, so a missing processListView ends the message with id/processListView rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to handle it. It means the
    // layout and this class disagree about which views exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
