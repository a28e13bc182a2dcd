/*
 * Supplies the single built-in recipe for the press brewer and its nine ordered steps, each call
 * building fresh lists. getDelterPressRecipes reads the recipe name from the Activity's string
 * resources and tags it with id "-1". getDelterPressSteps returns steps only for that same id
 * string. The recipe's 116 total duration equals the sum of its step durations, and all 200 of its
 * water is poured in the first step.
 */
package app.recipe.defaults;

import android.app.Activity;

import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.entity.Recipe;
import com.pelbenor.zalrovan.entity.RecipeStep;
import com.pelbenor.zalrovan.util.CoffeeType;
import com.pelbenor.zalrovan.util.GrindSize;
import com.pelbenor.zalrovan.util.RecipeStepType;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class to generate delter press default recipe data
 */
public class DelterPressRecipeData {

    /**
     * Unlike the Chemex helper, this reads the recipe name from resources, so it needs the
     * activity. The 12 of coffee to 200 of water is about 1:16.7.
     */
    public static List<Recipe> getDelterPressRecipes(Activity activity) {
        List<Recipe> recipeList = new ArrayList<>();
        Recipe delterPressRecipe = new Recipe();
        delterPressRecipe.setName(activity.getResources().getString(R.string.delterPress));
        delterPressRecipe.setDefault(true);
        delterPressRecipe.setCoffeeType(CoffeeType.DELTER_PRESS);
        delterPressRecipe.setCoffeeAmount(12d);
        delterPressRecipe.setWaterAmount(200d);
        delterPressRecipe.setHeatAmount(95);
        delterPressRecipe.setGrindSize(GrindSize.FINE);
        delterPressRecipe.setTotalDuration(116);
        // The same "-1" id is used by the first Chemex recipe. The ids are distinct only within
        // each helper, so which steps come back depends on which helper's step method is called.
        delterPressRecipe.setId("-1");
        recipeList.add(delterPressRecipe);
        return recipeList;
    }

    /**
     * Any id other than "-1", including null, returns an empty list.
     */
    public static List<RecipeStep> getDelterPressSteps(Activity activity, String recipeId) {

        List<RecipeStep> stepList = new ArrayList<>();

        if ("-1".equals(recipeId)) {
            // The whole 200 of water goes in at once in 10 seconds, matching the recipe's water
            // amount.
            RecipeStep delterPressStep1 = new RecipeStep();
            delterPressStep1.setSequence(1);
            delterPressStep1.setSlowly(true);
            delterPressStep1.setRecipeId("-1");
            delterPressStep1.setRecipeStepType(RecipeStepType.POUR_WATER);
            delterPressStep1.setDuration(10);
            delterPressStep1.setAmount(200);
            stepList.add(delterPressStep1);

            // Pull-up steps also call setAmount, with 50 here and 100 later. These amounts are not
            // part of the water total, which only step 1's 200 matches.
            RecipeStep delterPressStep2 = new RecipeStep();
            delterPressStep2.setSequence(2);
            delterPressStep2.setRecipeId("-1");
            delterPressStep2.setRecipeStepType(RecipeStepType.DELTER_PULL_UP);
            delterPressStep2.setDuration(8);
            delterPressStep2.setAmount(50);
            stepList.add(delterPressStep2);

            RecipeStep delterPressStep3 = new RecipeStep();
            delterPressStep3.setRecipeId("-1");
            delterPressStep3.setRecipeStepType(RecipeStepType.WAIT);
            delterPressStep3.setDuration(5);
            delterPressStep3.setSequence(3);
            stepList.add(delterPressStep3);

            RecipeStep delterPressStep4 = new RecipeStep();
            delterPressStep4.setRecipeId("-1");
            delterPressStep4.setRecipeStepType(RecipeStepType.DELTER_PRESSING);
            delterPressStep4.setDuration(30);
            delterPressStep4.setDescription(activity.getResources().getString(R.string.defaultDesc_pressPlunger));
            delterPressStep4.setSequence(4);
            stepList.add(delterPressStep4);

            RecipeStep delterPressStep5 = new RecipeStep();
            delterPressStep5.setSequence(5);
            delterPressStep5.setRecipeId("-1");
            delterPressStep5.setRecipeStepType(RecipeStepType.DELTER_PULL_UP);
            delterPressStep5.setDuration(8);
            delterPressStep5.setAmount(100);
            stepList.add(delterPressStep5);

            RecipeStep delterPressStep6 = new RecipeStep();
            delterPressStep6.setRecipeId("-1");
            // A 5-second placement step sits between the second pull-up and the second press.
            delterPressStep6.setRecipeStepType(RecipeStepType.PLACE_HEAT_SILICONE);
            delterPressStep6.setDuration(5);
            delterPressStep6.setSequence(6);
            stepList.add(delterPressStep6);

            RecipeStep delterPressStep7 = new RecipeStep();
            delterPressStep7.setRecipeId("-1");
            delterPressStep7.setRecipeStepType(RecipeStepType.DELTER_PRESSING);
            delterPressStep7.setDuration(30);
            delterPressStep7.setDescription(activity.getResources().getString(R.string.defaultDesc_pressPlunger));
            delterPressStep7.setSequence(7);
            stepList.add(delterPressStep7);

            // The last pull-up takes 5 rather than 8, and the press after it takes 15 rather than
            // 30.
            RecipeStep delterPressStep8 = new RecipeStep();
            delterPressStep8.setSequence(8);
            delterPressStep8.setRecipeId("-1");
            delterPressStep8.setRecipeStepType(RecipeStepType.DELTER_PULL_UP);
            delterPressStep8.setDuration(5);
            delterPressStep8.setAmount(100);
            stepList.add(delterPressStep8);

            RecipeStep delterPressStep9 = new RecipeStep();
            delterPressStep9.setRecipeId("-1");
            delterPressStep9.setRecipeStepType(RecipeStepType.DELTER_PRESSING);
            delterPressStep9.setDuration(15);
            delterPressStep9.setDescription(activity.getResources().getString(R.string.defaultDesc_pressPlunger));
            delterPressStep9.setSequence(9);
            stepList.add(delterPressStep9);
        }
        // The durations 10+8+5+30+8+5+30+5+15 add up to 116, the total set on the recipe.
        return stepList;
    }
}
