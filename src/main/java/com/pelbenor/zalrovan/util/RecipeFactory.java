/*
 * Supplies the built-in recipes and their brewing steps for each coffee type. recipesForType and
 * stepsForType branch on the same eight types: six delegate to data classes in
 * app.recipe.defaults, while French press and moka pot are built here. A caller lists recipes for
 * a type, then passes a recipe's id back with that same type to get its steps, because ids such as
 * "-1" repeat across types. An unmatched type, or an unknown id for the two local types, yields an
 * empty list rather than null.
 */
package com.pelbenor.zalrovan.util;

import android.app.Activity;
import android.content.Context;

import app.recipe.defaults.DefaultRecipes;
import app.recipe.defaults.ChemexRecipeData;
import app.recipe.defaults.DelterPressRecipeData;
import app.recipe.defaults.DefaultRecipes2;
import app.recipe.defaults.TurkishRecipeData;
import app.recipe.defaults.DefaultRecipes3;

import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.entity.Recipe;
import com.pelbenor.zalrovan.entity.RecipeStep;

import java.util.ArrayList;
import java.util.List;

public final class RecipeFactory {
    /**
     * Compares with ==, so a null coffeeType matches no branch and falls through to the empty list
     * instead of throwing. Only the V60, Aeropress, Turkish and Delter press sources receive the
     * activity; the Chemex and Kalita Wave recipes are fetched without it.
     */
    public static List<Recipe> recipesForType(Activity activity, CoffeeType coffeeType) {
        if (coffeeType == CoffeeType.V60) {
            return DefaultRecipes3.getDefaultRecipes(activity);
        } else if (coffeeType == CoffeeType.CHEMEX) {
            return ChemexRecipeData.getChemexRecipes();
        } else if (coffeeType == CoffeeType.AEROPRESS) {
            return DefaultRecipes.getDefaultRecipes(activity);
        } else if (coffeeType == CoffeeType.FRENCH_PRESS) {
            return frenchPressRecipes();
        } else if (coffeeType == CoffeeType.MOKA_POT) {
            return mokaPotRecipes();
        } else if (coffeeType == CoffeeType.KALITA_WAVE) {
            return DefaultRecipes2.getDefaultRecipes();
        } else if (coffeeType == CoffeeType.TURKISH_COFFEE) {
            return TurkishRecipeData.getTurkishRecipes(activity);
        } else if (coffeeType == CoffeeType.DELTER_PRESS) {
            return DelterPressRecipeData.getDelterPressRecipes(activity);
        }
        // Reached for any type with no branch, including null. It is a new ArrayList on each call,
        // not a shared constant.
        return new ArrayList<>();
    }

    /**
     * Must be called with the same coffeeType the recipe was listed under, because the French
     * press and moka pot recipes both use id "-1" and the id alone does not pick a recipe. Unlike
     * recipesForType, every branch here passes the activity along; the local builders use it only
     * to load description strings from resources.
     */
    public static List<RecipeStep> stepsForType(Activity activity, CoffeeType coffeeType, String recipeId) {
        if (coffeeType == CoffeeType.V60) {
            return DefaultRecipes3.getDefaultRecipeSteps(activity, recipeId);
        } else if (coffeeType == CoffeeType.CHEMEX) {
            return ChemexRecipeData.getChemexSteps(activity, recipeId);
        } else if (coffeeType == CoffeeType.AEROPRESS) {
            return DefaultRecipes.getDefaultSteps(activity, recipeId);
        } else if (coffeeType == CoffeeType.FRENCH_PRESS) {
            return frenchPressSteps(activity, recipeId);
        } else if (coffeeType == CoffeeType.MOKA_POT) {
            return mokaPotSteps(activity, recipeId);
        } else if (coffeeType == CoffeeType.KALITA_WAVE) {
            return DefaultRecipes2.getDefaultRecipeSteps(activity, recipeId);
        } else if (coffeeType == CoffeeType.TURKISH_COFFEE) {
            return TurkishRecipeData.getTurkishSteps(activity, recipeId);
        } else if (coffeeType == CoffeeType.DELTER_PRESS) {
            return DelterPressRecipeData.getDelterPressSteps(activity, recipeId);
        }
        return new ArrayList<>();
    }

