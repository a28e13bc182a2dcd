/*
 * Shows every GrindSize in a horizontal list, marks the one passed in the grindSize intent extra,
 * and lets a tap move the mark. Once the view exists, loadGrindSize reads the extra. setupList
 * then builds one item per size, attaches the adapter, and selects and scrolls to the current
 * size. Save puts the selected size in a RESULT_OK intent and finishes the activity. With no
 * extra, no row is marked, and unless a row is tapped, save returns a null size.
 */
package app.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.binding.SelectGrindSizeBinding;
import app.zalrovan.list.GrinderAdapter;
import model.GrindSizeItem;
import grinder.GrindSizeDescriber;

import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.component.WrapContentLinearLayoutManager;
import com.pelbenor.zalrovan.util.GrindSize;

import java.util.ArrayList;
import java.util.List;

public class GrindSizeFragment extends Fragment {

  private List<GrindSizeItem> grindItems;
  private GrinderAdapter adapter;
  private GrindSizeDescriber settings;
  /**
   * The current choice. updateItem reads it, and save returns it.
   */
  private GrindSize grindSize;
  private SelectGrindSizeBinding binding;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    settings = new GrindSizeDescriber(requireActivity());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = SelectGrindSizeBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    switch (item.getItemId()) {

      case R.id.save:
        saveAndFinish();
        return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    loadGrindSize();
  }

  private void returnGrindSize(GrindSize grindSize) {
    Intent returnIntent = new Intent();
    returnIntent.putExtra("grindSize", grindSize);
    requireActivity().setResult(Activity.RESULT_OK, returnIntent);
  }

  private void scrollToIndex(int index) {
    binding.grindSizeListView.smoothScrollToPosition(index);
  }

  private void loadGrindSize() {
    Intent intent = requireActivity().getIntent();
    if (intent.getExtras() != null) {
      if (intent.getExtras().containsKey("grindSize")) {
        grindSize = (GrindSize) intent.getExtras().getSerializable("grindSize");
      }
    }
    setupList();
  }

  private void saveAndFinish() {
    returnGrindSize(grindSize);
    requireActivity().finish();
  }

  private void scrollToSelected() {
    for (int i = 0; i < grindItems.size(); i++) {
      if (grindItems.get(i).isSelected()) {
        final int index = i;
        // The scroll is posted to the main looper so that it runs after the current setup pass,
        // once the list has its adapter and layout manager.
        new Handler(Looper.getMainLooper()).post(() -> scrollToIndex(index));
        break;
      }
    }
  }

  private void selectItem(int position) {
    selectSize(grindItems.get(position).getGrindSize());
  }

  private void setupList() {
    grindItems = new ArrayList<>();

    for (GrindSize grindSize : GrindSize.values()) {
      grindItems.add(new GrindSizeItem(grindSize));
    }

    adapter = new GrinderAdapter(requireActivity(), grindItems, this::selectItem);
    binding.grindSizeListView.setAdapter(adapter);
    binding.grindSizeListView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(), LinearLayout.HORIZONTAL, false));
    selectSize(grindSize);
    scrollToSelected();
  }

  /**
   * Walks every item rather than only the old and new ones, because the previously selected index
   * is not kept.
   */
  private void selectSize(GrindSize grindSize) {
    this.grindSize = grindSize;
    for (int i = 0; i < grindItems.size(); i++) {
      updateItem(i);
    }
  }

  private void updateItem(int position) {
    GrindSizeItem item = grindItems.get(position);
    boolean wasSelected = item.isSelected();

    boolean isSelected = item.getGrindSize() == this.grindSize;
    item.setSelected(isSelected);
    // Only rows whose selected flag actually changed are redrawn.
    if (wasSelected != isSelected) {
      adapter.notifyItemChanged(position);
    }
  }
}
