/*
 * Hosts the recipe list screen for the activity's current coffee type, with tabs for own, public
 * and favourite recipes, a search box and a sort popup, and embeds RecipeListFragment2 to show the
 * list. The child reads the selected tab, query, sort flag and favourites store through method
 * references, so this fragment only changes its own fields and then calls refreshList(true) to
 * have the child reload. onCreateView builds the views once and reuses the binding when the view
 * is recreated, calling the child's highlightIntentRecipe on return. The menu items are looked up
 * in onCreateOptionsMenu, and the tab, sort and search handlers depend on them being set.
 */
package com.pelbenor.zalrovan.fragments.recipelist;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.pelbenor.zalrovan.MainActivity;
import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.google.android.material.tabs.TabLayout;

import app.binding.RecipeListBinding;
import app.zalrovan.feature.AnalyticsLogger;
import app.zalrovan.feature.AnonymousSignIn;
import app.zalrovan.feature.FavouritesStore;
import app.edit.BaseToolbarFragment;

import com.google.android.material.transition.MaterialElevationScale;
import com.google.android.material.transition.MaterialFadeThrough;

import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;

import java.util.HashMap;
import java.util.Map;

public class RecipeListFragment extends BaseToolbarFragment<MainActivity> {
    /**
     * Kept after the view is destroyed, which is how onCreateView tells a return to an already
     * built screen from a first build.
     */
    RecipeListBinding binding;
    RecipeTab selectedTab = RecipeTab.MY_RECIPES;
    AnalyticsLogger analytics;
    private SearchView searchView;
    private String searchQuery;
    private RecipeListFragment2 listFragment;
    private MenuItem searchItem;
    private MenuItem filterItem;
    /**
     * Overwritten from the stored preference in setupViews and written back whenever the user
     * picks a sort order.
     */
    private boolean sortByRecent = true;
    /**
     * Set while code collapses the search box so the collapse listener neither clears the query
     * nor reloads; the listener resets it.
     */
    private boolean suppressSearchCollapse = false;

    public RecipeListFragment() {
    }


    private void resetSearch(boolean resetText) {
        // Raised only if the box is expanded, so the collapse below skips the listener's
        // clear-and-reload and the caller reloads instead. On a tab switch with the query latte
        // open, the query is cleared, the listener skips its reload, and onTabSelected reloads
        // once.
        suppressSearchCollapse = searchItem.isActionViewExpanded();
        if (resetText) {
            searchQuery = null;
        }
        searchView.clearFocus();
        searchItem.collapseActionView();
    }

    private MaterialElevationScale createExitTransition() {
        // Passing false makes the list scale down as it leaves; the duration is set to 400 ms.
        MaterialElevationScale transition = new MaterialElevationScale(false);
        transition.setDuration(400L);
        return transition;
    }

    /**
     * Passes method references rather than values, so the child always reads the current tab,
     * query and sort flag.
     */
    private RecipeListFragment2 createListFragment() {
        RecipeListFragment2 fragment = new RecipeListFragment2(this.activity.coffeeType);
        fragment.setRecipeTypeSource(this::getSelectedTab);
        fragment.setSearchTextSource(this::getSearchQuery);
        fragment.setSortByRecentSource(this::getSortByRecent);
        fragment.setFavouritesManagerSource(this::getDataSource);
        return fragment;
    }

    private void showListFragment() {
        listFragment = createListFragment();
        replaceFragment(listFragment, R.id.recipeListContainer);
    }

    private void replaceFragment(Fragment fragment, int container) {
        androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(container, fragment);
        transaction.commit();
    }

    private RecipeTab getSelectedTab() {
        return selectedTab;
    }

    private String getSearchQuery() {
        return searchQuery;
    }

    private Boolean getSortByRecent() {
        return sortByRecent;
    }

    private FavouritesStore getDataSource() {
        return this.favouritesStore;
    }

