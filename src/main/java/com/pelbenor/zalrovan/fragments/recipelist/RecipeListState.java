/*
 * Holds per-tab paging and loading state that RecipeFetchTask reads and updates: the collected
 * recipes, the Firestore cursor for the query tabs and the id offset for favourites.
 */
package com.pelbenor.zalrovan.fragments.recipelist;

import com.pelbenor.zalrovan.entity.Recipe;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.ArrayList;
import java.util.List;

class RecipeListState {
    boolean hasMore = true;
    boolean isLoading = false;
    RecipeTab tab;
    List<Recipe> recipes = new ArrayList<>();
    DocumentSnapshot lastSnapshot;
    int offset;

    RecipeListState(final RecipeTab tab) {
        this.tab = tab;
        lastSnapshot = null;
        offset = 0;
    }
}
