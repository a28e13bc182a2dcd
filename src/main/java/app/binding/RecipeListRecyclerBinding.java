/*
 * Binds a list layout whose ConstraintLayout root holds a RecyclerView, an empty-state text view,
 * two progress bars and their containers. inflate produces the view tree and passes it to bind,
 * which resolves all six children by id in declaration order. The instance is created only after
 * every lookup succeeds; the first null lookup ends in an exception that names that id.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbenor.zalrovan.R;


public final class RecipeListRecyclerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyRecipeTextView;

  @NonNull
  public final LinearLayout listViewScrolling;

  @NonNull
  public final ProgressBar listViewScrollingItem;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView recipeListView;

  /**
   * Private so that instances come only from bind, where each argument has already been checked
   * for null.
   */
  private RecipeListRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyRecipeTextView, @NonNull LinearLayout listViewScrolling,
      @NonNull ProgressBar listViewScrollingItem, @NonNull RelativeLayout loadingContainer,
      @NonNull ProgressBar loadingProgress, @NonNull RecyclerView recipeListView) {
    this.rootView = rootView;
    this.emptyRecipeTextView = emptyRecipeTextView;
    this.listViewScrolling = listViewScrolling;
    this.listViewScrollingItem = listViewScrollingItem;
    this.loadingContainer = loadingContainer;
    this.loadingProgress = loadingProgress;
    this.recipeListView = recipeListView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeListRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that inflation never attaches by itself; attachToParent alone
    // decides whether addView runs, and when it does, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_recipe_list_v2_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeListRecyclerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.emptyRecipeTextView;
      TextView emptyRecipeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyRecipeTextView == null) {
        break missingId;
      }

      id = R.id.listViewScrolling;
      LinearLayout listViewScrolling = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listViewScrolling == null) {
        break missingId;
      }

      // listViewScrollingItem and loadingProgress are both ProgressBars, so each is matched only
      // by its own id; swapping the two ids in the layout would not fail here but would hand back
      // the other bar.
      id = R.id.listViewScrollingItem;
      ProgressBar listViewScrollingItem = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (listViewScrollingItem == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      RelativeLayout loadingContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.recipeListView;
      RecyclerView recipeListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recipeListView == null) {
        break missingId;
      }

      // All six lookups have succeeded by this point; the root cast still throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new RecipeListRecyclerBinding((ConstraintLayout) rootView, emptyRecipeTextView,
          listViewScrolling, listViewScrollingItem, loadingContainer, loadingProgress,
          recipeListView);
    }
    // id still holds the value set just before the failing lookup. For example, with
    // loadingContainer missing, the message names that id even though the three earlier lookups
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