    /**
     * Returns two new French press recipes with ids "-1" and "-2", which frenchPressSteps matches
     * on. Each recipe's total duration equals the sum of its step durations, and its water amount
     * equals the sum of its pour amounts.
     */
    private static List<Recipe> frenchPressRecipes() {
        List<Recipe> recipes = new ArrayList<Recipe>();

        Recipe frenchCast = new Recipe();
        frenchCast.setName("Cast's French");
        frenchCast.setDefault(true);
        frenchCast.setCoffeeType(CoffeeType.FRENCH_PRESS);
        frenchCast.setCoffeeAmount(25.0);
        frenchCast.setGrindSize(GrindSize.MEDIUM_COARSE);
        frenchCast.setWaterAmount(400.0);
        frenchCast.setHeatAmount(99);
        // Sum of the ten step durations for id "-1": 5+5+3+27+3+10+5+3+210+10 = 281.
        frenchCast.setTotalDuration(281);
        frenchCast.setId("-1");
        recipes.add(frenchCast);

        Recipe frenchChamp = new Recipe();
        frenchChamp.setName("Champ's French");
        frenchChamp.setDefault(true);
        frenchChamp.setCoffeeType(CoffeeType.FRENCH_PRESS);
        frenchChamp.setCoffeeAmount(27.0);
        frenchChamp.setGrindSize(GrindSize.COARSE);
        frenchChamp.setWaterAmount(400.0);
        frenchChamp.setHeatAmount(99);
        // Sum of the six step durations for id "-2": 30+15+15+5+175+10 = 250.
        frenchChamp.setTotalDuration(250);
        frenchChamp.setId("-2");
        recipes.add(frenchChamp);

        return recipes;
    }

    /**
     * Builds the steps for one French press recipe id and numbers their sequence from 1 in list
     * order. Any id other than "-1" or "-2", including null, gives an empty list.
     */
    private static List<RecipeStep> frenchPressSteps(Context context, String recipeId) {
        List<RecipeStep> steps = new ArrayList<RecipeStep>();

        // Calling equals on the constant keeps a null recipeId from throwing.
        if ("-1".equals(recipeId)) {
            RecipeStep step1 = new RecipeStep();
            step1.setSequence(1);
            step1.setSlowly(false);
            step1.setRecipeId("-1");
            step1.setRecipeStepType(RecipeStepType.POUR_WATER);
            step1.setDuration(5);
            // This first pour of 50 plus the 350 poured in step six makes the recipe's water
            // amount of 400.
            step1.setAmount(50);
            steps.add(step1);

            RecipeStep step2 = new RecipeStep();
            step2.setRecipeId("-1");
            step2.setRecipeStepType(RecipeStepType.STIR);
            // Descriptions come from string resources, so they follow the device locale. The pour
            // steps get no description and carry only an amount and the slowly flag.
            step2.setDescription(context.getResources().getString(R.string.defaultDesc_stirCoffeeEvenly));
            step2.setDuration(5);
            step2.setSequence(2);
            steps.add(step2);

            RecipeStep step3 = new RecipeStep();
            step3.setRecipeId("-1");
            step3.setRecipeStepType(RecipeStepType.PLACE_PLUNGER);
            step3.setDescription(context.getResources().getString(R.string.defaultDesc_placePlunger));
            step3.setDuration(3);
            step3.setSequence(3);
            steps.add(step3);

            RecipeStep step4 = new RecipeStep();
            step4.setRecipeId("-1");
            step4.setRecipeStepType(RecipeStepType.WAIT);
            step4.setDescription(context.getResources().getString(R.string.defaultDesc_bloom27secs));
            step4.setDuration(27);
            step4.setSequence(4);
            steps.add(step4);

            RecipeStep step5 = new RecipeStep();
            step5.setRecipeId("-1");
            step5.setRecipeStepType(RecipeStepType.REMOVE_PLUNGER);
            step5.setDescription(context.getResources().getString(R.string.defaultDesc_removePlunger));
            step5.setDuration(3);
            step5.setSequence(5);
            steps.add(step5);

            RecipeStep step6 = new RecipeStep();
            step6.setSequence(6);
            step6.setSlowly(false);
            step6.setRecipeId("-1");
            step6.setRecipeStepType(RecipeStepType.POUR_WATER);
            step6.setDuration(10);
            step6.setAmount(350);
            steps.add(step6);

            RecipeStep step7 = new RecipeStep();
            step7.setRecipeId("-1");
            step7.setRecipeStepType(RecipeStepType.STIR);
            step7.setDescription(context.getResources().getString(R.string.defaultDesc_stirCoffeeEvenly));
            step7.setDuration(5);
            step7.setSequence(7);
            steps.add(step7);

            RecipeStep step8 = new RecipeStep();
            step8.setRecipeId("-1");
            step8.setRecipeStepType(RecipeStepType.PLACE_PLUNGER);
            step8.setDescription(context.getResources().getString(R.string.defaultDesc_placePlungerAgain));
            step8.setDuration(3);
            step8.setSequence(8);
            steps.add(step8);

            RecipeStep step9 = new RecipeStep();
            step9.setRecipeId("-1");
            step9.setRecipeStepType(RecipeStepType.WAIT);
            step9.setDescription(context.getResources().getString(R.string.defaultDesc_brew210secs));
            step9.setDuration(210);
            step9.setSequence(9);
            steps.add(step9);

            RecipeStep step10 = new RecipeStep();
            step10.setRecipeId("-1");
            step10.setRecipeStepType(RecipeStepType.PRESS);
            step10.setDescription(context.getResources().getString(R.string.defaultDesc_pressIn10Secs));
            step10.setDuration(10);
            step10.setSequence(10);
            steps.add(step10);
        } else if ("-2".equals(recipeId)) {
            RecipeStep step1 = new RecipeStep();
            step1.setSequence(1);
            step1.setSlowly(true);
            step1.setRecipeId("-2");
            step1.setRecipeStepType(RecipeStepType.POUR_WATER);
            step1.setDuration(30);
            step1.setAmount(200);
            steps.add(step1);

            RecipeStep step2 = new RecipeStep();
            step2.setRecipeId("-2");
            step2.setRecipeStepType(RecipeStepType.STIR);
            step2.setDuration(15);
            step2.setSequence(2);
            steps.add(step2);

            RecipeStep step3 = new RecipeStep();
            step3.setSequence(3);
            step3.setSlowly(true);
            step3.setRecipeId("-2");
            step3.setRecipeStepType(RecipeStepType.POUR_WATER);
            step3.setDuration(15);
            step3.setAmount(200);
            steps.add(step3);

            RecipeStep step4 = new RecipeStep();
            step4.setRecipeId("-2");
            step4.setRecipeStepType(RecipeStepType.PLACE_PLUNGER);
            step4.setDescription(context.getResources().getString(R.string.defaultDesc_placePlunger));
            step4.setDuration(5);
            step4.setSequence(4);
            steps.add(step4);

            RecipeStep step5 = new RecipeStep();
            step5.setRecipeId("-2");
            step5.setRecipeStepType(RecipeStepType.WAIT);
            step5.setDuration(175);
            step5.setSequence(5);
            steps.add(step5);

            RecipeStep step6 = new RecipeStep();
            step6.setRecipeId("-2");
            step6.setRecipeStepType(RecipeStepType.PRESS);
            step6.setDescription(context.getResources().getString(R.string.defaultDesc_pressIn10Secs));
            step6.setDuration(10);
            step6.setSequence(6);
            steps.add(step6);
        }

        return steps;
    }

