/*
 * Loads one page of recipes for the current tab of a recipe list fragment and hands them to that
 * fragment's recipe store. onPreExecute marks the shared RecipeListState as loading and shows an
 * indicator. doInBackground then makes sure the user's favourites for the coffee type are loaded
 * before it starts the tab's request. The MY_RECIPES and PUBLIC tabs run a Firestore query paged
 * by state.lastSnapshot, while the favourites tab fetches single documents by id, paged by
 * state.offset. Each result goes through handleSnapshots, which appends to state.recipes and adds
 * local like, rating and favourite data; deliverResults then pushes the new slice to the store and
 * updates the empty-state views.
 */
package com.pelbenor.zalrovan.fragments.recipelist;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.entity.FavouritesCol;
import com.pelbenor.zalrovan.entity.Recipe;
import com.pelbenor.zalrovan.entity.sqlite.RecipeLikeShareStatus;
import com.pelbenor.zalrovan.entity.sqlite.RecipeRateStatus;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.CoffeeType;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import logging.AppLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class RecipeFetchTask extends AsyncTask<Void, Void, Void> {

    /**
     * Held weakly, so the fragment can be collected while requests are pending; each use reads it
     * again and checks isAdded before touching views.
     */
    private WeakReference<RecipeListFragment2> fragmentRef;
    /**
     * Shared with the fragment across tasks; this task updates isLoading, hasMore, recipes,
     * lastSnapshot and offset from its callbacks.
     */
    private RecipeListState state;
    /**
     * Chooses which indicator onPreExecute shows, and turns off the scroll nudge in
     * deliverResults.
     */
    private boolean isRefresh;
    /**
     * Blank means no filter. Firestore tabs match it lowercased against nameArr elements;
     * MY_RECIPES also filters the fragment's own list by substring in deliverResults.
     */
    private String searchText;
    /**
     * True sorts by updateTime and false by likeCount, in both cases descending.
     */
    private boolean sortByUpdateTime;

    RecipeFetchTask(final RecipeListFragment2 fragment, final RecipeListState state,
                    final boolean isRefresh, final String searchText, final boolean sortByUpdateTime) {
        fragmentRef = new WeakReference<>(fragment);
        this.state = state;
        this.isRefresh = isRefresh;
        this.searchText = searchText;
        this.sortByUpdateTime = sortByUpdateTime;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            // The Firestore calls started from here return at once and their listeners do the work
            // later, so this method ends before any results arrive.
            if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get().isAdded()) {
                final RecipeListFragment2 fragment = fragmentRef.get();
                fetchFavouriteIds(fragment);
            }
        } catch (Throwable throwable) {
            // Catches Throwable so a failure while starting the requests is only logged.
            BrewUtils.logException(throwable);
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        final RecipeListFragment2 fragment = fragmentRef.get();
        if (fragment != null && fragment.isAdded()) {
            // Set before any request starts; stopLoading or deliverResults clears it.
            state.isLoading = true;
            // A refresh shows loadingContainer, while a further page shows listViewScrolling.
            if (isRefresh) {
                fragment.binding.loadingContainer.setVisibility(View.VISIBLE);
            } else {
                fragment.binding.listViewScrolling.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onPostExecute(Void unused) {
    }

    /**
     * Error path for failed queries: clears isLoading even when the fragment is gone, and hides
     * both indicators only while it is still added.
     */
    private void stopLoading() {
        state.isLoading = false;
        RecipeListFragment2 fragment = fragmentRef.get();
        if (fragment != null && fragment.isAdded()) {
            fragment.binding.loadingContainer.setVisibility(View.GONE);
            fragment.binding.listViewScrolling.setVisibility(View.GONE);
        }
    }

    private void fetchFavouriteIds(final RecipeListFragment2 fragment) {
        // Favourites are fetched only once per manager; once isLoaded is true, the recipe fetch
        // starts directly.
        if (fragment.getFavouritesManager().isLoaded()) {
            fetchRecipes(fragment);
        } else {
            // Matches favourites documents by this user's id and the fragment's coffee type.
            fragment.cloudDatabase.favouritesRef.whereEqualTo("userId",
                    BrewUtils.getOrCreateUserId(fragment.requireContext()))
                    .whereEqualTo("coffeeType", fragment.coffeeType.name())
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(Task<QuerySnapshot> task) {
                            try {
                                // On failure isLoaded stays false, so the next fetch queries the
                                // favourites again.
                                if (!task.isSuccessful()) {
                                    BrewUtils.handleFirestoreError(task.getException(), fragment.getContext());
                                    stopLoading();
                                    return;
                                }
                                // Each matching document replaces the manager's favourites object,
                                // so with several matches the last one read is kept, with its
                                // snapshot id.
                                for (QueryDocumentSnapshot queryDocumentSnapshot : task.getResult()) {
                                    fragment.getFavouritesManager().setFavourites(queryDocumentSnapshot.toObject(FavouritesCol.class));
                                    if (!BrewUtils.isBlank(queryDocumentSnapshot.getId())) {
                                        fragment.getFavouritesManager().getFavourites().setId(queryDocumentSnapshot.getId());
                                    }
                                }
                                fragment.getFavouritesManager().setLoaded(true);
                                // Recipes are fetched only after favourites are in place, because
                                // the favourites tab and applyFavourites read the favourite id
                                // list.
                                fetchRecipes(fragment);
                            } catch (Throwable throwable) {
                                BrewUtils.logException(throwable);
                            }
                        }
                    });
        }
    }

    private void fetchRecipes(final RecipeListFragment2 fragment) {
        // Sort field for both query tabs; the favourites tab ignores it.
        String sortField = "updateTime";
        if (!sortByUpdateTime) {
            sortField = "likeCount";
        }
        if (state.tab == RecipeTab.MY_RECIPES || state.tab == RecipeTab.PUBLIC) {
            Query query;
            if (state.tab == RecipeTab.MY_RECIPES) {
                // Own recipes of this coffee type, with no page limit.
                query = fragment.cloudDatabase.recipeRef
                        .whereEqualTo("coffeeType", fragment.coffeeType.name())
                        .whereEqualTo("userId", BrewUtils.getOrCreateUserId(fragment.requireContext()))
                        .orderBy(sortField, Query.Direction.DESCENDING);
            } else {
                // Shared recipes of this coffee type, at most 15 per page.
                query = fragment.cloudDatabase.recipeRef
                        .whereEqualTo("coffeeType", fragment.coffeeType.name())
                        .whereEqualTo("shared", true)
                        .orderBy(sortField, Query.Direction.DESCENDING)
                        .limit(15);
            }
            // Continues after the last snapshot kept from earlier pages; a null cursor starts from
            // the top.
            if (state.lastSnapshot != null) {
                query = query.startAfter(state.lastSnapshot);
            }
            if (!BrewUtils.isBlank(searchText)) {
                // array-contains needs a whole element, so the text "Flat White" matches only a
                // nameArr entry equal to "flat white".
                query = query.whereArrayContains("nameArr", searchText.toLowerCase());
            }
            query.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(Task<QuerySnapshot> task) {
                    if (!task.isSuccessful()) {
                        String errMsg = "";
                        if (task.getException() != null) {
                            errMsg = task.getException().getMessage();
                        }
                        AppLogger.tag("RetrieveRecipesTask").log(String.format("FetchRecipeError %s", errMsg));
                        BrewUtils.handleFirestoreError(task.getException(), fragment.getContext());
                        stopLoading();
                        return;
                    }
                    handleSnapshots(task.getResult().getDocuments());
                }
            });
        } else {
            // Favourites are loaded newest first, at most 30 documents per page
            int start = state.offset;
            // tasks, requestedIds and favourites are filled together, so index i of tasks and
            // requestedIds refer to the same id.
            List<Task<DocumentSnapshot>> tasks = new ArrayList<>();
            Set<String> favourites = new HashSet<>();
            List<String> requestedIds = new ArrayList<>();
            // Reads the id list from its end. With 45 ids and offset 0, i runs 0..29 and reads
            // indices 44 down to 15; the next page (offset 30) reads 14 down to 0.
            for (int i = start; i < fragment.getFavouritesManager().getFavourites().getRecipeIds().size() && i < start + 30; i++) {
                String recipeId = fragment.getFavouritesManager().getFavourites().getRecipeIds().get(fragment.getFavouritesManager().getFavourites().getRecipeIds().size() - i - 1);
                // offset counts every id that was requested, whether or not its recipe turns out
                // to be usable; ids purged below leave the list and are taken off it again.
                state.offset++;
                // One document read per id, so a page issues up to 30 reads.
                tasks.add(fragment.cloudDatabase.recipeRef.document(recipeId).get());
                requestedIds.add(recipeId);
                // Starts as every requested id; ids whose recipe is kept are removed, so what
                // remains gets purged.
                favourites.add(recipeId);
            }
            // The result list follows the order of tasks, which is why result i is paired with
            // requestedIds.get(i).
            Tasks.whenAllComplete(tasks)
                    .addOnCompleteListener(new OnCompleteListener<List<Task<?>>>() {
                        @Override
                        public void onComplete(Task<List<Task<?>>> task) {
                            // whenAllComplete succeeds even if single gets fail. A failed get
                            // is skipped below and its id is kept in the favourites list.
                            if (task.isSuccessful()) {
                                try {
                                    List<DocumentSnapshot> recipes = new ArrayList<>();
                                    for (int i = 0; i < task.getResult().size(); i++) {
                                        Task<DocumentSnapshot> task2 = (Task<DocumentSnapshot>) task.getResult().get(i);
                                        if (!task2.isSuccessful()) {
                                            favourites.remove(requestedIds.get(i));
                                            continue;
                                        }
                                        // toObject gives null for a document that does not exist,
                                        // and that id then stays in favourites.
                                        Recipe recipe = task2.getResult().toObject(Recipe.class);
                                        // A recipe is shown only if it is shared or was written by
                                        // this user.
                                        if (recipe != null
                                                && (recipe.isShared()
                                                    || BrewUtils.getOrCreateUserId(fragment.requireContext()).equals(recipe.getUserId()))) {
                                            recipes.add(task2.getResult());
                                            favourites.remove(recipe.getId());
                                        }
                                    }
                                    // Ids left over point to recipes that are gone or no longer shared
                                    if (favourites.size() > 0) {
                                        // Walks backwards so removing index i does not shift
                                        // entries still to be checked; every occurrence of a
                                        // purged id is dropped.
                                        for (int i = fragment.getFavouritesManager().getFavourites().getRecipeIds().size() - 1; i >= 0; i--) {
                                            if (favourites.contains(fragment.getFavouritesManager().getFavourites().getRecipeIds().get(i))) {
                                                fragment.getFavouritesManager().getFavourites().getRecipeIds().remove(i);
                                            }
                                        }
                                        // Persists the shortened favourites list.
                                        fragment.getFavouritesManager().saveFavourites();
                                        // Example: 45 ids and 4 purged from this page of 30 leave
                                        // 41 ids and offset 26, so the next page starts at index
                                        // 41-26-1 = 14, the same recipe as before the purge.
                                        state.offset -= favourites.size();
                                        // The count replaces the {0} placeholder in the warning
                                        // text.
                                        String entriesRemovedMessage = fragment.getString(R.string.removedFavouriteRecipesWarning).replace("{0}", String.valueOf(favourites.size()));
                                        Toast.makeText(fragment.getContext(), entriesRemovedMessage, Toast.LENGTH_LONG).show();
                                    }
                                    // Runs even when no recipe is kept, so deliverResults still
                                    // clears the loading state.
                                    handleSnapshots(recipes);
                                } catch (Throwable throwable) {
                                    BrewUtils.logException(throwable);
                                    stopLoading();
                                    BrewUtils.showErrorToast(fragment.requireContext());
                                }
                            } else {
                                String errMsg = "";
                                if (task.getException() != null) {
                                    errMsg = task.getException().getMessage();
                                }
                                AppLogger.tag("RetrieveRecipesTask").log(String.format("TASKSFETCHERROR %s", errMsg));
                                BrewUtils.handleFirestoreError(task.getException(), fragment.getContext());
                            }
                        }
                    });
        }
    }

    /**
     * Skips everything, including deliverResults, once the fragment is detached.
     */
    private void handleSnapshots(final List<DocumentSnapshot> snapshots) {
        if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get().isAdded()) {
            RecipeListFragment2 fragment = fragmentRef.get();
            Map<String, Recipe> recipeMap = new LinkedHashMap<>();
            // Size before this page; deliverResults uses it to take only the new recipes.
            int start = state.recipes.size();
            // Stays false only if the page has no readable recipe, which ends paging.
            state.hasMore = false;
            for (DocumentSnapshot snapshot : snapshots) {
                Recipe recipe = snapshot.toObject(Recipe.class);
                if (recipe == null) {
                    continue;
                }
                // A recipe whose snapshot id is blank is still listed but gets no local like,
                // rating or favourite data.
                if (!BrewUtils.isBlank(snapshot.getId())) {
                    recipe.setId(snapshot.getId());
                    recipeMap.put(recipe.getId(), recipe);
                }
                state.recipes.add(recipe);
                // The cursor moves only past recipes that carry an updateTime.
                if (recipe.getUpdateTime() != null) {
                    state.lastSnapshot = snapshot;
                }
                state.hasMore = true;
            }
            try {
                if (!recipeMap.isEmpty()) {
                    // Reads local like records for this page's ids in one IN query.
                    List<RecipeLikeShareStatus> likeShareStatusList = fragment.databaseHelper.getRecipeLikeShareStatusDao().queryBuilder().where().in("recipeId", recipeMap.keySet()).query();
                    for (RecipeLikeShareStatus likeShareStatus : likeShareStatusList) {
                        if (!BrewUtils.isBlank(likeShareStatus.getRecipeId()) && recipeMap.containsKey(likeShareStatus.getRecipeId())) {
                            recipeMap.get(likeShareStatus.getRecipeId()).setLiked(likeShareStatus.isLiked());
                        }
                    }
                    applyRateStatuses(recipeMap, fragment);
                    applyFavourites(recipeMap, fragment);
                }
            } catch (final Throwable throwable) {
                FirebaseCrashlytics.getInstance().recordException(throwable);
            }
            deliverResults(start);
        }
    }

    /**
     * Only sets favourite to true for ids in the favourite list; other recipes keep their current
     * value.
     */
    private void applyFavourites(final Map<String, Recipe> recipeMap, final RecipeListFragment2 fragment) {
        try {
            if (fragment != null && recipeMap != null && !recipeMap.isEmpty()) {
                List<String> favIds = fragment.getFavouritesManager().getFavourites().getRecipeIds();
                for (String favId : favIds) {
                    if (recipeMap.containsKey(favId)) {
                        recipeMap.get(favId).setFavourite(true);
                    }
                }
            }
        } catch (Throwable throwable) {
            BrewUtils.logException(throwable);
        }
    }

    /**
     * Copies rateAverage and brewCount from local records that match both the recipe id and the
     * fragment's coffee type.
     */
    private void applyRateStatuses(final Map<String, Recipe> recipeMap, final RecipeListFragment2 fragment) {
        try {
            if (fragment != null && recipeMap != null && !recipeMap.isEmpty()) {
                List<RecipeRateStatus> rateStatusList = fragment.databaseHelper.getRecipeRateStatusDao().queryBuilder().where().in("recipeId", recipeMap.keySet()).and().eq("coffeeType", fragment.coffeeType).query();
                for (RecipeRateStatus rateStatus : rateStatusList) {
                    if (!BrewUtils.isBlank(rateStatus.getRecipeId()) && recipeMap.containsKey(rateStatus.getRecipeId())) {
                        Recipe recipe = recipeMap.get(rateStatus.getRecipeId());
                        recipe.setRateAverage(rateStatus.getRateAverage());
                        recipe.setBrewCount(rateStatus.getBrewCount());
                    }
                }
            }
        } catch (Throwable throwable) {
            BrewUtils.logException(throwable);
        }
    }

    /**
     * Clears isLoading first, so a detached fragment or a switched tab still ends the load.
     */
    private void deliverResults(int start) {
        RecipeListFragment2 fragment = null;
        try {
            state.isLoading = false;
            fragment = fragmentRef.get();
            // Results for a tab the fragment no longer shows are not passed to the store, though
            // they stay in state.recipes.
            if (fragment != null && fragment.isAdded() && state.tab == fragment.getRecipeType()) {
                // subList(start, size) is only the recipes appended by this page.
                fragment.recipeStore.addRecipes(state.recipes.subList(start, state.recipes.size()));
                fragment.binding.emptyRecipeTextView.setVisibility(View.GONE);
                if (state.tab == RecipeTab.MY_RECIPES) {
                    // For MY_RECIPES, recipes whose name contains the search text
                    // (case-insensitive) are also added to the store and get their rate data.
                    List<Recipe> recipes = fragment.getRecipes();
                    Map<String, Recipe> recipeMap = new LinkedHashMap<>();
                    for (Recipe recipe : recipes) {
                        if (BrewUtils.isBlank(searchText)
                                || recipe.getName().toLowerCase().contains(searchText.toLowerCase())) {
                            recipeMap.put(recipe.getId(), recipe);
                        }
                    }
                    fragment.recipeStore.addRecipes(recipeMap.values());
                    applyRateStatuses(recipeMap, fragment);
                    if (fragment.recipeStore.isEmpty()) {
                        fragment.binding.emptyRecipeTextView.setVisibility(View.VISIBLE);
                        // The CUSTOM coffee type has its own empty-list text.
                        if (fragment.coffeeType == CoffeeType.CUSTOM) {
                            fragment.binding.emptyRecipeTextView.setText(R.string.emptyRecipeListCustom);
                        } else {
                            fragment.binding.emptyRecipeTextView.setText(R.string.emptyRecipeListMine);
                        }
                    }
                } else if (fragment.recipeStore.isEmpty()) {
                    fragment.binding.emptyRecipeTextView.setVisibility(View.VISIBLE);
                    if (state.tab == RecipeTab.PUBLIC) {
                        fragment.binding.emptyRecipeTextView.setText(R.string.emptyRecipeList);
                    } else {
                        fragment.binding.emptyRecipeTextView.setText(R.string.emptyFavouriteRecipeList);
                    }
                }
                fragment.adapter.notifyDataSetChanged();
                // When paging and the store holds more than start entries, scrolls down 100
                // pixels.
                if (!isRefresh && fragment.recipeStore.size() > start) {
                    fragment.binding.recipeListView.smoothScrollBy(0, 100);
                }
                // A search that leaves the store empty shows a short no-result warning.
                if (fragment.recipeStore.isEmpty() && !BrewUtils.isBlank(searchText)) {
                    Toast.makeText(fragment.requireContext(), R.string.noResultWarning, Toast.LENGTH_SHORT).show();
                }
                fragment.binding.loadingContainer.setVisibility(View.GONE);
                fragment.binding.listViewScrolling.setVisibility(View.GONE);
            }
        } catch (final Throwable throwable) {
            BrewUtils.logException(throwable);
            if (fragment != null) {
                BrewUtils.showErrorToast(fragment.requireContext());
            }
        }

    }

}
