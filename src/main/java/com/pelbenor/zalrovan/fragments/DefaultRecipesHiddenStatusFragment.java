/*
 * Lets the user pick a brew method from a spinner and see whether each of that method's built-in
 * recipes is hidden or shown, saving a change as it is toggled. For the chosen coffeeType,
 * LoadHiddenStatusTask merges the stored DefaultRecipeHiddenStatus rows with RecipeFactory's
 * recipes, adding a not-hidden entry for any recipe without a row. The resulting statuses list is
 * shared with the adapter. Selecting a spinner entry sets coffeeType and reloads. The
 * DatabaseHelper is created in setupRecyclerView and closed in onDestroyView.
 */
package com.pelbenor.zalrovan.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import app.zalrovan.list.RecipeVisibilityAdapter;
import app.edit.BaseActivityFragment;
import app.binding.DefaultRecipesBinding;
import com.pelbenor.zalrovan.MainActivity;
import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.component.WrapContentLinearLayoutManager;
import com.pelbenor.zalrovan.entity.Recipe;
import com.pelbenor.zalrovan.entity.sqlite.DefaultRecipeHiddenStatus;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.CoffeeType;
import com.pelbenor.zalrovan.util.RecipeFactory;

import app.database.DatabaseHelper;

import decoration.ItemDividers;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.android.material.transition.MaterialSharedAxis;

import task.BackgroundTask;

