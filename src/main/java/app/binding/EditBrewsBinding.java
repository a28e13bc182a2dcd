package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelbenor.zalrovan.R;


/**
 * A view binding class for the layout file: edit_brews_inflator_v2.xml.
 * <p>
 * This class provides direct access to views in the corresponding layout, making it easier to
 * interact with them in Fragments, Activities, or other UI components.
 */
public final class EditBrewsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the view with id includedMethodContainer; the field name drops the Container
   * suffix.
   */
  @NonNull
  public final RecentBrewsBinding includedMethod;

  /**
   * The root itself, cast once in bind; same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  private EditBrewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecentBrewsBinding includedMethod, @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.includedMethod = includedMethod;
    this.rootContainer = rootContainer;
  }

  /**
   * Returns the containing Constraint layout
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the View hierarchy represented in edit_brews_inflator_v2.xml, attaches it to the
   * given parent ViewGroup if attachToParent is set, then returns an instance of this binding
   * class.
   */
  @NonNull
  public static EditBrewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_brews_inflator_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditBrewsBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
    // before the id search.
    ConstraintLayout rootContainer = (ConstraintLayout) rootView;

    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.includedMethodContainer;
      View includedMethod = ViewBindings.findChildViewById(rootView, id);
      if (includedMethod == null) {
        break missingId;
      }
      // Anything RecentBrewsBinding.bind throws passes straight out; it is not turned into the
      // missing-view exception here.
      RecentBrewsBinding binding_includedMethod = RecentBrewsBinding.bind(includedMethod);

      return new EditBrewsBinding((ConstraintLayout) rootView, binding_includedMethod, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
