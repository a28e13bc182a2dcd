/*
 * Lets the user drag brew methods in a three-column grid into a preferred order and save that
 * order. LoadMethodsTask reads the saved BrewMethodOrdering rows sorted by their order. If the
 * table is empty or reading fails, it falls back to the CoffeeType defaults. Saving deletes every
 * ordering row and writes one row per item, using the item's index as its order, then navigates
 * up. Reset deletes the rows and reloads, which yields the defaults. methodItems is the single
 * list shared by the adapter, the drag helper and the save loop.
 */
package com.pelbenor.zalrovan.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import app.zalrovan.list.IconItemAdapter;
import app.edit.BaseActivityFragment;
import app.binding.MethodSettingsFragmentBinding;
import com.pelbenor.zalrovan.MainActivity;
import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.entity.sqlite.BrewMethodOrdering;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.CoffeeType;

import app.database.DatabaseHelper;

import drag.DragHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import model.MethodItem;

import com.google.android.material.transition.MaterialSharedAxis;

import task.BackgroundTask;

import androidx.navigation.Navigation;

public class BrewMethodSettingsFragment extends BaseActivityFragment<MainActivity> {

  private MethodSettingsFragmentBinding binding;
  private IconItemAdapter adapter;
  /**
   * Drags reorder this list in place, and the save loop reads it, so the on-screen order is what
   * gets stored.
   */
  private List<MethodItem> methodItems = new ArrayList<>();
  /**
   * Created in setupRecyclerView before the first load; save and reset use it on the UI thread,
   * and the load task uses it in the background.
   */
  private DatabaseHelper databaseHelper;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setEnterTransition(createEnterTransition());
    setHasOptionsMenu(true);
  }

  /**
   * Slides in along the X axis in the forward direction over 400 ms.
   */
  private MaterialSharedAxis createEnterTransition() {
    MaterialSharedAxis slide = new MaterialSharedAxis(MaterialSharedAxis.X, true);
    slide.setDuration(400L);
    return slide;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.action_bar_fragment_generic_save, menu);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = MethodSettingsFragmentBinding.inflate(inflater, container, false);
    setupListeners();
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupRecyclerView();
  }

  /**
   * With every ordering row gone, loadSavedMethods finds an empty table and returns the default
   * list. The delete itself runs on the calling thread.
   */
  private void resetToDefaults() {
    try {
      databaseHelper.getBrewMethodOrderingDao().deleteBuilder().delete();
      loadMethods();
    } catch (Throwable ex) {
      BrewUtils.logException(ex);
      BrewUtils.showErrorToast(getActivity());
    }
  }

  private void loadMethods() {
    BrewUtils.insertAll(new LoadMethodsTask(this), new Void[0]);
  }

  /**
   * Deleting first means names no longer in the list leave no stale rows behind. For example, [A,
   * B, C] is stored as A=0, B=1, C=2. Navigation up happens only if every write succeeds;
   * otherwise an error toast shows and the screen stays open.
   */
  @Override
  public void onSaveSelected() {
    try {
      databaseHelper.getBrewMethodOrderingDao().deleteBuilder().delete();

      for (int i=0; i < methodItems.size(); i++) {
        BrewMethodOrdering ordering = new BrewMethodOrdering();
        ordering.setMethodName(methodItems.get(i).getName());
        ordering.setOrder(i);
        databaseHelper.getBrewMethodOrderingDao().createOrUpdate(ordering);
      }

      Toast.makeText(getActivity(), R.string.savedMethodOrdering, Toast.LENGTH_LONG).show();
      Navigation.findNavController(binding.getRoot()).navigateUp();

    } catch (Throwable ex) {
      BrewUtils.logException(ex);
      BrewUtils.showErrorToast(getContext());
    }
  }

  private void setupListeners() {
    binding.resetToDefaultButton.setOnClickListener(this::onResetClick);
  }

  private void onResetClick(View view) {
    showResetConfirm();
  }

  /**
   * Builds the method list in the background and swaps it into methodItems on the UI thread.
   */
  private static class LoadMethodsTask extends BackgroundTask<Void, Void, List<MethodItem>> {

    private WeakReference<BrewMethodSettingsFragment> fragmentRef;

    LoadMethodsTask(BrewMethodSettingsFragment fragment) {
      this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    protected List<MethodItem> doInBackground(Void... params) {
      try {
        if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get().isAdded()) {
          BrewMethodSettingsFragment fragment = fragmentRef.get();
          return loadSavedMethods(fragment);
        }
      } catch (Throwable ex) {
        BrewUtils.logException(ex);
      }

      return null;
    }

    @Override
    protected void onPostExecute(List<MethodItem> loadedItems) {
      BrewMethodSettingsFragment fragment = fragmentRef.get();
      if (fragment != null && fragment.isAdded()) {
        try {
          // A null result keeps the current items, but the adapter is still notified.
          if (loadedItems != null) {
            fragment.methodItems.clear();
            fragment.methodItems.addAll(loadedItems);
          }
          fragment.adapter.notifyDataSetChanged();
          onMethodsLoaded(fragment);
        } catch (Throwable ex) {
          BrewUtils.logException(ex);
          BrewUtils.showErrorToast(fragment.getContext());
        }
      }
    }

    private void onMethodsLoaded(BrewMethodSettingsFragment fragment) {

    }

    /**
     * Each stored name must match a CoffeeType constant. valueOf throws for an unknown name, and
     * the catch then returns the whole default list rather than a partial one.
     */
    private List<MethodItem> loadSavedMethods(BrewMethodSettingsFragment fragment) {
      List<MethodItem> savedMethods = new ArrayList<>();
      try {
        // Sorted by ascending order, the index written by onSaveSelected.
        List<BrewMethodOrdering> methods = fragment.databaseHelper.getBrewMethodOrderingDao().queryBuilder().orderBy("order", true).query();

        if (!methods.isEmpty()) {
          for (BrewMethodOrdering method : methods) {
            String methodName = method.getMethodName();
            CoffeeType type = CoffeeType.valueOf(methodName);
            int nameRes = type.getIconTextId();
            int iconRes = type.getIconId();
            savedMethods.add(new MethodItem(methodName, nameRes, iconRes));
          }
        } else {
          return defaultMethods();
        }
      } catch (Throwable ex) {
        BrewUtils.logException(ex);
        return defaultMethods();
      }
      return savedMethods;
    }

    /**
     * Built in the order given by CoffeeType.getAllDefaultMethods. It stores name() as the method
     * name, so a saved default round-trips through valueOf.
     */
    private List<MethodItem> defaultMethods() {
      List<MethodItem> defaultList = new ArrayList<>();
      List<CoffeeType> defaultMethods = CoffeeType.getAllDefaultMethods();
      for (CoffeeType defaultType : defaultMethods) {
        String methodName = defaultType.name();
        int nameRes = defaultType.getIconTextId();
        int iconRes = defaultType.getIconId();
        defaultList.add(new MethodItem(methodName, nameRes, iconRes));
      }

      return defaultList;
    }
  }

  /**
   * The database helper must exist before loadMethods runs. DragHelper receives the same list the
   * adapter shows, and the grid has three columns.
   */
  private void setupRecyclerView() {
    try {
      databaseHelper = new DatabaseHelper(getContext());
      adapter = new IconItemAdapter(getActivity(), methodItems, null);
      binding.methodSettingsListView.setAdapter(adapter);
      binding.methodSettingsListView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
      // lets the user reorder the methods by dragging them
      DragHelper.create(adapter, methodItems, DragHelper.Mode.BOTH).attachToRecyclerView(binding.methodSettingsListView);
      loadMethods();
    } catch (Throwable ex) {
      BrewUtils.showErrorToast(getActivity());
      BrewUtils.logException(ex);
    }
  }

  /**
   * Yes resets to the defaults; No only cancels the dialog.
   */
  public void showResetConfirm() {
    new AlertDialog.Builder(getActivity())
    .setMessage(R.string.resetToDefaultConfirm)
    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        try {
          resetToDefaults();
        } catch (Throwable ex) {
          BrewUtils.logException(ex);
          BrewUtils.showErrorToast(activity);
        }
      }
    }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
      }
    })
    .show();
  }
}
