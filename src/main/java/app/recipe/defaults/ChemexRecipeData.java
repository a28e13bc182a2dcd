/*
 * Builds the built-in Chemex recipes and, on request, the ordered brew steps for one of them, each
 * call returning fresh in-memory lists. getChemexRecipes fills seven Recipe objects with fixed
 * dose, water, heat, grind and total time, and tags each with a negative string id from "-1" to
 * "-7". getChemexSteps takes one of those ids and returns the matching step list, reading step
 * descriptions through the Activity's string resources. The two methods share no state and are
 * linked only by the id strings. For every recipe here, the water amount equals the sum of its
 * pour and bloom amounts, and the total duration equals the sum of its step durations.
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
 * Helper class to get Chemex Stock Recipe Data
 */
public class ChemexRecipeData {
    /**
     * Creates a new list and new Recipe objects on every call, so a caller that edits them does
     * not change what later calls return. Each recipe is marked default and given a negative
     * string id. Those ids are the only link to getChemexSteps, so renaming one here needs the
     * matching branch there changed too. No Activity is needed because the names are literal
     * strings rather than resources.
     */
    public static List<Recipe> getChemexRecipes() {
        List<Recipe> recipeList = new ArrayList<>();
        // Recipe "-1" uses 42 of coffee to 700 of water, a ratio near 1:16.7. Its steps pour 150 +
        // 300 + 250 = 700, and their durations 15+10+20+15+45+30+105 add up to the 240 set below.
        Recipe recipe1 = new Recipe();
        recipe1.setName("Stump's Chemex");
        recipe1.setDefault(true);
        recipe1.setCoffeeType(CoffeeType.CHEMEX);
        recipe1.setCoffeeAmount(42d);
        recipe1.setWaterAmount(700d);
        recipe1.setHeatAmount(96);
        recipe1.setGrindSize(GrindSize.MEDIUM_COARSE);
        recipe1.setTotalDuration(240);
        // The id is text, not a number: getChemexSteps matches it with String.equals, so the exact
        // string "-1" must appear in its branch.
        recipe1.setId("-1");
        recipeList.add(recipe1);

        // Recipe "-2" is 50 to 750, exactly 1:15. Its bloom of 75 plus one long pour of 675 gives
        // 750, and 20+10+180+10+20 gives the 240 total.
        Recipe recipe2 = new Recipe();
        recipe2.setName("Barefoot's Chemex");
        recipe2.setDefault(true);
        recipe2.setCoffeeType(CoffeeType.CHEMEX);
        recipe2.setCoffeeAmount(50d);
        recipe2.setWaterAmount(750d);
        recipe2.setHeatAmount(96);
        recipe2.setGrindSize(GrindSize.MEDIUM);
        recipe2.setTotalDuration(240);
        recipe2.setId("-2");
        recipeList.add(recipe2);


        // Recipe "-3" is 50 to 700, a ratio of 1:14. Its bloom of 100 and three pours of 200 give
        // 700, and its durations 45+45+10+45+10+45+10 give 210.
        Recipe recipe3 = new Recipe();
        recipe3.setName("Blue Bottles's Chemex");
        recipe3.setDefault(true);
        recipe3.setCoffeeType(CoffeeType.CHEMEX);
        recipe3.setCoffeeAmount(50d);
        recipe3.setWaterAmount(700d);
        recipe3.setHeatAmount(96);
        recipe3.setGrindSize(GrindSize.MEDIUM);
        recipe3.setTotalDuration(210);
        recipe3.setId("-3");
        recipeList.add(recipe3);

        // Recipe "-4" is 52 to 700, about 1:13.5, and uses heat 95 rather than the 96 most of
        // these use. Its steps are a bloom of 100 and one pour of 600, with durations 90+120+90 =
        // 300.
        Recipe recipe4 = new Recipe();
        recipe4.setName("Elemental's Chemex");
        recipe4.setDefault(true);
        recipe4.setCoffeeType(CoffeeType.CHEMEX);
        recipe4.setCoffeeAmount(52d);
        recipe4.setWaterAmount(700d);
        recipe4.setHeatAmount(95);
        recipe4.setGrindSize(GrindSize.MEDIUM);
        recipe4.setTotalDuration(300);
        recipe4.setId("-4");
        recipeList.add(recipe4);

        // Recipe "-5" is 57 to 780, about 1:13.7, at heat 94. Its three equal pours of 260 give
        // 780, and 30+30+30+60+30+120 gives the 300 total.
        Recipe recipe5 = new Recipe();
        recipe5.setName("Howell's Chemex");
        recipe5.setDefault(true);
        recipe5.setCoffeeType(CoffeeType.CHEMEX);
        recipe5.setCoffeeAmount(57d);
        recipe5.setWaterAmount(780d);
        recipe5.setHeatAmount(94);
        recipe5.setGrindSize(GrindSize.MEDIUM);
        recipe5.setTotalDuration(300);
        recipe5.setId("-5");
        recipeList.add(recipe5);

        // Recipe "-6" has the most water and the longest time: 55 to 900 is about 1:16.4. Its
        // bloom of 110 plus 190 and three pours of 200 give 900, and its ten step durations add up
        // to 390.
        Recipe recipe6 = new Recipe();
        recipe6.setName("Onyx's Chemex");
        recipe6.setDefault(true);
        recipe6.setCoffeeType(CoffeeType.CHEMEX);
        recipe6.setCoffeeAmount(55d);
        recipe6.setWaterAmount(900d);
        recipe6.setHeatAmount(96);
        recipe6.setGrindSize(GrindSize.MEDIUM);
        recipe6.setTotalDuration(390);
        recipe6.setId("-6");
        recipeList.add(recipe6);

        // Recipe "-7" has the smallest dose: 32 to 500 is about 1:15.6. Its step totals are worked
        // out above its branch in getChemexSteps.
        Recipe recipe7 = new Recipe();
        recipe7.setName("Rao's Chemex");
        recipe7.setDefault(true);
        recipe7.setCoffeeType(CoffeeType.CHEMEX);
        recipe7.setCoffeeAmount(32d);
        recipe7.setWaterAmount(500d);
        recipe7.setHeatAmount(96);
        recipe7.setGrindSize(GrindSize.MEDIUM);
        recipe7.setTotalDuration(210);
        recipe7.setId("-7");
        recipeList.add(recipe7);

        // The list keeps insertion order, "-1" first through "-7" last, which is the order callers
        // receive.
        return recipeList;
    }

