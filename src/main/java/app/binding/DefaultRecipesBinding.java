/*
 * Binds the views of a default-recipes screen under a LinearLayout root: a recycler list, a method
 * selection spinner, a no-recipes text and a scroll view. inflate builds the layout and hands it
 * to bind. bind looks up the four children by id, checks each for null, and either returns a
 * binding holding them or throws naming the first missing id. getRoot returns that LinearLayout
 * root.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbenor.zalrovan.R;


/** View binding for the fragment_hidden_default_recipes_v2 layout. */
public final class DefaultRecipesBinding {
  private final LinearLayout rootView;

  public final RecyclerView defaultRecipesListView;

  public final Spinner methodSelectionSpinner;

  public final TextView noRecipesText;

  public final ScrollView scrollView;

  private DefaultRecipesBinding(LinearLayout rootView, RecyclerView defaultRecipesListView,
      Spinner methodSelectionSpinner, TextView noRecipesText, ScrollView scrollView) {
    this.rootView = rootView;
    this.defaultRecipesListView = defaultRecipesListView;
    this.methodSelectionSpinner = methodSelectionSpinner;
    this.noRecipesText = noRecipesText;
    this.scrollView = scrollView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout parameters, then adds the
    // view itself when asked; passing true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_hidden_default_recipes_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultRecipesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this order: list, spinner, text, scroll view. If only the spinner and the
    // scroll view are missing, the exception names the spinner.
    missingId: {
      id = R.id.defaultRecipesListView;
      RecyclerView defaultRecipesListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (defaultRecipesListView == null) {
        break missingId;
      }

      id = R.id.methodSelectionSpinner;
      Spinner methodSelectionSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (methodSelectionSpinner == null) {
        break missingId;
      }

      id = R.id.noRecipesText;
      TextView noRecipesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noRecipesText == null) {
        break missingId;
      }

      // This id constant is read from another package's R class rather than the app's; the lookup
      // matches it by its integer value like the others.
      id = com.jaygoo.widget.R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a missing child is reported before
      // a wrong root type.
      return new DefaultRecipesBinding((LinearLayout) rootView, defaultRecipesListView,
          methodSelectionSpinner, noRecipesText, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
