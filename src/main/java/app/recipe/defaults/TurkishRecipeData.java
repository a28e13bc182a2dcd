/*
 * Builds the stock Turkish coffee recipe and its four steps in memory. The two lists are joined
 * only by the id "-1", which getTurkishSteps checks before it fills its list.
 */
package app.recipe.defaults;

import android.app.Activity;

import com.pelbenor.zalrovan.entity.Recipe;
import com.pelbenor.zalrovan.entity.RecipeStep;
import com.pelbenor.zalrovan.util.CoffeeType;
import com.pelbenor.zalrovan.util.GrindSize;
import com.pelbenor.zalrovan.util.RecipeStepType;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class to get Turkish Coffee Stock Recipe Data
 */
public class TurkishRecipeData {
    /**
     * One stock recipe with id "-1". Its water amount and total duration equal the sums of the
     * pours and step durations in getTurkishSteps.
     */
    public static List<Recipe> getTurkishRecipes(Activity activity) {
        List<Recipe> recipeList = new ArrayList<>();
        Recipe recipe1 = new Recipe();
        recipe1.setName("Classic Turkish Coffee");
        recipe1.setDefault(true);
        recipe1.setCoffeeType(CoffeeType.TURKISH_COFFEE);
        // Coffee 7 to water 70 gives a 1:10 ratio.
        recipe1.setCoffeeAmount(7d);
        recipe1.setWaterAmount(70d);
        recipe1.setHeatAmount(20);
        recipe1.setGrindSize(GrindSize.TURKISH);
        recipe1.setTotalDuration(150);
        // This id must match the check in getTurkishSteps, or the recipe gets no steps.
        recipe1.setId("-1");
        recipeList.add(recipe1);
        return recipeList;
    }

    /**
     * Pours total 70, the recipe's water. Durations 10 + 10 + 10 + 120 = 150, the recipe's total.
     */
    public static List<RecipeStep> getTurkishSteps(Activity activity, String recipeId) {
        List<RecipeStep> stepList = new ArrayList<>();

        // Any other id gives an empty list. Calling equals on the literal means a null id does not
        // throw.
        if ("-1".equals(recipeId)) {
            RecipeStep brewStep11 = new RecipeStep();
            // Sequence numbers run from 1 to 4 in the order the steps are added to the list.
            brewStep11.setSequence(1);
            brewStep11.setRecipeId("-1");
            brewStep11.setRecipeStepType(RecipeStepType.POUR_WATER);
            brewStep11.setDuration(10);
            // Only the pour step sets an amount. The three steps after it leave theirs unset.
            brewStep11.setAmount(70);
            stepList.add(brewStep11);

            RecipeStep brewStep21 = new RecipeStep();
            brewStep21.setSequence(2);
            brewStep21.setRecipeId("-1");
            brewStep21.setRecipeStepType(RecipeStepType.ADD_COFFEE);
            brewStep21.setDuration(10);
            stepList.add(brewStep21);

            RecipeStep brewStep31 = new RecipeStep();
            brewStep31.setSequence(3);
            brewStep31.setRecipeId("-1");
            brewStep31.setRecipeStepType(RecipeStepType.STIR);
            brewStep31.setDuration(10);
            stepList.add(brewStep31);

            RecipeStep brewStep41 = new RecipeStep();
            brewStep41.setSequence(4);
            brewStep41.setRecipeId("-1");
            brewStep41.setRecipeStepType(RecipeStepType.BREW);
            // The 120-second brew is most of the recipe's 150-second total.
            brewStep41.setDuration(120);
            stepList.add(brewStep41);
        }

        return stepList;
    }
}