    private boolean onSortSelected(MenuItem item) {
        // The favourites tab has no sort order, so choosing one only shows a toast.
        if (selectedTab == RecipeTab.FAVOURITE) {
            Toast.makeText(this.activity, R.string.favouriteTabSearchDisabled, Toast.LENGTH_SHORT).show();
            return true;
        }
        if (item.getItemId() == R.id.mostRecent) {
            item.setChecked(true);
            sortByRecent = true;
        } else if (item.getItemId() == R.id.mostLiked) {
            item.setChecked(true);
            sortByRecent = false;
        }
        // Saved so loadSortPreference picks the same order the next time the screen is built.
        BrewUtils.setFilterMostRecent(this.activity, sortByRecent);
        refreshList(true);
        return true;
    }

    private void onSearchCloseClicked(View v) {
        searchItem.collapseActionView();
    }

    private void expandSearch() {
        try {
            searchItem.expandActionView();
            searchView.onActionViewExpanded();
            // Fills the box with the kept query without submitting it, so no reload is triggered.
            searchView.setQuery(searchQuery, false);
            searchView.clearFocus();
        } catch (Throwable e) {
            BrewUtils.logException(e);
        }
    }

    private void openEditRecipe(View view) {
        // A user who is not signed in only gets a toast and stays on the list.
        if (!AnonymousSignIn.isSignedIn(this.activity)) {
            BrewUtils.showUnauthorizedToast(this.activity);
            return;
        }
        Map<View, String> sharedViews = new HashMap<>();
        // The tapped view is shared under the name shared_root for the transition into the edit
        // screen.
        sharedViews.put(view, "shared_root");
        FragmentNavigator.Extras extras = new FragmentNavigator.Extras(sharedViews);
        Navigation.findNavController(binding.getRoot()).navigate(R.id.action_nav_recipe_list_fragment_to_nav_edit_recipe_fragment, null, null, extras);
    }

    private void setupClickListeners() {
        binding.addRecipeButton.setOnClickListener(this::onAddClicked);
    }

    /**
     * Passes the flag straight to the child's loadRecipes; every caller in this class passes true.
     */
    private void refreshList(boolean reload) {
        listFragment.loadRecipes(reload);
    }

    private void restoreSearch() {
        try {
            if (!BrewUtils.isBlank(searchQuery)) {
                // Posted so the box is expanded on a later pass of the current thread's message
                // loop, after the menu setup that called this has finished.
                new Handler().post(this::expandSearch);
            }
        } catch (Throwable e) {
            BrewUtils.logException(e);
        }
    }

    private void updateTitle() {
        if (this.activity.getSupportActionBar() == null) {
            return;
        }
        String title = getResources().getString(R.string.recipeListTitle);
        String icon = getResources().getString(this.activity.coffeeType.getIconTextId());
        if (!BrewUtils.isBlank(title)) {
            // The title resource carries a {0} placeholder that is replaced with the coffee type's
            // icon text; a blank title leaves the bar unchanged.
            title = title.replace("{0}", icon);
            this.activity.getSupportActionBar().setTitle(title);
        }
    }

    private void setupViews() {
        showListFragment();
        loadSortPreference();
        setupTabs();
        setupIcon();

        analytics = new AnalyticsLogger(getAppContext());
    }

    private void loadSortPreference() {
        sortByRecent = BrewUtils.isFilterMostRecent(this.activity);
    }

    private void setupIcon() {
        binding.methodTypeContainer.methodImageView.setImageResource(this.activity.coffeeType.getIconId());
    }

