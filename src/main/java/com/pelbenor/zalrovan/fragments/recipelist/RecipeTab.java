/*
 * Lists the three recipe list tabs, each pairing a drawable resource for its icon with a string
 * resource for its title; RecipeFetchTask chooses its query by tab.
 */
package com.pelbenor.zalrovan.fragments.recipelist;

import com.pelbenor.zalrovan.R;

enum RecipeTab {

    MY_RECIPES(R.drawable.my_recipes_tab_selector, R.string.myRecipesTab),
    PUBLIC(R.drawable.all_recipes_tab_selector, R.string.publicRecipesTab),
    FAVOURITE(R.drawable.favourite_recipes_tab_selector, R.string.favouriteRecipesTab);

    int iconRes;
    int titleRes;

    RecipeTab(final int iconRes, final int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }

}
