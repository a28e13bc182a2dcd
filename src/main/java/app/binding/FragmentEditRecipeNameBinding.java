/*
 * Binds the recipe name and notes editing layout: two EditTexts, each with its own
 * TextInputLayout, under a ConstraintLayout root. inflate creates the tree from the layout
 * resource and passes its root to bind. bind resolves the four children by ID in a fixed order and
 * throws a NullPointerException naming the first one missing.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelbenor.zalrovan.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentEditRecipeNameBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view whose ID is notesEditTextView, not notesEditText.
   */
  @NonNull
  public final EditText notesEditText;

  @NonNull
  public final TextInputLayout recipeNameEditLayout;

  @NonNull
  public final TextInputLayout recipeNoteEditLayout;

  @NonNull
  public final EditText recipeText;

  private FragmentEditRecipeNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText notesEditText, @NonNull TextInputLayout recipeNameEditLayout,
      @NonNull TextInputLayout recipeNoteEditLayout, @NonNull EditText recipeText) {
    this.rootView = rootView;
    this.notesEditText = notesEditText;
    this.recipeNameEditLayout = recipeNameEditLayout;
    this.recipeNoteEditLayout = recipeNoteEditLayout;
    this.recipeText = recipeText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditRecipeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true it must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_edit_recipe_name_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditRecipeNameBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID to report.
    int id;
    missingId: {
      // Because the lookup uses notesEditTextView, a missing notes field is reported under that
      // ID; renaming the field here does not change which view is found.
      id = R.id.notesEditTextView;
      EditText notesEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (notesEditText == null) {
        break missingId;
      }

      id = R.id.recipeNameEditLayout;
      TextInputLayout recipeNameEditLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (recipeNameEditLayout == null) {
        break missingId;
      }

      id = R.id.recipeNoteEditLayout;
      TextInputLayout recipeNoteEditLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (recipeNoteEditLayout == null) {
        break missingId;
      }

      // Checked last, so if both recipeText and a layout are missing, the error names the layout.
      id = R.id.recipeText;
      EditText recipeText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (recipeText == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed.
      return new FragmentEditRecipeNameBinding((ConstraintLayout) rootView, notesEditText,
          recipeNameEditLayout, recipeNoteEditLayout, recipeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
