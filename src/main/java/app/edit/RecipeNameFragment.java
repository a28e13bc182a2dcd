/*
 * Edits a recipe name and note. Once the view exists, setupFields prefills both fields from the
 * name and note intent extras. Save returns both under the same keys with RESULT_OK, then finishes
 * the activity. A blank name shows a warning and keeps the screen open, while the note may be
 * empty.
 */
package app.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.binding.FragmentEditRecipeNameBinding;

import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.util.BrewUtils;

public class RecipeNameFragment extends Fragment {

  private FragmentEditRecipeNameBinding binding;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentEditRecipeNameBinding.inflate(inflater, container, false);
    setupLayoutView();
    return binding.getRoot();
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    switch (item.getItemId()) {
      case R.id.save:
        saveRecipeName();
        return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupFields();
  }

  private void returnNameAndNote(String name, String note) {
    Intent returnIntent = new Intent();
    returnIntent.putExtra("name", name);
    returnIntent.putExtra("note", note);
    requireActivity().setResult(Activity.RESULT_OK, returnIntent);
  }

  private void setupFields() {
    Intent intent = requireActivity().getIntent();
    if (intent.getExtras() != null) {
      // A missing extra yields null, which leaves the field empty.
      binding.recipeText.setText(intent.getExtras().getString("name", null));
      binding.notesEditText.setText(intent.getExtras().getString("note", null));
    }
  }

  private void setupLayoutView() {
  }

  private void saveRecipeName() {
    if (BrewUtils.isBlank(binding.recipeText.getText().toString())) {
      Toast.makeText(getActivity(), R.string.recipeNameEmpty, Toast.LENGTH_LONG).show();
      return;
    }
    // Both texts are returned as typed, without trimming.
    returnNameAndNote(binding.recipeText.getText().toString(), binding.notesEditText.getText().toString());
    requireActivity().finish();
  }
}
