/*
 * Shows one recipe list in a RecyclerView, chosen by the tab that the hosting code supplies
 * through four value sources (tab, search text, sort order and favourites store), which must all
 * be set before anything loads. onCreateView inflates the binding once, builds the adapter and
 * scroll listener, and triggers the first load; later pages load as the user scrolls down. Row
 * actions passed to the adapter edit, clone, delete or hide, like, share and favourite recipes
 * against a local ORMLite database and Firestore. Each tab keeps its own paging state, and
 * onDestroy releases the store, network monitor and database helper taken in setupRecyclerView.
 */
package com.pelbenor.zalrovan.fragments.recipelist;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.component.WrapContentLinearLayoutManager;
import com.pelbenor.zalrovan.entity.FavouritesCol;
import com.pelbenor.zalrovan.entity.Recipe;
import com.pelbenor.zalrovan.entity.sqlite.DefaultRecipeHiddenStatus;
import com.pelbenor.zalrovan.entity.sqlite.RecipeLikeShareStatus;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.CoffeeType;
import com.pelbenor.zalrovan.util.RecipeFactory;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Transaction;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import app.zalrovan.list.MixedListAdapter;

import db.FirestoreCollections;

import app.database.DatabaseHelper;

import app.binding.RecipeListRecyclerBinding;

import helper.ConnectionChecker;
import app.zalrovan.feature.FavouritesStore;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import logging.AppLogger;

import monitor.NetworkMonitor;

import app.edit.ValueSupplier;

import store.RecipeStore;

import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;

import viewmodel.BrewSharedViewModel;

/*
 * Shows one of the recipe lists: my recipes, public recipes or favourites.
 */
public class RecipeListFragment2 extends Fragment {
    /**
     * Backs the adapter's item list, so every row action looks up its recipe here by adapter
     * position.
     */
    RecipeStore recipeStore = new RecipeStore();

    CoffeeType coffeeType;
    MixedListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private NetworkMonitor networkMonitor;
    /**
     * Lazily built cache of the default recipes for coffeeType with locally hidden ones removed;
     * see getRecipes.
     */
    private List<Recipe> recipes;

    /**
     * Paging state per tab, so switching tabs does not reset another tab's loader; currentLoader
     * picks one by the current tab.
     */
    private RecipeListState myRecipesLoader;
    private RecipeListState publicLoader;
    private RecipeListState favouriteLoader;

    BrewSharedViewModel viewModel;
    DatabaseHelper databaseHelper;
    FirestoreCollections cloudDatabase;
    RecipeListRecyclerBinding binding;

    ValueSupplier<RecipeTab> recipeTypeSource;
    ValueSupplier<String> searchTextSource;
    ValueSupplier<Boolean> sortByRecentSource;
    ValueSupplier<FavouritesStore> favouritesManagerSource;

    public RecipeListFragment2() {
    }

    public RecipeListFragment2(CoffeeType coffeeType) {
        this.coffeeType = coffeeType;
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewModel();
    }


    @Override
    @NonNull
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The binding is kept across view recreation, so setup and the first load run only the
        // first time a view is created.
        super.onCreateView(inflater, container, savedInstanceState);

        if (binding != null) {
            return binding.getRoot();
        }

        binding = RecipeListRecyclerBinding.inflate(inflater, container, false);

        setupRecyclerView();

        loadRecipes(true);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Unhooks the network monitor before disposing the store, then releases the helper that
        // setupRecyclerView acquired, only if it was acquired.
        recipeStore.removeObserver(networkMonitor);
        recipeStore.dispose();

