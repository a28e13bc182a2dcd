/*
 * Adds a favourites store, built in onCreate from the context and the host's coffeeType.
 */
package app.edit;

import android.os.Bundle;

import app.zalrovan.feature.FavouritesStore;
import app.attrs.DrawerActivity;

public abstract class BaseToolbarFragment<T extends DrawerActivity> extends BaseActivityFragment<T> {
    public FavouritesStore favouritesStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses activity, which onAttach sets before onCreate.
        favouritesStore = new FavouritesStore(requireContext(), activity.coffeeType);
    }
}