    /**
     * Returns steps only for id "-1": a pour of 240, which matches the recipe's water amount, then
     * a brew step. Both have duration 0, so their sum matches the recipe's total duration of 0.
     */
    private static List<RecipeStep> mokaPotSteps(Context context, String recipeId) {
        List<RecipeStep> steps = new ArrayList<RecipeStep>();

        if ("-1".equals(recipeId)) {
            RecipeStep step1 = new RecipeStep();
            step1.setSequence(1);
            step1.setSlowly(false);
            step1.setRecipeId("-1");
            step1.setRecipeStepType(RecipeStepType.POUR_WATER);
            step1.setDescription(context.getResources().getString(R.string.defaultDesc_pourWaterUnderValve));
            step1.setDuration(0);
            step1.setAmount(240);
            steps.add(step1);

            RecipeStep step2 = new RecipeStep();
            step2.setSequence(2);
            step2.setRecipeId("-1");
            step2.setRecipeStepType(RecipeStepType.BREW);
            step2.setDescription(context.getResources().getString(R.string.defaultDesc_brewUntilHissSound));
            step2.setDuration(0);
            steps.add(step2);
        }

        return steps;
    }

    /**
     * The only moka pot recipe shares id "-1" with the first French press recipe; stepsForType
     * tells them apart by coffee type.
     */
    private static List<Recipe> mokaPotRecipes() {
        List<Recipe> recipes = new ArrayList<Recipe>();

        Recipe chefsMoka = new Recipe();
        chefsMoka.setName("Chef's Moka");
        chefsMoka.setDefault(true);
        chefsMoka.setCoffeeType(CoffeeType.MOKA_POT);
        chefsMoka.setGrindSize(GrindSize.FINE);
        chefsMoka.setCoffeeAmount(17.0);
        chefsMoka.setWaterAmount(240.0);
        chefsMoka.setHeatAmount(99);
        chefsMoka.setTotalDuration(0);
        chefsMoka.setId("-1");
        recipes.add(chefsMoka);

        return recipes;
    }
}
