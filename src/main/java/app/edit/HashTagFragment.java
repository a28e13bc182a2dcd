/*
 * Reads a hashtag from a single text field and returns it to the calling activity when save is
 * picked. submitHashTag rejects blank input, strips every '#' and space, and rejects anything
 * shorter than three characters. Otherwise it puts the result in the hashtag extra with RESULT_OK
 * and finishes.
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

import app.binding.FragmentEditHashtagBinding;

import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.util.BrewUtils;

public class HashTagFragment extends Fragment {

  private FragmentEditHashtagBinding binding;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentEditHashtagBinding.inflate(inflater, container, false);
    setupLayout();
    return binding.getRoot();
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    switch (item.getItemId()) {
      case R.id.save:
        submitHashTag();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupViews();
  }

  private void setupViews() {
  }

  private void setupLayout() {
  }

  private void submitHashTag() {
    String chipText;
    // chipText is assigned inside the condition only when getText is non-null. Short-circuiting
    // plus the early return make sure it is set below.
    if (binding.chipEditTextView.getText() == null || BrewUtils.isBlank(chipText = binding.chipEditTextView.getText().toString())) {
      Toast.makeText(getContext(), R.string.emptyHashTagEntryWarning, Toast.LENGTH_LONG).show();
      return;
    }
    // Example: "#cold brew" becomes "coldbrew", while "# ab" becomes "ab" and is refused as too
    // short.
    String hashTagText = chipText.replace("#", "").replace(" ", "");
    if (hashTagText.length() < 3) {
      Toast.makeText(getContext(), R.string.minHashTagSizeWarning, Toast.LENGTH_LONG).show();
      return;
    }
    returnHashTag(hashTagText);
    requireActivity().finish();
  }

  private void returnHashTag(String hashtag) {
    Intent returnIntent = new Intent();
    // The stripped text is what goes back, not the raw input.
    returnIntent.putExtra("hashtag", hashtag);
    requireActivity().setResult(Activity.RESULT_OK, returnIntent);
  }
}