    /**
     * Returns a new list of the steps for the recipe whose id is passed, ordered by sequence from
     * 1 upward. An id that matches no branch, including null, gives an empty list, because calling
     * equals on a literal with null returns false. The branches are separate ifs rather than
     * else-ifs, but their ids differ, so at most one of them runs. activity is dereferenced only
     * inside a matching branch, where it supplies localized descriptions.
     */
    public static List<RecipeStep> getChemexSteps(Activity activity, String recipeId) {
        List<RecipeStep> stepList = new ArrayList<>();

        if ("-1".equals(recipeId)) {
            // Each step records its own recipe id and a sequence equal to its position in the
            // list. In every branch here, setSlowly(true) is called on each pour or bloom step and
            // on no stir or wait step. A step that skips setDescription keeps whatever RecipeStep
            // holds by default.
            RecipeStep brewStep11 = new RecipeStep();
            brewStep11.setSequence(1);
            brewStep11.setSlowly(true);
            brewStep11.setRecipeId("-1");
            brewStep11.setRecipeStepType(RecipeStepType.POUR_WATER);
            brewStep11.setDescription(activity.getResources().getString(R.string.defaultDesc_wet15secs));
            brewStep11.setDuration(15);
            brewStep11.setAmount(150);
            stepList.add(brewStep11);

            // The stir and wait steps carry a duration but no amount, so only pour and bloom steps
            // count toward the recipe's water.
            RecipeStep brewStep21 = new RecipeStep();
            brewStep21.setRecipeId("-1");
            brewStep21.setRecipeStepType(RecipeStepType.STIR);
            brewStep21.setDescription(activity.getResources().getString(R.string.defaultDesc_makeSureCoffeeWet));
            brewStep21.setDuration(10);
            brewStep21.setSequence(2);
            stepList.add(brewStep21);

            RecipeStep brewStep31 = new RecipeStep();
            brewStep31.setRecipeId("-1");
            brewStep31.setRecipeStepType(RecipeStepType.WAIT);
            brewStep31.setDescription(activity.getResources().getString(R.string.defaultDesc_letCoffeeSettle));
            brewStep31.setDuration(20);
            brewStep31.setSequence(3);
            stepList.add(brewStep31);

            // This pour sets no description, unlike the first one, so only its type, amount and
            // duration tell the user what to do.
            RecipeStep brewStep41 = new RecipeStep();
            brewStep41.setSequence(4);
            brewStep41.setSlowly(true);
            brewStep41.setRecipeId("-1");
            brewStep41.setRecipeStepType(RecipeStepType.POUR_WATER);
            brewStep41.setDuration(15);
            brewStep41.setAmount(300);
            stepList.add(brewStep41);

            RecipeStep brewStep51 = new RecipeStep();
            brewStep51.setRecipeId("-1");
            brewStep51.setRecipeStepType(RecipeStepType.WAIT);
            brewStep51.setDescription(activity.getResources().getString(R.string.defaultDesc_wait45secs));
            brewStep51.setDuration(45);
            brewStep51.setSequence(5);
            stepList.add(brewStep51);

            // The last pour of 250 brings the running total from 450 to the recipe's 700.
            RecipeStep brewStep61 = new RecipeStep();
            brewStep61.setSequence(6);
            brewStep61.setSlowly(true);
            brewStep61.setRecipeId("-1");
            brewStep61.setRecipeStepType(RecipeStepType.POUR_WATER);
            brewStep61.setDuration(30);
            brewStep61.setAmount(250);
            stepList.add(brewStep61);

            // The final wait fills the rest of the brew time: the earlier steps take
            // 15+10+20+15+45+30 = 135, and 240 - 135 = 105.
            RecipeStep brewStep71 = new RecipeStep();
            brewStep71.setRecipeId("-1");
            brewStep71.setRecipeStepType(RecipeStepType.WAIT);
            brewStep71.setDescription(activity.getResources().getString(R.string.defaultDesc_waitFinish));
            brewStep71.setDuration(105);
            brewStep71.setSequence(7);
            stepList.add(brewStep71);
        }

        if ("-2".equals(recipeId)) {
            // The bloom amount of 75 is one tenth of the 750 water and one and a half times the 50
            // dose.
            RecipeStep brewStep12 = new RecipeStep();
            brewStep12.setSequence(1);
            brewStep12.setSlowly(true);
            brewStep12.setRecipeId("-2");
            brewStep12.setRecipeStepType(RecipeStepType.BLOOM);
            brewStep12.setDescription(activity.getResources().getString(R.string.defaultDesc_pourWaterAndBloom));
            brewStep12.setDuration(20);
            brewStep12.setAmount(75);
            stepList.add(brewStep12);

            RecipeStep brewStep22 = new RecipeStep();
            brewStep22.setRecipeId("-2");
            brewStep22.setRecipeStepType(RecipeStepType.SWIRL);
            brewStep22.setDescription(activity.getResources().getString(R.string.defaultDesc_swirlOrShakeFewSecs));
            brewStep22.setDuration(10);
            brewStep22.setSequence(2);
            stepList.add(brewStep22);

            // This single pour takes 180 of the 240 total and adds 675 to the bloom's 75, reaching
            // 750.
            RecipeStep brewStep32 = new RecipeStep();
            brewStep32.setSequence(3);
            brewStep32.setSlowly(true);
            brewStep32.setRecipeId("-2");
            brewStep32.setRecipeStepType(RecipeStepType.POUR_WATER);
            brewStep32.setDescription(activity.getResources().getString(R.string.defaultDesc_pourWaterEvenly));
            brewStep32.setDuration(180);
            brewStep32.setAmount(675);
            stepList.add(brewStep32);

            RecipeStep brewStep42 = new RecipeStep();
            brewStep42.setRecipeId("-2");
            brewStep42.setRecipeStepType(RecipeStepType.STIR);
            brewStep42.setDescription(activity.getResources().getString(R.string.defaultDesc_stirCoffeeEvenly));
            brewStep42.setDuration(10);
            brewStep42.setSequence(4);
            stepList.add(brewStep42);

            RecipeStep brewStep52 = new RecipeStep();
            brewStep52.setRecipeId("-2");
            brewStep52.setRecipeStepType(RecipeStepType.WAIT);
            brewStep52.setDescription(activity.getResources().getString(R.string.defaultDesc_waitFinish));
            brewStep52.setDuration(20);
            brewStep52.setSequence(5);
            stepList.add(brewStep52);
        }

        if ("-3".equals(recipeId)) {
            // Bloom, then three equal pours of 200, each followed by a 10-second wait that reuses
            // the same drain description.
            RecipeStep brewStep13 = new RecipeStep();
            brewStep13.setSequence(1);
            brewStep13.setSlowly(true);
            brewStep13.setRecipeId("-3");
            brewStep13.setRecipeStepType(RecipeStepType.BLOOM);
            brewStep13.setDescription(activity.getResources().getString(R.string.defaultDesc_pourWaterAndBloom));
            brewStep13.setDuration(45);
            brewStep13.setAmount(100);
            stepList.add(brewStep13);

            RecipeStep brewStep23 = new RecipeStep();
            brewStep23.setSequence(2);
            brewStep23.setSlowly(true);
            brewStep23.setRecipeId("-3");
            brewStep23.setRecipeStepType(RecipeStepType.POUR_WATER);
            brewStep23.setDescription(activity.getResources().getString(R.string.defaultDesc_pourWaterEvenly));
            brewStep23.setDuration(45);
            brewStep23.setAmount(200);
            stepList.add(brewStep23);

            RecipeStep brewStep33 = new RecipeStep();
            brewStep33.setRecipeId("-3");
            brewStep33.setRecipeStepType(RecipeStepType.WAIT);
            brewStep33.setDescription(activity.getResources().getString(R.string.defaultDesc_letDrain2Cm));
            brewStep33.setDuration(10);
            brewStep33.setSequence(3);
            stepList.add(brewStep33);

            RecipeStep brewStep43 = new RecipeStep();
            brewStep43.setSequence(4);
            brewStep43.setSlowly(true);
            brewStep43.setRecipeId("-3");
            brewStep43.setRecipeStepType(RecipeStepType.POUR_WATER);
            brewStep43.setDescription(activity.getResources().getString(R.string.defaultDesc_pourWaterEvenly));
            brewStep43.setDuration(45);
            brewStep43.setAmount(200);
            stepList.add(brewStep43);

            RecipeStep brewStep53 = new RecipeStep();
            brewStep53.setRecipeId("-3");
            brewStep53.setRecipeStepType(RecipeStepType.WAIT);
            brewStep53.setDescription(activity.getResources().getString(R.string.defaultDesc_letDrain2Cm));
            brewStep53.setDuration(10);
            brewStep53.setSequence(5);
            stepList.add(brewStep53);

            RecipeStep brewStep63 = new RecipeStep();
            brewStep63.setSequence(6);
            brewStep63.setSlowly(true);
            brewStep63.setRecipeId("-3");
            brewStep63.setRecipeStepType(RecipeStepType.POUR_WATER);
            brewStep63.setDescription(activity.getResources().getString(R.string.defaultDesc_pourWaterEvenly));
            brewStep63.setDuration(45);
            brewStep63.setAmount(200);
            stepList.add(brewStep63);

            // The last wait is only 10, so the recipe reaches its 210 total right after the third
            // drain.
            RecipeStep brewStep73 = new RecipeStep();
            brewStep73.setRecipeId("-3");
            brewStep73.setRecipeStepType(RecipeStepType.WAIT);
            brewStep73.setDescription(activity.getResources().getString(R.string.defaultDesc_waitFinish));
            brewStep73.setDuration(10);
            brewStep73.setSequence(7);
            stepList.add(brewStep73);

        }

        if ("-4".equals(recipeId)) {
            // The shortest step list here: three steps, with a 90 bloom, a 120 pour of 600 and a
            // 90 finish.
            RecipeStep brewStep14 = new RecipeStep();
            brewStep14.setSequence(1);
            brewStep14.setSlowly(true);
            brewStep14.setRecipeId("-4");
            brewStep14.setRecipeStepType(RecipeStepType.BLOOM);
            brewStep14.setDescription(activity.getResources().getString(R.string.defaultDesc_pourWaterAndBloom));
            brewStep14.setDuration(90);
            brewStep14.setAmount(100);
            stepList.add(brewStep14);

            RecipeStep brewStep24 = new RecipeStep();
            brewStep24.setSequence(2);
            brewStep24.setSlowly(true);
            brewStep24.setRecipeId("-4");
            brewStep24.setRecipeStepType(RecipeStepType.POUR_WATER);
            brewStep24.setDescription(activity.getResources().getString(R.string.defaultDesc_pourInCirclerMotion));
            brewStep24.setDuration(120);
            brewStep24.setAmount(600);
            stepList.add(brewStep24);

            RecipeStep brewStep34 = new RecipeStep();
            brewStep34.setRecipeId("-4");
            brewStep34.setRecipeStepType(RecipeStepType.WAIT);
            brewStep34.setDescription(activity.getResources().getString(R.string.defaultDesc_waitFinish));
            brewStep34.setDuration(90);
            brewStep34.setSequence(3);
            stepList.add(brewStep34);

        }

        if ("-5".equals(recipeId)) {
            // The first step here is typed POUR_WATER, not BLOOM, even though its description
            // talks about blooming. It pours 260, the first of three equal pours.
            RecipeStep brewStep15 = new RecipeStep();
            brewStep15.setSequence(1);
            brewStep15.setSlowly(true);
            brewStep15.setRecipeId("-5");
            brewStep15.setRecipeStepType(RecipeStepType.POUR_WATER);
            brewStep15.setDuration(30);
            brewStep15.setAmount(260);
            brewStep15.setDescription(activity.getResources().getString(R.string.defaultDesc_pourWaterToHoleAndBloom));
            stepList.add(brewStep15);

            // The waits after the first two pours, 30 and then 60, set no description. Only the
            // final wait gets one.
            RecipeStep brewStep25 = new RecipeStep();
            brewStep25.setRecipeId("-5");
            brewStep25.setRecipeStepType(RecipeStepType.WAIT);
            brewStep25.setDuration(30);
            brewStep25.setSequence(2);
            stepList.add(brewStep25);

            RecipeStep brewStep35 = new RecipeStep();
            brewStep35.setSequence(3);
            brewStep35.setSlowly(true);
            brewStep35.setRecipeId("-5");
            brewStep35.setRecipeStepType(RecipeStepType.POUR_WATER);
            brewStep35.setDuration(30);
            brewStep35.setAmount(260);
            brewStep35.setDescription(activity.getResources().getString(R.string.defaultDesc_pourInCirclerMotion));
            stepList.add(brewStep35);

            RecipeStep brewStep45 = new RecipeStep();
            brewStep45.setRecipeId("-5");
            brewStep45.setRecipeStepType(RecipeStepType.WAIT);
            brewStep45.setDuration(60);
            brewStep45.setSequence(4);
            stepList.add(brewStep45);

            RecipeStep brewStep55 = new RecipeStep();
            brewStep55.setSequence(5);
            brewStep55.setSlowly(true);
            brewStep55.setRecipeId("-5");
            brewStep55.setRecipeStepType(RecipeStepType.POUR_WATER);
            brewStep55.setDuration(30);
            brewStep55.setAmount(260);
            brewStep55.setDescription(activity.getResources().getString(R.string.defaultDesc_pourInCirclerMotion));
            stepList.add(brewStep55);

            RecipeStep brewStep65 = new RecipeStep();
            brewStep65.setRecipeId("-5");
            brewStep65.setRecipeStepType(RecipeStepType.WAIT);
            brewStep65.setDescription(activity.getResources().getString(R.string.defaultDesc_waitFinish));
            brewStep65.setDuration(120);
            brewStep65.setSequence(6);
            stepList.add(brewStep65);


        }

        if ("-6".equals(recipeId)) {
            // The bloom of 110 is twice the 55 dose. It is followed by a stir with no description
            // and no slowly flag.
            RecipeStep brewStep16 = new RecipeStep();
            brewStep16.setSequence(1);
            brewStep16.setSlowly(true);
            brewStep16.setRecipeId("-6");
            brewStep16.setRecipeStepType(RecipeStepType.BLOOM);
            brewStep16.setDuration(30);
            brewStep16.setAmount(110);
            brewStep16.setDescription(activity.getResources().getString(R.string.defaultDesc_pourWaterToHoleAndBloom));
            stepList.add(brewStep16);

            RecipeStep brewStep26 = new RecipeStep();
            brewStep26.setRecipeId("-6");
            brewStep26.setRecipeStepType(RecipeStepType.STIR);
            brewStep26.setDuration(15);
            brewStep26.setSequence(2);
            stepList.add(brewStep26);

            // Pours of 190, 200, 200 and 200 alternate with 15-second waits. With the bloom they
            // add up to 900.
            RecipeStep brewStep36 = new RecipeStep();
            brewStep36.setSequence(3);
            brewStep36.setSlowly(true);
            brewStep36.setRecipeId("-6");
            brewStep36.setRecipeStepType(RecipeStepType.POUR_WATER);
            brewStep36.setDuration(30);
            brewStep36.setAmount(190);
            brewStep36.setDescription(activity.getResources().getString(R.string.defaultDesc_pourInCirclerMotion));
            stepList.add(brewStep36);

            RecipeStep brewStep46 = new RecipeStep();
            brewStep46.setRecipeId("-6");
            brewStep46.setRecipeStepType(RecipeStepType.WAIT);
            brewStep46.setDuration(15);
            brewStep46.setSequence(4);
            stepList.add(brewStep46);

            RecipeStep brewStep56 = new RecipeStep();
            brewStep56.setSequence(5);
            brewStep56.setSlowly(true);
            brewStep56.setRecipeId("-6");
            brewStep56.setRecipeStepType(RecipeStepType.POUR_WATER);
            brewStep56.setDuration(45);
            brewStep56.setAmount(200);
            brewStep56.setDescription(activity.getResources().getString(R.string.defaultDesc_pourInCirclerMotion));
            stepList.add(brewStep56);

            RecipeStep brewStep66 = new RecipeStep();
            brewStep66.setRecipeId("-6");
            brewStep66.setRecipeStepType(RecipeStepType.WAIT);
            brewStep66.setDuration(15);
            brewStep66.setSequence(6);
            stepList.add(brewStep66);

            RecipeStep brewStep76 = new RecipeStep();
            brewStep76.setSequence(7);
            brewStep76.setSlowly(true);
            brewStep76.setRecipeId("-6");
            brewStep76.setRecipeStepType(RecipeStepType.POUR_WATER);
            brewStep76.setDuration(45);
            brewStep76.setAmount(200);
            brewStep76.setDescription(activity.getResources().getString(R.string.defaultDesc_pourInCirclerMotion));
            stepList.add(brewStep76);

            RecipeStep brewStep86 = new RecipeStep();
            brewStep86.setRecipeId("-6");
            brewStep86.setRecipeStepType(RecipeStepType.WAIT);
            brewStep86.setDuration(15);
            brewStep86.setSequence(8);
            stepList.add(brewStep86);

            RecipeStep brewStep96 = new RecipeStep();
            brewStep96.setSequence(9);
            brewStep96.setSlowly(true);
            brewStep96.setRecipeId("-6");
            brewStep96.setRecipeStepType(RecipeStepType.POUR_WATER);
            brewStep96.setDuration(45);
            brewStep96.setAmount(200);
            brewStep96.setDescription(activity.getResources().getString(R.string.defaultDesc_pourInCirclerMotion));
            stepList.add(brewStep96);

            // The closing wait of 135 is the longest single step in this recipe, and it brings the
            // sum to 390.
            RecipeStep brewStep106 = new RecipeStep();
            brewStep106.setRecipeId("-6");
            brewStep106.setRecipeStepType(RecipeStepType.WAIT);
            brewStep106.setDuration(135);
            brewStep106.setSequence(10);
            brewStep106.setDescription(activity.getResources().getString(R.string.defaultDesc_waitFinish));
            stepList.add(brewStep106);

        }

        // Pours and stirs alternate: bloom 60 then four pours of 110 give 500. Durations are five
        // 20-second pours, five 10-second stirs and a 60-second finish, which sum to 210.
        if ("-7".equals(recipeId)) {
            // Sequence numbers alternate: odd numbers for the bloom and pours, even numbers for
            // the stirs, and the final wait at 11.
            RecipeStep brewStep17 = new RecipeStep();
            brewStep17.setSequence(1);
            brewStep17.setSlowly(true);
            brewStep17.setRecipeId("-7");
            brewStep17.setRecipeStepType(RecipeStepType.BLOOM);
            brewStep17.setDuration(20);
            brewStep17.setAmount(60);
            brewStep17.setDescription(activity.getResources().getString(R.string.defaultDesc_pourWaterAndBloom));
            stepList.add(brewStep17);

            RecipeStep brewStep27 = new RecipeStep();
            brewStep27.setRecipeId("-7");
            brewStep27.setRecipeStepType(RecipeStepType.STIR);
            brewStep27.setDuration(10);
            brewStep27.setSequence(2);
            stepList.add(brewStep27);

            RecipeStep brewStep37 = new RecipeStep();
            brewStep37.setSequence(3);
            brewStep37.setSlowly(true);
            brewStep37.setRecipeId("-7");
            brewStep37.setRecipeStepType(RecipeStepType.POUR_WATER);
            brewStep37.setDuration(20);
            brewStep37.setAmount(110);
            brewStep37.setDescription(activity.getResources().getString(R.string.defaultDesc_pourInCirclerMotion));
            stepList.add(brewStep37);

            RecipeStep brewStep47 = new RecipeStep();
            brewStep47.setRecipeId("-7");
            brewStep47.setRecipeStepType(RecipeStepType.STIR);
            brewStep47.setDuration(10);
            brewStep47.setSequence(4);
            stepList.add(brewStep47);

            RecipeStep brewStep57 = new RecipeStep();
            brewStep57.setSequence(5);
            brewStep57.setSlowly(true);
            brewStep57.setRecipeId("-7");
            brewStep57.setRecipeStepType(RecipeStepType.POUR_WATER);
            brewStep57.setDuration(20);
            brewStep57.setAmount(110);
            brewStep57.setDescription(activity.getResources().getString(R.string.defaultDesc_pourInCirclerMotion));
            stepList.add(brewStep57);

            RecipeStep brewStep67 = new RecipeStep();
            brewStep67.setRecipeId("-7");
            brewStep67.setRecipeStepType(RecipeStepType.STIR);
            brewStep67.setDuration(10);
            brewStep67.setSequence(6);
            stepList.add(brewStep67);

            RecipeStep brewStep77 = new RecipeStep();
            brewStep77.setSequence(7);
            brewStep77.setSlowly(true);
            brewStep77.setRecipeId("-7");
            brewStep77.setRecipeStepType(RecipeStepType.POUR_WATER);
            brewStep77.setDuration(20);
            brewStep77.setAmount(110);
            brewStep77.setDescription(activity.getResources().getString(R.string.defaultDesc_pourInCirclerMotion));
            stepList.add(brewStep77);

            RecipeStep brewStep87 = new RecipeStep();
            brewStep87.setRecipeId("-7");
            brewStep87.setRecipeStepType(RecipeStepType.STIR);
            brewStep87.setDuration(10);
            brewStep87.setSequence(8);
            stepList.add(brewStep87);

            RecipeStep brewStep97 = new RecipeStep();
            brewStep97.setSequence(9);
            brewStep97.setSlowly(true);
            brewStep97.setRecipeId("-7");
            brewStep97.setRecipeStepType(RecipeStepType.POUR_WATER);
            brewStep97.setDuration(20);
            brewStep97.setAmount(110);
            brewStep97.setDescription(activity.getResources().getString(R.string.defaultDesc_pourInCirclerMotion));
            stepList.add(brewStep97);

            // Each stir in this branch has duration 10 and no description or amount.
            RecipeStep brewStep107 = new RecipeStep();
            brewStep107.setRecipeId("-7");
            brewStep107.setRecipeStepType(RecipeStepType.STIR);
            brewStep107.setDuration(10);
            brewStep107.setSequence(10);
            stepList.add(brewStep107);

            RecipeStep brewStep117 = new RecipeStep();
            brewStep117.setRecipeId("-7");
            brewStep117.setRecipeStepType(RecipeStepType.WAIT);
            brewStep117.setDuration(60);
            brewStep117.setSequence(11);
            brewStep117.setDescription(activity.getResources().getString(R.string.defaultDesc_waitFinish));
            stepList.add(brewStep117);

        }

        // The list is empty when recipeId matched none of the seven branches. Callers get no error
        // in that case.
        return stepList;
    }

}
