package viewmodel;

import androidx.lifecycle.ViewModel;

import com.pelbenor.zalrovan.entity.FavouritesCol;
import com.pelbenor.zalrovan.entity.Recipe;
import com.pelbenor.zalrovan.entity.RecipeStepWrapper;

/**
 * Hands the opened recipe and the user's favourites from a list to the recipe screen, and the
 * recipe with its steps and favourite state from the recipe screen to the run screen. Scoped to
 * the activity.
 */
public class BrewSharedViewModel extends ViewModel {

    private Recipe recipe;
    private FavouritesCol favourites;
    private Boolean favourite;
    private RecipeStepWrapper stepWrapper;

    public Recipe getRecipe() {
        return recipe;
    }

    public void setRecipe(Recipe recipe) {
        this.recipe = recipe;
        this.favourite = null;
    }

    public String getRecipeId() {
        return recipe == null ? null : recipe.getId();
    }

    public FavouritesCol getFavourites() {
        return favourites;
    }

    public void setFavourites(FavouritesCol favourites) {
        this.favourites = favourites;
    }

    /** The recipe screen's own answer, once it has one, wins over the favourites handed from the list. */
    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public RecipeStepWrapper getStepWrapper() {
        return stepWrapper;
    }

    public void setRecipeSteps(RecipeStepWrapper stepWrapper) {
        this.stepWrapper = stepWrapper;
    }

    public boolean isFavourite() {
        if (favourite != null) {
            return favourite;
        }
        return recipe != null && favourites != null && favourites.getRecipeIds().contains(recipe.getId());
    }
}
