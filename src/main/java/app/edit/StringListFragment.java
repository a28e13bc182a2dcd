/*
 * Displays a list of strings in a horizontal list through HashtagAdapter. The adapter is built in
 * onViewCreated over the fragment's own items list, and addItems appends to that same list,
 * ignoring null.
 */
package app.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.binding.HashtagDisplayBinding;
import app.zalrovan.list.HashtagAdapter;

import com.pelbenor.zalrovan.component.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class StringListFragment extends Fragment {

  private HashtagDisplayBinding binding;
  private HashtagAdapter adapter;

  /**
   * Created along with the fragment, so addItems can be called before the view exists. setupList
   * hands this same list object to the adapter.
   */
  private List<String> items = new ArrayList<>();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = HashtagDisplayBinding.inflate(inflater, container, false);
    prepareView();
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupList();
  }

  private void setupList() {
    adapter = new HashtagAdapter(requireActivity(), items);
    binding.hashtagListView.setAdapter(adapter);
    binding.hashtagListView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(), LinearLayout.HORIZONTAL, true));
  }

  private void prepareView() {
  }

  public void addItems(List<String> items) {
    if (items != null) {
      this.items.addAll(items);
    }
  }
}