public class DefaultRecipesHiddenStatusFragment extends BaseActivityFragment<MainActivity> {
  private DefaultRecipesBinding binding;
  private RecipeVisibilityAdapter adapter;
  private DatabaseHelper databaseHelper;
  /**
   * The starting method, replaced whenever the spinner reports a selection.
   */
  private CoffeeType coffeeType = CoffeeType.AEROPRESS;
  private List<DefaultRecipeHiddenStatus> statuses = new ArrayList<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setEnterTransition(createEnterTransition());
    setHasOptionsMenu(true);
  }

  private MaterialSharedAxis createEnterTransition() {
    MaterialSharedAxis slide = new MaterialSharedAxis(MaterialSharedAxis.X, true);
    slide.setDuration(400L);
    return slide;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DefaultRecipesBinding.inflate(inflater, container, false);
    onViewInflated();
    return binding.getRoot();
  }

  private void onViewInflated() {

  }

  /**
   * The helper is closed and set to null, and onViewCreated creates a new one for the next view.
   */
  @Override
  public void onDestroyView() {
    if (databaseHelper != null) {
      databaseHelper.close();
      databaseHelper = null;
    }
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupRecyclerView();
  }

  /**
   * The spinner's listener starts loads that read databaseHelper, so the helper is created before
   * the spinner is set up.
   */
  private void setupRecyclerView() {
    try {
      databaseHelper = new DatabaseHelper(getContext());
      adapter = new RecipeVisibilityAdapter(getActivity(), statuses, position -> onRecipeToggled(position));
      binding.defaultRecipesListView.setAdapter(adapter);
      binding.defaultRecipesListView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
      binding.defaultRecipesListView.addItemDecoration(ItemDividers.create(activity, 1, R.drawable.recycler_view_divider_v2));

      setupCoffeeSpinner();

    } catch (Throwable ex) {
      BrewUtils.showErrorToast(getActivity());
      BrewUtils.logException(ex);
    }
  }

  /**
   * Writes the entry at that position as it stands with createOrUpdate, then toasts a message
   * chosen by its hidden flag.
   */
  private void onRecipeToggled(int position) {
    try {
      DefaultRecipeHiddenStatus status = statuses.get(position);
      databaseHelper.getDefaultRecipeHiddenStatusDao().createOrUpdate(status);
      int messageId = status.isHidden() ? R.string.recipeHiddenMessage : R.string.recipeShownMessage;
      Toast.makeText(getContext(), messageId, Toast.LENGTH_SHORT).show();
    } catch (Throwable ex) {
      BrewUtils.logException(ex);
      BrewUtils.showErrorToast(getContext());
    }
  }

  private void loadStatuses() {
    BrewUtils.insertAll(new LoadHiddenStatusTask(this), new Void[0]);
  }

  private static class LoadHiddenStatusTask extends BackgroundTask<Void, Void, List<DefaultRecipeHiddenStatus>> {

    private WeakReference<DefaultRecipesHiddenStatusFragment> fragmentRef;

    LoadHiddenStatusTask(DefaultRecipesHiddenStatusFragment fragment) {
      this.fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * Emptying the list first stops the previous method's recipes from showing while the new
     * method loads.
     */
    @Override
    protected void onPreExecute() {
      DefaultRecipesHiddenStatusFragment fragment = fragmentRef.get();
      if (fragment != null && fragment.isAdded()) {
        fragment.statuses.clear();
        fragment.adapter.notifyDataSetChanged();
      }
    }

    @Override
    protected List<DefaultRecipeHiddenStatus> doInBackground(Void... params) {
      try {
        if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get().isAdded()) {
          DefaultRecipesHiddenStatusFragment fragment = fragmentRef.get();
          List<DefaultRecipeHiddenStatus> hiddenRecipes = buildStatusList(fragment);
          return hiddenRecipes;
        }
      } catch (Throwable ex) {
        BrewUtils.logException(ex);
      }
      return null;
    }

    @Override
    protected void onPostExecute(List<DefaultRecipeHiddenStatus> loadedStatuses) {
      DefaultRecipesHiddenStatusFragment fragment = fragmentRef.get();
      if (fragment != null && fragment.isAdded()) {
        try {
          // On a null result the list stays empty from onPreExecute, so the empty-state text
          // appears.
          if (loadedStatuses != null) {
            fragment.statuses.clear();
            fragment.statuses.addAll(loadedStatuses);
          }
          updateEmptyState(fragment);
          fragment.adapter.notifyDataSetChanged();
        } catch (Throwable ex) {
          BrewUtils.logException(ex);
          BrewUtils.showErrorToast(fragment.getContext());
        }
      }
    }

    /**
     * Stored rows for the type come first, and each factory recipe with no row whose recipeId
     * equals its id is appended as not hidden. For example, a stored hidden row for r1 plus
     * recipes r1 and r2 gives r1 hidden, then r2 shown. Rows whose recipe the factory no longer
     * returns stay in the list.
     */
    private List<DefaultRecipeHiddenStatus> buildStatusList(DefaultRecipesHiddenStatusFragment fragment) throws SQLException {
      List<DefaultRecipeHiddenStatus> statuses = fragment.databaseHelper.getDefaultRecipeHiddenStatusDao().queryBuilder()
          .where().eq("coffeeType", fragment.coffeeType)
          .query();

      List<Recipe> recipes = RecipeFactory.recipesForType(fragment.getActivity(), fragment.coffeeType);

      for (Recipe recipe : recipes) {
        boolean existing = false;
        for (DefaultRecipeHiddenStatus status : statuses) {
          if (status.getRecipeId().equals(recipe.getId())) {
            existing = true;
            break;
          }
        }
        if (!existing) {
          DefaultRecipeHiddenStatus status = new DefaultRecipeHiddenStatus();
          status.setHidden(false);
          status.setCoffeeType(fragment.coffeeType);
          status.setRecipeId(recipe.getId());
          status.setRecipeName(recipe.getName());
          statuses.add(status);
        }
      }

      return statuses;
    }

    private void updateEmptyState(DefaultRecipesHiddenStatusFragment fragment) {
      // The no-recipes text shows only when the merged list is empty.
      int visibility = fragment.statuses.isEmpty() ? View.VISIBLE : View.GONE;
      fragment.binding.noRecipesText.setVisibility(visibility);
    }
  }

  /**
   * Labels come from each type's icon text resource, in CoffeeType.values() order. The
   * LinkedHashMap maps each label back to its type, so a spinner position indexes methodStrings
   * and the label finds the type.
   */
  private void setupCoffeeSpinner() {
    List<String> methodStrings = new ArrayList<>();
    Map<String, CoffeeType> typeMap = new LinkedHashMap<>();
    CoffeeType[] coffeeTypeArray = CoffeeType.values();

    for (CoffeeType type : coffeeTypeArray) {
      String methodName = getString(type.getIconTextId());
      methodStrings.add(methodName);
      typeMap.put(methodName, type);
    }

    // Add options to Spinner
    ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, methodStrings);
    spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    binding.methodSelectionSpinner.setAdapter(spinnerAdapter);
    // Position 0 is the first constant of CoffeeType.values().
    binding.methodSelectionSpinner.setSelection(0);

    // Handle spinner item clicks
    binding.methodSelectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner's position matches methodStrings because the spinner adapter was built from
        // that same list.
        String selectedMethodName = methodStrings.get(position);
        coffeeType = typeMap.get(selectedMethodName);
        loadStatuses();
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }
}
