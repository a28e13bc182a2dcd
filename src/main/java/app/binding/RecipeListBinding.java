package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.pelbenor.zalrovan.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;


/**
 * A view binding class for the layout file: fragment_recipe_list_v2.xml.
 * <p>
 * This class provides direct access to views in the corresponding layout, making it easier to
 * interact with them in Fragments, Activities, or other UI components.
 */
public final class RecipeListBinding {
  /**
   * The layout root is a MotionLayout, not a ConstraintLayout, so getRoot() and bind cast to
   * MotionLayout.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final FloatingActionButton addRecipeButton;

  /**
   * Binding for the included layout rather than a View; its root is the view found under
   * methodTypeContainer.
   */
  @NonNull
  public final MethodImageBinding methodTypeContainer;

  @NonNull
  public final FrameLayout recipeListContainer;

  @NonNull
  public final TabLayout tabs;

  private RecipeListBinding(@NonNull MotionLayout rootView,
      @NonNull FloatingActionButton addRecipeButton,
      @NonNull MethodImageBinding methodTypeContainer, @NonNull FrameLayout recipeListContainer,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.addRecipeButton = addRecipeButton;
    this.methodTypeContainer = methodTypeContainer;
    this.recipeListContainer = recipeListContainer;
    this.tabs = tabs;
  }

  /**
   * Returns the containing Motion layout
   */
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the View hierarchy represented in fragment_recipe_list_v2.xml, attaches it to the
   * given parent ViewGroup if attachToParent is set, then returns an instance of this binding
   * class.
   */
  @NonNull
  public static RecipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true; the inflater itself never attaches.
    View root = inflater.inflate(R.layout.fragment_recipe_list_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.addRecipeButton;
      FloatingActionButton addRecipeButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (addRecipeButton == null) {
        break missingId;
      }

      id = R.id.methodTypeContainer;
      // Kept as a plain View with no cast, since it is only handed to MethodImageBinding.bind.
      View methodTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (methodTypeContainer == null) {
        break missingId;
      }
      // Built before recipeListContainer and tabs are checked, so anything this call throws comes
      // before those lookups.
      MethodImageBinding binding_methodTypeContainer = MethodImageBinding.bind(methodTypeContainer);

      id = R.id.recipeListContainer;
      FrameLayout recipeListContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (recipeListContainer == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the root is not a MotionLayout.
      return new RecipeListBinding((MotionLayout) rootView, addRecipeButton,
          binding_methodTypeContainer, recipeListContainer, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