    private void setupTabs() {
        // Tabs at index 0 and 1 map to own and public recipes; any other selected tab is treated
        // as favourites.
        TabLayout.Tab myRecipesTab = binding.tabs.getTabAt(0);
        TabLayout.Tab publicTab = binding.tabs.getTabAt(1);
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Both items are shown first and hidden again only for favourites, so leaving that
                // tab brings them back; the search is cleared on every switch.
                searchItem.setVisible(true);
                filterItem.setVisible(true);
                resetSearch(true);
                if (tab == myRecipesTab) {
                    selectedTab = RecipeTab.MY_RECIPES;
                } else if (tab == publicTab) {
                    selectedTab = RecipeTab.PUBLIC;
                } else {
                    selectedTab = RecipeTab.FAVOURITE;
                    searchItem.setVisible(false);
                    filterItem.setVisible(false);
                }
                refreshList(true);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void onAddClicked(View v) {
        // Removes the recipeId, recipe, clone and isDefault extras from the activity intent, so
        // none of them is present when the edit screen opens.
        if (this.activity.getIntent().getExtras() != null) {
            if (this.activity.getIntent().getExtras().containsKey("recipeId")) {
                this.activity.getIntent().removeExtra("recipeId");
            }
            if (this.activity.getIntent().getExtras().containsKey("recipe")) {
                this.activity.getIntent().removeExtra("recipe");
            }
            this.activity.getIntent().removeExtra("clone");
            this.activity.getIntent().removeExtra("isDefault");
        }
        openEditRecipe(v);
    }

    public void navigateUp() {
        // onAttach and onReturnToList flatten the toolbar to 0; going up restores the activity's
        // appBarElevation.
        setToolbarElevation(this.activity.appBarElevation);
        Navigation.findNavController(binding.getRoot()).navigateUp();
    }

    @Override
    public void onSearchSelected() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setToolbarElevation(0.0F);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setEnterTransition(new MaterialFadeThrough());
        setExitTransition(createExitTransition());
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.action_bar_fragment_recipe_list, menu);
        setupSearchMenu(menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A return to this fragment calls onCreateView again with the old binding still set; the
        // existing view is returned instead of inflating and wiring everything a second time.
        if (binding != null) {
            // do not recreate UI
            onReturnToList();
            return binding.getRoot();
        }
        binding = RecipeListBinding.inflate(inflater, container, false);
        updateTitle();
        setupClickListeners();
        setupViews();
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            navigateUp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onReturnToList() {
        setToolbarElevation(0.0F);
        listFragment.highlightIntentRecipe();
    }

    public void setupSearchMenu(Menu menu) {
        filterItem = menu.findItem(R.id.filter);
        filterItem.setVisible(true);
        searchItem = menu.findItem(R.id.search);
        searchItem.setVisible(true);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Returning false leaves typing to the default behaviour; the list reloads only on
                // submit.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                if (selectedTab == RecipeTab.FAVOURITE) {
                    Toast.makeText(activity, R.string.favouriteTabSearchDisabled, Toast.LENGTH_SHORT).show();
                    return true;
                }
                // Trimmed before the length check: "  ab " becomes "ab", 2 characters, so only the
                // warning shows and false is returned.
                query = query.trim();
                if (query.length() < 3) {
                    Toast.makeText(RecipeListFragment.this.activity, R.string.searchWarning, Toast.LENGTH_SHORT).show();
                    return false;
                }

                searchQuery = query;
                searchView.clearFocus();
                refreshList(true);
                analytics.logFullTextSearched();
                return true;
            }
        });
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setOnClickListener(this::onSearchCloseClicked);

        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // A collapse by the user with a non-blank query clears it and reloads without it;
                // after a collapse by code the flag is only reset.
                if (!suppressSearchCollapse && !BrewUtils.isBlank(searchQuery)) {
                    searchQuery = null;
                    refreshList(true);
                }
                suppressSearchCollapse = false;
                return true;
            }
        });
        restoreSearch();
    }

    @Override
    public void onFilterSelected(MenuItem item) {
        if (selectedTab == RecipeTab.FAVOURITE) {
            Toast.makeText(this.activity, R.string.favouriteTabSearchDisabled, Toast.LENGTH_SHORT).show();
            return;
        }

        // The popup is anchored to the view in the activity whose id matches the menu item.
        View menuItemView = getActivity().findViewById(item.getItemId());
        PopupMenu popup = new PopupMenu(this.activity, menuItemView);
        // Inflating the Popup using xml file
        popup.inflate(R.menu.list_item_menu_for_filter);

        // Checks the entry matching the current sortByRecent so the popup shows the active order.
        if (sortByRecent) {
            popup.getMenu().findItem(R.id.mostRecent).setChecked(true);
        } else {
            popup.getMenu().findItem(R.id.mostLiked).setChecked(true);
        }

        popup
                .setOnMenuItemClickListener(this::onSortSelected);
        popup.show();
    }
}