        networkMonitor.stop();

        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
        super.onDestroy();
    }

    RecipeTab getRecipeType() {
        return recipeTypeSource != null ? recipeTypeSource.get() : null;
    }

    /**
     * Built on first call: the factory's default recipes, minus every id stored as hidden for this
     * coffee type. If the query fails, the unfiltered list stays cached and later calls return it
     * without querying again.
     */
    List<Recipe> getRecipes() {
        if (recipes == null) {
            recipes = RecipeFactory.recipesForType(requireActivity(), coffeeType);

            try {
                List<DefaultRecipeHiddenStatus> hiddenStatusEntities = databaseHelper.getDefaultRecipeHiddenStatusDao().queryBuilder().where().eq("coffeeType", coffeeType).and().eq("hidden", true).query();

                Set<String> hiddenRecipeIds = new LinkedHashSet<>();

                for (DefaultRecipeHiddenStatus hiddenStatusEntity : hiddenStatusEntities) {
                    hiddenRecipeIds.add(hiddenStatusEntity.getRecipeId());
                }

                // Walks backwards so removing by index never shifts an unvisited entry; with
                // hidden rows at 1 and 3 of 5, removing 3 first leaves index 1 unchanged.
                for (int i = recipes.size() - 1; i >= 0; i--) {
                    Recipe r = recipes.get(i);

                    if (hiddenRecipeIds.contains(r.getId())) {
                        recipes.remove(i);
                    }
                }
            } catch (Throwable t) {
                BrewUtils.logException(t);
                BrewUtils.logMessage("Default recipe get hatası");
            }
        }

        return recipes;
    }

    public FavouritesStore getFavouritesManager() {
        return favouritesManagerSource.get();
    }

    /**
     * Optimistically marks the recipe liked and bumps its count, then increments the server count
     * in a Firestore transaction, rolling back on failure and caching the server's final count
     * locally on success.
     */
    private void likeRecipe(View sender, int position) {
        try {
            if (!ConnectionChecker.isConnected(requireContext())) {
                BrewUtils.showNoConnectionMessage(requireContext());
                return;
            }

            Recipe recipe = recipeStore.getRecipe(position);

            // Does nothing for recipes without an id, ones already liked, or ones owned by the
            // current user.
            if (BrewUtils.isBlank(recipe.getId()) || recipe.isLiked() || BrewUtils.equalsNullable(recipe.getUserId(), BrewUtils.getOrCreateUserId(requireContext()))) {
                return;
            }

            // Saved for rollback; a shown count of 7 becomes 8 at once and returns to 7 if the
            // transaction fails.
            final long previousLikeCount = recipe.getLikeCount();
            recipe.setLiked(true);
            recipe.setLikeCount(recipe.getLikeCount() + 1L);

            DocumentReference docRef = cloudDatabase.recipeRef.document(recipe.getId());

            cloudDatabase.db.runTransaction(new Transaction.Function<String>() {
                @Nullable
                @Override
                public String apply(Transaction transaction) {
                    // Errors while reading or writing the count are logged and rethrown, so the
                    // transaction fails. On success the function returns the recipe id, which the
                    // completion listener reads back as the task result.
                    try {
                        // The server value wins over the optimistic one: if the server holds 10,
                        // 11 is written and shown even though the row displayed 8.
                        long likeCount = transaction.get(docRef).getLong("likeCount") + 1L;
                        recipe.setLikeCount(likeCount);

                        transaction.update(docRef, "likeCount", likeCount);
                    } catch (Throwable t) {
                        BrewUtils.logException(t);
                        throw new RuntimeException(t);
                    }

                    return recipe.getId();


                }
            }).addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {
                    try {
                        if (!task.isSuccessful()) {
                            BrewUtils.logMessage("like transaction fail oldu");

                            recipe.setLiked(false);
                            recipe.setLikeCount(previousLikeCount);
                            adapter.notifyItemChanged(position);

                            if (task.getException() != null) {
                                FirebaseCrashlytics.getInstance().recordException(task.getException());
                            }
                        } else {
                            // Re-reads the document so the locally stored count matches the server
                            // after the write.
                            cloudDatabase.recipeRef.document(task.getResult()).get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                                @Override
                                public void onSuccess(DocumentSnapshot documentSnapshot) {
                                    try {
                                        Recipe recipe = documentSnapshot.toObject(Recipe.class);

                                        // Reuses the first existing status row for this recipe id,
                                        // or creates one, so createOrUpdate keeps a single entry
                                        // per recipe.
                                        List<RecipeLikeShareStatus> list = databaseHelper.getRecipeLikeShareStatusDao().queryBuilder().where().eq("recipeId", task.getResult()).query();

                                        RecipeLikeShareStatus entity;

                                        if (list != null && !list.isEmpty()) {
                                            entity = list.get(0);
                                        } else {
                                            entity = new RecipeLikeShareStatus();
                                        }


                                        entity.setRecipeId(task.getResult());
                                        entity.setLiked(true);
                                        entity.setLikeCount(recipe.getLikeCount());

                                        databaseHelper.getRecipeLikeShareStatusDao().createOrUpdate(entity);
                                    } catch (Throwable t) {
                                        BrewUtils.logException(t);
                                    }
                                }
                            });
                        }
                    } catch (Throwable t) {
                        BrewUtils.logException(t);
                    }
                }
            });

            // Redraws the row immediately with the optimistic state, before the transaction
            // finishes.
            adapter.notifyItemChanged(position);
        } catch (Throwable t) {
            BrewUtils.logException(t);
        }
    }

    /**
     * The favourites store decides add or remove; the row is redrawn to show the new state.
     */
    private void toggleFavourite(View sender, int position) {
        try {
            Recipe r = recipeStore.getRecipe(position);

            favouritesManagerSource.get().toggleFavourite(r);

            adapter.notifyItemChanged(position);
        } catch (Throwable t) {
            BrewUtils.logException(t);
        }
    }

    /**
     * Needs a connection; the tapped view is mapped to the shared element name "shared_root" for
     * the transition into the edit screen.
     */
    private void navigateToEdit(View sender) {
        if (!ConnectionChecker.isConnected(requireContext())) {
            BrewUtils.showNoConnectionMessage(requireContext());
            return;
        }

        Map<View, String> extras = new HashMap<>();
        extras.put(sender, "shared_root");

        FragmentNavigator.Extras navExtras = new FragmentNavigator.Extras(extras);
        Navigation.findNavController(binding.getRoot()).navigate(R.id.action_nav_recipe_list_fragment_to_nav_edit_recipe_fragment, null, null, navExtras);
    }

    /**
     * User recipes are deleted by DeleteRecipeTask with the current tab's paging state; default
     * recipes are only hidden locally because they come from RecipeFactory.
     */
    private void deleteRecipe(int position) {
        try {
            Recipe recipe = recipeStore.getRecipe(position);

            if (!recipe.isDefault()) {
                new DeleteRecipeTask(RecipeListFragment2.this, currentLoader()).execute(position);
            } else {
                hideDefaultRecipe(recipe, position);
            }
        } catch (Throwable t) {
            BrewUtils.logException(t);
        }
    }

    /**
     * Replaces only the active tab's state with a fresh one; any tab other than MY_RECIPES or
     * PUBLIC gets the favourites state.
     */
    private void initCurrentLoader() {
        if (getRecipeType() == RecipeTab.MY_RECIPES) {
            myRecipesLoader = new RecipeListState(getRecipeType());
        } else if (getRecipeType() == RecipeTab.PUBLIC) {
            publicLoader = new RecipeListState(getRecipeType());
        } else {
            favouriteLoader = new RecipeListState(getRecipeType());
        }
    }

    /**
     * The sender map already holds the shared element pairs, so it is passed straight into the
     * navigation extras.
     */
    private void openRecipe(@NonNull Map<View, String> sender, int position) {
        try {
            Recipe recipe = recipeStore.getRecipe(position);
            FavouritesCol favourites = favouritesManagerSource.get().getFavourites();

            logRecipeClick(position, recipe, favourites);

            // The recipe and favourites go through the activity-scoped view model, so the
            // destination fragment in the same activity can read them.
            viewModel.setRecipe(recipe);
            viewModel.setFavourites(favourites);

            FragmentNavigator.Extras extras = new FragmentNavigator.Extras(sender);
            Navigation.findNavController(binding.getRoot()).navigate(R.id.action_recipeListFragment_to_viewRecipeFragment, null, null, extras);
        } catch (Throwable t) {
            BrewUtils.logException(t);
        }
    }

    private void setupRecyclerView() {
        // OpenHelperManager hands out a shared helper; onDestroy balances this call with
        // releaseHelper.
        databaseHelper = OpenHelperManager.getHelper(requireContext(), DatabaseHelper.class);
        cloudDatabase = new FirestoreCollections(requireContext());

        // Callback order must match the adapter's constructor parameters, since each is a method
        // reference with a similar signature.
        adapter = new MixedListAdapter(requireActivity(), recipeStore.getItems(),
                this::editRecipe,
                this::confirmDelete,
                this::openRecipe,
                this::cloneRecipe,
                this::likeRecipe,
                this::toggleShared,
                this::toggleFavourite);

        binding.recipeListView.setAdapter(adapter);

        layoutManager = new WrapContentLinearLayoutManager(requireContext());
        binding.recipeListView.setLayoutManager(layoutManager);

        binding.recipeListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    int firstVisibleItem = recyclerView.getChildCount();
                    int listHeaderAndFooterCount = layoutManager.findFirstVisibleItemPosition();

                    // Sum of the attached child count and the first visible position; with 8
                    // children and first visible 12 this gives 20, roughly the position just past
                    // the last visible row.
                    int currentScreenPosition = firstVisibleItem + listHeaderAndFooterCount;

                    currentLoader();

                    // Load the next page once the list is scrolled to its end
                    if (currentScreenPosition >= 15 && !currentLoader().isLoading) {
                        // With 20 items stored and the sum at 20, a page is requested if the
                        // loader reports more; isLoading is set first so further scroll events do
                        // not start a second fetch.
                        if (currentLoader().hasMore && (currentScreenPosition >= recipeStore.size())) {
                            currentLoader().isLoading = true;

                            loadRecipes(false);
                        }
                    }
                }
            }
        });

        registerNetworkMonitor();
    }


    /**
     * Scoped to the activity so other fragments in the same activity share the instance.
     */
    private void setupViewModel() {
        viewModel = new ViewModelProvider(requireActivity()).get(BrewSharedViewModel.class);
    }

    /**
     * Flips the flag locally first, then sends only the "shared" field to the recipe's document;
     * recipes without an id are skipped.
     */
    private void toggleShared(View sender, int position) {
        try {
            Recipe recipe = recipeStore.getRecipe(position);

            if (BrewUtils.isBlank(recipe.getId())) {
                return;
            }

            recipe.setShared(!recipe.isShared());

            Map<String, Object> updates = new LinkedHashMap<>();
            updates.put("shared", recipe.isShared());

            cloudDatabase.recipeRef.document(recipe.getId()).update(updates);

            adapter.notifyItemChanged(position);
        } catch (Throwable t) {
            BrewUtils.logException(t);
        }
    }

    /**
     * Data goes on the activity's own intent because navigation is called with null arguments;
     * "clone" true is what separates this from editRecipe.
     */
    private void cloneRecipe(View sender, int position) {
        try {
            requireActivity().getIntent().putExtra("recipeId", recipeStore.getRecipe(position).getId());
            requireActivity().getIntent().putExtra("clone", true);
            requireActivity().getIntent().putExtra("recipe", recipeStore.getRecipe(position));
            requireActivity().getIntent().putExtra("isDefault", recipeStore.getRecipe(position).isDefault());

            navigateToEdit(sender);
        } catch (Throwable t) {
            BrewUtils.logException(t);
        }
    }

    /**
     * Writes a breadcrumb for list clicks; recipeId stays empty when the recipe is null, so the
     * format never receives a null id.
     */
    private void logRecipeClick(int position, Recipe recipe, FavouritesCol favourites) {
        boolean isRecipeNull = recipe == null;

        boolean isFavouritesNull = favourites == null;

        String recipeId = "";

        if (!isRecipeNull) {
            recipeId = recipe.getId();
        }

        AppLogger.tag("RecipeListRecycler").log(String.format("RecipeList click: Position %d, isRecipeNull %b Favourites null %b RecipeID %s", position, isRecipeNull, isFavouritesNull, recipeId));
    }

    private void registerNetworkMonitor() {
        networkMonitor = new NetworkMonitor(requireActivity());
        recipeStore.addObserver(networkMonitor);
    }

    /**
     * Reuses the hidden-status row for this coffee type and recipe id if one exists, otherwise
     * creates one, then marks it hidden and saves it.
     */
    private void hideDefaultRecipe(Recipe recipe, int position) throws SQLException {
        DefaultRecipeHiddenStatus dbr = databaseHelper.getDefaultRecipeHiddenStatusDao().queryBuilder().where().eq("coffeeType", coffeeType).and().eq("recipeId", recipe.getId()).queryForFirst();

        if (dbr == null) {
            dbr = new DefaultRecipeHiddenStatus();

            dbr.setRecipeName(recipe.getName());
            dbr.setRecipeId(recipe.getId());
            dbr.setCoffeeType(coffeeType);
        }

        dbr.setHidden(true);

        Toast.makeText(requireContext(), R.string.defaultRecipeHiddenMessage, Toast.LENGTH_LONG).show();

        databaseHelper.getDefaultRecipeHiddenStatusDao().createOrUpdate(dbr);

        // Removing from both the store and the cached default list keeps the recipe out of the
        // current list and out of later getRecipes results without querying again.
        recipeStore.remove(recipe);
        getRecipes().remove(recipe);

        try {
            // The range change makes rows after the removed one rebind with their new positions;
            // if either notify throws, a full refresh is used.
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, recipeStore.size());
        } catch (Throwable t) {
            adapter.notifyDataSetChanged();

            BrewUtils.logMessage("DELETE RECYCLEVIEW DEFAULT HATASI " + t.getMessage());
            BrewUtils.logException(t);
        }
    }

    /**
     * Deletion runs only from the positive button; the negative button just cancels the dialog.
     */
    private void confirmDelete(View sender, int position) {
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.deleteConfirmation)
                .setPositiveButton(R.string.yes, (dialog, which) -> onDeleteConfirmed(position, dialog, which))
                .setNegativeButton(R.string.no, (dialog, which) -> cancelDialog(dialog, which))
                .show();
    }

    private void editRecipe(View sender, int position) {
        try {
            requireActivity().getIntent().putExtra("recipeId", recipeStore.getRecipe(position).getId());
            requireActivity().getIntent().putExtra("recipe", recipeStore.getRecipe(position));
            requireActivity().getIntent().putExtra("clone", false);
            requireActivity().getIntent().putExtra("isDefault", recipeStore.getRecipe(position).isDefault());

            navigateToEdit(sender);
        } catch (Throwable t) {
            BrewUtils.logException(t);
        }
    }

    /**
     * Any tab other than MY_RECIPES or FAVOURITE maps to the public state.
     */
    private RecipeListState currentLoader() {
        if (getRecipeType() == RecipeTab.MY_RECIPES) {
            return myRecipesLoader;
        } else if (getRecipeType() == RecipeTab.FAVOURITE) {
            return favouriteLoader;
        } else {
            return publicLoader;
        }
    }

    /**
     * Every source must be set; until then loadRecipes returns, so the first load in onCreateView
     * is skipped if the host sets them later.
     */
    private boolean isReady() {
        return (recipeTypeSource != null && searchTextSource != null && sortByRecentSource != null && favouritesManagerSource != null);
    }

    private void onDeleteConfirmed(int position, DialogInterface dialog, int which) {
        deleteRecipe(position);
    }

    /**
     * Finds the first recipe row whose id matches the "recipeId" extra that editRecipe and
     * cloneRecipe put on the intent, and rebinds it with its favourite flag as payload; isRecipeAt
     * skips rows of the mixed list that are not recipes.
     */
    public void highlightIntentRecipe() {
        try {
            if (requireActivity().getIntent().getExtras() != null) {
                String recipeId = requireActivity().getIntent().getExtras().getString("recipeId");

                for (int i = 0; i < recipeStore.size(); i++) {
                    if (recipeStore.isRecipeAt(i)) {
                        if (BrewUtils.equalsNullable(recipeStore.getRecipe(i).getId(), recipeId)) {
                            adapter.notifyItemChanged(i, recipeStore.getRecipe(i).isFavourite());
                            break;
                        }
                    }
                }
            }
        } catch (Throwable t) {
            BrewUtils.logException(t);
            BrewUtils.logMessage("popWithFragmentCallback recipelist calısmadı");
        }
    }

    /**
     * A refresh scrolls to the top, empties the store and resets the active tab's state before
     * fetching; otherwise the fetch continues with the existing state for the next page.
     */
    void loadRecipes(final boolean refresh) {
        if (!isReady()) {
            return;
        }

        if (refresh) {
            if (layoutManager != null) {
                layoutManager.scrollToPosition(0);
            }

            recipeStore.clear();

            initCurrentLoader();
        }

        new RecipeFetchTask(this, currentLoader(), refresh, searchTextSource.get(), sortByRecentSource.get()).execute();
    }

    /**
     * Supplied by the host; read on each call, so changing the tab and reloading switches lists.
     */
    public void setRecipeTypeSource(ValueSupplier<RecipeTab> source) {
        recipeTypeSource = source;
    }

    public void setFavouritesManagerSource(ValueSupplier<FavouritesStore> source) {
        this.favouritesManagerSource = source;
    }

    public void setSortByRecentSource(ValueSupplier<Boolean> source) {
        this.sortByRecentSource = source;
    }

    public void setSearchTextSource(ValueSupplier<String> source) {
        this.searchTextSource = source;
    }
}
