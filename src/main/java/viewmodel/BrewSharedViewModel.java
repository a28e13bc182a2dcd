package viewmodel;

import androidx.lifecycle.ViewModel;

import com.pelbenor.zalrovan.entity.FavouritesCol;
import com.pelbenor.zalrovan.entity.Recipe;

/**
 * Hands the opened recipe and the user's favourites from a list to the recipe screen. Scoped to
 * the activity.
 */
public class BrewSharedViewModel extends ViewModel {

    private Recipe recipe;
    private FavouritesCol favourites;

    public Recipe getRecipe() {
        return recipe;
    }

    public void setRecipe(Recipe recipe) {
        this.recipe = recipe;
    }

    public void setFavourites(FavouritesCol favourites) {
        this.favourites = favourites;
    }

    public boolean isFavourite() {
        return recipe != null && favourites != null && favourites.getRecipeIds().contains(recipe.getId());
    }
}
