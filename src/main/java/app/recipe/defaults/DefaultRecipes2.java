/*
 * Builds the built-in brewing recipes and their ordered steps as plain in-memory objects, creating
 * new ones on every call. getDefaultRecipes returns ten Recipe headers with ids "-1" to "-10".
 * getDefaultRecipeSteps takes one of those ids and returns that recipe's step list, so a caller
 * pairs the two by passing a recipe's id back in. Neither method keeps state between calls. Step
 * descriptions come from string resources through the given Activity, while recipe names are
 * literal strings, so only the step method needs a context.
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
 * Holds only static factory methods and no fields. The recipe ids and the per-recipe numbers in
 * the two methods must be edited together: for each of the ten recipes, the amounts of its steps
 * add up to its water amount, and the step durations add up to its total duration.
 */
public class DefaultRecipes2
{
    /**
     * Returns the steps of the built-in recipe whose id equals recipeId, in sequence order. The
     * ten if blocks test mutually exclusive string ids, so at most one adds steps. An unknown id,
     * or a null one (the literal is the receiver of equals), gives an empty list. Every matching
     * block reads at least one description through activity.getResources(), so a matching id needs
     * a non-null activity.
     */
    public static List<RecipeStep> getDefaultRecipeSteps(Activity activity, String recipeId)
    {
        // A new list on every call, so callers may change the result without affecting later
        // calls.
        List<RecipeStep> defaultRecipeSteps = new ArrayList<>();

        // Recipe "-1": a bloom, then five pours of 120, 60, 60, 60 and 50, then a closing wait.
        // Amounts are 50+120+60+60+60+50 = 400, which is the water amount of recipe "-1".
        // Durations are 30+15+15+15+30+15+60 = 180, which is its total duration.
        if ("-1".equals(recipeId))
        {
            // Default Recipe # 1

            RecipeStep firstStep = new RecipeStep();
            // Steps are added in the same order as their sequence numbers, so a step's list index
            // is its sequence minus one.
            firstStep.setSequence(1);
            firstStep.setSlowly(false);
            firstStep.setRecipeId("-1");
            firstStep.setRecipeStepType(RecipeStepType.BLOOM);
            // The text is looked up from the app's string resources at call time, so it follows
            // the device's current resource configuration.
            firstStep.setDescription(activity.getResources().getString(R.string.defaultDesc_pourWaterAndBloom));
            firstStep.setDuration(30);
            firstStep.setAmount(50);
            defaultRecipeSteps.add(firstStep);

            // This pour sets no description, unlike the four pours after it.
            RecipeStep secondStep = new RecipeStep();
            secondStep.setSequence(2);
            secondStep.setSlowly(false);
            secondStep.setRecipeId("-1");
            secondStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            secondStep.setDuration(15);
            secondStep.setAmount(120);
            defaultRecipeSteps.add(secondStep);

            RecipeStep thirdStep = new RecipeStep();
            thirdStep.setSequence(3);
            thirdStep.setSlowly(false);
            thirdStep.setRecipeId("-1");
            thirdStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            thirdStep.setDuration(15);
            // Steps three to six all reuse the same resource string. Only their amounts and
            // durations differ, and step five's duration is 30 rather than 15.
            thirdStep.setDescription(activity.getResources().getString(R.string.defaultDesc_pourInCirclerMotion3));
            thirdStep.setAmount(60);
            defaultRecipeSteps.add(thirdStep);

            RecipeStep fourthStep = new RecipeStep();
            fourthStep.setSequence(4);
            fourthStep.setSlowly(false);
            fourthStep.setRecipeId("-1");
            fourthStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            fourthStep.setDuration(15);
            fourthStep.setDescription(activity.getResources().getString(R.string.defaultDesc_pourInCirclerMotion3));
            fourthStep.setAmount(60);
            defaultRecipeSteps.add(fourthStep);

            RecipeStep fithStep = new RecipeStep();
            fithStep.setSequence(5);
            fithStep.setSlowly(false);
            fithStep.setRecipeId("-1");
            fithStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            fithStep.setDescription(activity.getResources().getString(R.string.defaultDesc_pourInCirclerMotion3));
            fithStep.setDuration(30);
            fithStep.setAmount(60);
            defaultRecipeSteps.add(fithStep);

            RecipeStep sixthStep = new RecipeStep();
            sixthStep.setSequence(6);
            sixthStep.setSlowly(false);
            sixthStep.setRecipeId("-1");
            sixthStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            sixthStep.setDuration(15);
            sixthStep.setDescription(activity.getResources().getString(R.string.defaultDesc_pourInCirclerMotion3));
            sixthStep.setAmount(50);
            defaultRecipeSteps.add(sixthStep);

            // WAIT steps in this file never call setSlowly or setAmount. Those fields keep
            // whatever value a new RecipeStep has.
            RecipeStep seventhStep = new RecipeStep();
            seventhStep.setRecipeId("-1");
            seventhStep.setRecipeStepType(RecipeStepType.WAIT);
            seventhStep.setDescription(activity.getResources().getString(R.string.defaultDesc_waitFinish));
            seventhStep.setDuration(60);
            // Sequence is set last here but is still 7, continuing the run from the pours above.
            // Setter order within a step has no effect.
            seventhStep.setSequence(7);
            defaultRecipeSteps.add(seventhStep);

        }

        // Recipe "-2": a bloom of 50, a slow pour of 100, then five slow pours of 30, each
        // preceded by a 5-unit wait, and a final wait. Amounts are 50+100+5×30 = 300, its water
        // amount. Durations are 30+15 plus eleven steps of 5, giving 45+55 = 100, its total
        // duration.
        if ("-2".equals(recipeId))
        {
            // Default Recipe # 2
            RecipeStep firstStep = new RecipeStep();
            firstStep.setSequence(1);
            firstStep.setSlowly(false);
            firstStep.setRecipeId("-2");
            firstStep.setRecipeStepType(RecipeStepType.BLOOM);
            firstStep.setDescription(activity.getResources().getString(R.string.defaultDesc_pourWaterAndBloom));
            firstStep.setDuration(30);
            firstStep.setAmount(50);
            defaultRecipeSteps.add(firstStep);

            RecipeStep secondStep = new RecipeStep();
            secondStep.setSequence(2);
            // Every pour after the bloom in this recipe is marked slowly, while the bloom itself
            // is not.
            secondStep.setSlowly(true);
            secondStep.setRecipeId("-2");
            secondStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            secondStep.setDuration(15);
            secondStep.setAmount(100);
            defaultRecipeSteps.add(secondStep);

            // Waits and pours alternate from here on, so steps with odd sequence numbers 3 to 13
            // are waits and even ones 4 to 12 are pours.
            RecipeStep thirdStep = new RecipeStep();
            thirdStep.setRecipeId("-2");
            thirdStep.setRecipeStepType(RecipeStepType.WAIT);
            thirdStep.setDuration(5);
            thirdStep.setSequence(3);
            defaultRecipeSteps.add(thirdStep);

            // In this recipe, only the bloom and the closing wait set a description. The pours and
            // the waits in between have none.
            RecipeStep fourthStep = new RecipeStep();
            fourthStep.setSequence(4);
            fourthStep.setSlowly(true);
            fourthStep.setRecipeId("-2");
            fourthStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            fourthStep.setDuration(5);
            fourthStep.setAmount(30);
            defaultRecipeSteps.add(fourthStep);

            RecipeStep fithStep = new RecipeStep();
            fithStep.setRecipeId("-2");
            fithStep.setRecipeStepType(RecipeStepType.WAIT);
            fithStep.setDuration(5);
            fithStep.setSequence(5);
            defaultRecipeSteps.add(fithStep);

            RecipeStep sixthStep = new RecipeStep();
            sixthStep.setSequence(6);
            sixthStep.setSlowly(true);
            sixthStep.setRecipeId("-2");
            sixthStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            sixthStep.setDuration(5);
            sixthStep.setAmount(30);
            defaultRecipeSteps.add(sixthStep);

            RecipeStep seventhStep = new RecipeStep();
            seventhStep.setRecipeId("-2");
            seventhStep.setRecipeStepType(RecipeStepType.WAIT);
            seventhStep.setDuration(5);
            seventhStep.setSequence(7);
            defaultRecipeSteps.add(seventhStep);

            RecipeStep eighthStep = new RecipeStep();
            eighthStep.setSequence(8);
            eighthStep.setSlowly(true);
            eighthStep.setRecipeId("-2");
            eighthStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            eighthStep.setDuration(5);
            eighthStep.setAmount(30);
            defaultRecipeSteps.add(eighthStep);

            RecipeStep ninthStep = new RecipeStep();
            ninthStep.setRecipeId("-2");
            ninthStep.setRecipeStepType(RecipeStepType.WAIT);
            ninthStep.setDuration(5);
            ninthStep.setSequence(9);
            defaultRecipeSteps.add(ninthStep);

            RecipeStep tenthStep = new RecipeStep();
            tenthStep.setSequence(10);
            tenthStep.setSlowly(true);
            tenthStep.setRecipeId("-2");
            tenthStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            tenthStep.setDuration(5);
            tenthStep.setAmount(30);
            defaultRecipeSteps.add(tenthStep);

            RecipeStep eleventhStep = new RecipeStep();
            eleventhStep.setRecipeId("-2");
            eleventhStep.setRecipeStepType(RecipeStepType.WAIT);
            eleventhStep.setDuration(5);
            eleventhStep.setSequence(11);
            defaultRecipeSteps.add(eleventhStep);

            RecipeStep twelfthStep = new RecipeStep();
            twelfthStep.setSequence(12);
            twelfthStep.setSlowly(true);
            twelfthStep.setRecipeId("-2");
            twelfthStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            twelfthStep.setDuration(5);
            twelfthStep.setAmount(30);
            defaultRecipeSteps.add(twelfthStep);

            RecipeStep thirteenthStep = new RecipeStep();
            thirteenthStep.setRecipeId("-2");
            thirteenthStep.setRecipeStepType(RecipeStepType.WAIT);
            thirteenthStep.setDuration(5);
            thirteenthStep.setSequence(13);
            // The closing wait uses the same finish text that ends every recipe in this method.
            thirteenthStep.setDescription(activity.getResources().getString(R.string.defaultDesc_waitFinish));
            defaultRecipeSteps.add(thirteenthStep);
        }


        // Recipe "-3" has three steps: bloom, one long pour, wait. Amounts are 30+370 = 400 and
        // durations 30+135+60 = 225, matching the water amount and total duration of recipe "-3".
        if ("-3".equals(recipeId))
        {
            // Default Recipe # 3
            RecipeStep firstStep = new RecipeStep();
            firstStep.setSequence(1);
            firstStep.setSlowly(false);
            firstStep.setRecipeId("-3");
            firstStep.setRecipeStepType(RecipeStepType.BLOOM);
            firstStep.setDescription(activity.getResources().getString(R.string.defaultDesc_pourWaterAndBloom));
            firstStep.setDuration(30);
            firstStep.setAmount(30);
            defaultRecipeSteps.add(firstStep);

            RecipeStep secondStep = new RecipeStep();
            secondStep.setSequence(2);
            secondStep.setSlowly(true);
            secondStep.setRecipeId("-3");
            secondStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            // One step of 135 covers the whole main pour. The pulse-pour description tells the
            // user how to split it, since the step list itself has no separate pulses.
            secondStep.setDuration(135);
            secondStep.setDescription(activity.getResources().getString(R.string.defaultDesc_pulsePour));
            secondStep.setAmount(370);
            defaultRecipeSteps.add(secondStep);

            RecipeStep thirdStep = new RecipeStep();
            thirdStep.setRecipeId("-3");
            thirdStep.setRecipeStepType(RecipeStepType.WAIT);
            thirdStep.setDuration(60);
            thirdStep.setSequence(3);
            thirdStep.setDescription(activity.getResources().getString(R.string.defaultDesc_waitFinish));
            defaultRecipeSteps.add(thirdStep);
        }

        // Recipe "-4" has the same three-step shape as "-3" with different numbers. Amounts are
        // 50+330 = 380 and durations 45+120+45 = 210, matching recipe "-4".
        if ("-4".equals(recipeId))
        {
            // Default Recipe # 4
            RecipeStep firstStep = new RecipeStep();
            firstStep.setSequence(1);
            firstStep.setSlowly(false);
            firstStep.setRecipeId("-4");
            firstStep.setRecipeStepType(RecipeStepType.BLOOM);
            firstStep.setDescription(activity.getResources().getString(R.string.defaultDesc_pourWaterAndBloom));
            // A 45-unit bloom, longer than the 30 used in recipes "-1" to "-3".
            firstStep.setDuration(45);
            firstStep.setAmount(50);
            defaultRecipeSteps.add(firstStep);

            RecipeStep secondStep = new RecipeStep();
            secondStep.setSequence(2);
            secondStep.setSlowly(true);
            secondStep.setRecipeId("-4");
            secondStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            secondStep.setDuration(120);
            secondStep.setDescription(activity.getResources().getString(R.string.defaultDesc_pulsePour));
            secondStep.setAmount(330);
            defaultRecipeSteps.add(secondStep);

            RecipeStep thirdStep = new RecipeStep();
            thirdStep.setRecipeId("-4");
            thirdStep.setRecipeStepType(RecipeStepType.WAIT);
            thirdStep.setDuration(45);
            thirdStep.setSequence(3);
            thirdStep.setDescription(activity.getResources().getString(R.string.defaultDesc_waitFinish));
            defaultRecipeSteps.add(thirdStep);
        }


        // Recipe "-5" has no BLOOM step. It starts with a pour and then alternates waits and pours
        // of 65, all lasting 15. Six pours give 6×65 = 390, its water amount. Eleven 15-unit steps
        // plus a final 45-unit wait give 165+45 = 210, its total duration.
        if ("-5".equals(recipeId))
        {
            // Default Recipe # 5
            RecipeStep firstStep = new RecipeStep();
            firstStep.setSequence(1);
            firstStep.setSlowly(true);
            firstStep.setRecipeId("-5");
            firstStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            firstStep.setDuration(15);
            firstStep.setAmount(65);
            // Only the last step of this recipe sets a description, so every pour and wait before
            // it shows no text.
            defaultRecipeSteps.add(firstStep);

            RecipeStep secondStep = new RecipeStep();
            secondStep.setRecipeId("-5");
            secondStep.setRecipeStepType(RecipeStepType.WAIT);
            secondStep.setDuration(15);
            secondStep.setSequence(2);
            defaultRecipeSteps.add(secondStep);

            // Steps with odd sequence numbers 1 to 11 are pours and even ones 2 to 10 are waits.
            // Sequence 12 is the longer closing wait.
            RecipeStep thirthStep = new RecipeStep();
            thirthStep.setSequence(3);
            thirthStep.setSlowly(true);
            thirthStep.setRecipeId("-5");
            thirthStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            thirthStep.setDuration(15);
            thirthStep.setAmount(65);
            defaultRecipeSteps.add(thirthStep);

            RecipeStep fourthStep = new RecipeStep();
            fourthStep.setRecipeId("-5");
            fourthStep.setRecipeStepType(RecipeStepType.WAIT);
            fourthStep.setDuration(15);
            fourthStep.setSequence(4);
            defaultRecipeSteps.add(fourthStep);

            RecipeStep fithStep = new RecipeStep();
            fithStep.setSequence(5);
            fithStep.setSlowly(true);
            fithStep.setRecipeId("-5");
            fithStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            fithStep.setDuration(15);
            fithStep.setAmount(65);
            defaultRecipeSteps.add(fithStep);

            RecipeStep sixthStep = new RecipeStep();
            sixthStep.setRecipeId("-5");
            sixthStep.setRecipeStepType(RecipeStepType.WAIT);
            sixthStep.setDuration(15);
            sixthStep.setSequence(6);
            defaultRecipeSteps.add(sixthStep);

            RecipeStep seventhStep = new RecipeStep();
            seventhStep.setSequence(7);
            seventhStep.setSlowly(true);
            seventhStep.setRecipeId("-5");
            seventhStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            seventhStep.setDuration(15);
            seventhStep.setAmount(65);
            defaultRecipeSteps.add(seventhStep);

            RecipeStep eighthStep = new RecipeStep();
            eighthStep.setRecipeId("-5");
            eighthStep.setRecipeStepType(RecipeStepType.WAIT);
            eighthStep.setDuration(15);
            eighthStep.setSequence(8);
            defaultRecipeSteps.add(eighthStep);

            RecipeStep ninthStep = new RecipeStep();
            ninthStep.setSequence(9);
            ninthStep.setSlowly(true);
            ninthStep.setRecipeId("-5");
            ninthStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            ninthStep.setDuration(15);
            ninthStep.setAmount(65);
            defaultRecipeSteps.add(ninthStep);

            RecipeStep tenthStep = new RecipeStep();
            tenthStep.setRecipeId("-5");
            tenthStep.setRecipeStepType(RecipeStepType.WAIT);
            tenthStep.setDuration(15);
            tenthStep.setSequence(10);
            defaultRecipeSteps.add(tenthStep);

            RecipeStep eleventhStep = new RecipeStep();
            eleventhStep.setSequence(11);
            eleventhStep.setSlowly(true);
            eleventhStep.setRecipeId("-5");
            eleventhStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            eleventhStep.setDuration(15);
            eleventhStep.setAmount(65);
            defaultRecipeSteps.add(eleventhStep);

            RecipeStep twelfthStep = new RecipeStep();
            twelfthStep.setRecipeId("-5");
            twelfthStep.setRecipeStepType(RecipeStepType.WAIT);
            // The closing wait is 45 where the earlier waits are 15. Shortening it changes the sum
            // that matches the total duration of 210.
            twelfthStep.setDuration(45);
            twelfthStep.setSequence(12);
            twelfthStep.setDescription(activity.getResources().getString(R.string.defaultDesc_waitFinish));
            defaultRecipeSteps.add(twelfthStep);
        }

        // Recipe "-6": a bloom of 50, a pour of 110, a pour of 60, then waits and pours of 65
        // taking turns, and a long final wait. Amounts are 50+110+60+65+65+65 = 415, its water
        // amount. Durations are 30+30+8+7+7+8+7+8+7+68 = 180, its total duration.
        if ("-6".equals(recipeId))
        {
            // Default Recipe # 6
            RecipeStep firstStep = new RecipeStep();
            firstStep.setSequence(1);
            firstStep.setSlowly(false);
            firstStep.setRecipeId("-6");
            firstStep.setRecipeStepType(RecipeStepType.BLOOM);
            firstStep.setDescription(activity.getResources().getString(R.string.defaultDesc_pourWaterAndBloom));
            firstStep.setDuration(30);
            firstStep.setAmount(50);
            defaultRecipeSteps.add(firstStep);

            RecipeStep secondStep = new RecipeStep();
            secondStep.setSequence(2);
            secondStep.setSlowly(true);
            secondStep.setRecipeId("-6");
            secondStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            secondStep.setDuration(30);
            // This description is used by no other step in this method. The other pours of this
            // recipe set no text.
            secondStep.setDescription(activity.getResources().getString(R.string.defaultDesc_pourKalita6Circle));
            secondStep.setAmount(110);
            defaultRecipeSteps.add(secondStep);

            RecipeStep thirdStep = new RecipeStep();
            thirdStep.setSequence(3);
            thirdStep.setSlowly(true);
            thirdStep.setRecipeId("-6");
            thirdStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            // From here the pour and wait lengths switch between 8 and 7 (8, 7, 7, 8, 7, 8, 7).
            // This keeps the middle section at 52 units.
            thirdStep.setDuration(8);
            thirdStep.setAmount(60);
            defaultRecipeSteps.add(thirdStep);

            RecipeStep fourthStep = new RecipeStep();
            fourthStep.setRecipeId("-6");
            fourthStep.setRecipeStepType(RecipeStepType.WAIT);
            fourthStep.setDuration(7);
            fourthStep.setSequence(4);
            defaultRecipeSteps.add(fourthStep);

            RecipeStep fithStep = new RecipeStep();
            fithStep.setSequence(5);
            fithStep.setSlowly(true);
            fithStep.setRecipeId("-6");
            fithStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            fithStep.setDuration(7);
            fithStep.setAmount(65);
            defaultRecipeSteps.add(fithStep);

            RecipeStep sixthStep = new RecipeStep();
            sixthStep.setRecipeId("-6");
            sixthStep.setRecipeStepType(RecipeStepType.WAIT);
            sixthStep.setDuration(8);
            sixthStep.setSequence(6);
            defaultRecipeSteps.add(sixthStep);

            RecipeStep seventhStep = new RecipeStep();
            seventhStep.setSequence(7);
            seventhStep.setSlowly(true);
            seventhStep.setRecipeId("-6");
            seventhStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            seventhStep.setDuration(7);
            seventhStep.setAmount(65);
            defaultRecipeSteps.add(seventhStep);

            RecipeStep eighthStep = new RecipeStep();
            eighthStep.setRecipeId("-6");
            eighthStep.setRecipeStepType(RecipeStepType.WAIT);
            eighthStep.setDuration(8);
            eighthStep.setSequence(8);
            defaultRecipeSteps.add(eighthStep);

            RecipeStep ninthStep = new RecipeStep();
            ninthStep.setSequence(9);
            ninthStep.setSlowly(true);
            ninthStep.setRecipeId("-6");
            ninthStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            ninthStep.setDuration(7);
            ninthStep.setAmount(65);
            defaultRecipeSteps.add(ninthStep);

            RecipeStep tenthStep = new RecipeStep();
            tenthStep.setRecipeId("-6");
            tenthStep.setRecipeStepType(RecipeStepType.WAIT);
            // The 68-unit final wait takes up the rest of the 180 total after the 112 units of
            // earlier steps.
            tenthStep.setDuration(68);
            tenthStep.setSequence(10);
            tenthStep.setDescription(activity.getResources().getString(R.string.defaultDesc_waitFinish));
            defaultRecipeSteps.add(tenthStep);
        }

        // Recipe "-7": a slow pour that uses the bloom text but has type POUR_WATER, then a stir,
        // a wait, and two pours of 200 and 115, then a final wait. Amounts are 60+200+115 = 375
        // and durations 10+5+30+15+60+45 = 165, matching recipe "-7".
        if ("-7".equals(recipeId))
        {
            // Default Recipe # 7
            RecipeStep firstStep = new RecipeStep();
            firstStep.setSequence(1);
            firstStep.setSlowly(true);
            firstStep.setRecipeId("-7");
            // The type is POUR_WATER, not BLOOM, even though the description is the bloom text.
            // Code that branches on the step type will treat this as an ordinary pour.
            firstStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            firstStep.setDescription(activity.getResources().getString(R.string.defaultDesc_pourWaterAndBloom));
            firstStep.setDuration(10);
            firstStep.setAmount(60);
            defaultRecipeSteps.add(firstStep);

            RecipeStep secondStep = new RecipeStep();
            secondStep.setRecipeId("-7");
            // The only STIR step in this file. Like the waits, it sets no slowly flag or amount.
            secondStep.setRecipeStepType(RecipeStepType.STIR);
            secondStep.setDuration(5);
            secondStep.setSequence(2);
            defaultRecipeSteps.add(secondStep);

            RecipeStep thirdStep = new RecipeStep();
            thirdStep.setRecipeId("-7");
            thirdStep.setRecipeStepType(RecipeStepType.WAIT);
            thirdStep.setDuration(30);
            thirdStep.setSequence(3);
            defaultRecipeSteps.add(thirdStep);

            RecipeStep fourthStep = new RecipeStep();
            fourthStep.setSequence(4);
            fourthStep.setSlowly(true);
            fourthStep.setRecipeId("-7");
            fourthStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            fourthStep.setDuration(15);
            fourthStep.setAmount(200);
            defaultRecipeSteps.add(fourthStep);

            RecipeStep fithStep = new RecipeStep();
            fithStep.setSequence(5);
            fithStep.setSlowly(true);
            fithStep.setRecipeId("-7");
            fithStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            fithStep.setDuration(60);
            fithStep.setDescription(activity.getResources().getString(R.string.defaultDesc_pulsePour));
            fithStep.setAmount(115);
            defaultRecipeSteps.add(fithStep);

            RecipeStep sixthStep = new RecipeStep();
            sixthStep.setRecipeId("-7");
            sixthStep.setRecipeStepType(RecipeStepType.WAIT);
            sixthStep.setDuration(45);
            sixthStep.setSequence(6);
            sixthStep.setDescription(activity.getResources().getString(R.string.defaultDesc_waitFinish));
            defaultRecipeSteps.add(sixthStep);
        }

        // Recipe "-8": a bloom of 40, a pulse pour of 310, then a wait. Amounts are 40+310 = 350
        // and durations 45+75+45 = 165, matching recipe "-8".
        if ("-8".equals(recipeId))
        {
            // Default Recipe # 8
            RecipeStep firstStep = new RecipeStep();
            firstStep.setSequence(1);
            // The bloom is marked slowly here, as in recipes "-9" and "-10", while recipes "-1" to
            // "-4" and "-6" mark theirs false.
            firstStep.setSlowly(true);
            firstStep.setRecipeId("-8");
            firstStep.setRecipeStepType(RecipeStepType.BLOOM);
            firstStep.setDescription(activity.getResources().getString(R.string.defaultDesc_pourWaterAndBloom));
            firstStep.setDuration(45);
            firstStep.setAmount(40);
            defaultRecipeSteps.add(firstStep);

            RecipeStep secondStep = new RecipeStep();
            secondStep.setSequence(2);
            secondStep.setSlowly(true);
            secondStep.setRecipeId("-8");
            secondStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            secondStep.setDuration(75);
            secondStep.setDescription(activity.getResources().getString(R.string.defaultDesc_pulsePour));
            secondStep.setAmount(310);
            defaultRecipeSteps.add(secondStep);

            RecipeStep thirdStep = new RecipeStep();
            thirdStep.setRecipeId("-8");
            thirdStep.setRecipeStepType(RecipeStepType.WAIT);
            thirdStep.setDuration(45);
            thirdStep.setSequence(3);
            thirdStep.setDescription(activity.getResources().getString(R.string.defaultDesc_waitFinish));
            defaultRecipeSteps.add(thirdStep);
        }


        // Recipe "-9": a bloom of 44, a pulse pour of 320, then a wait. Amounts are 44+320 = 364
        // and durations 30+120+60 = 210, matching the water amount and total duration of recipe
        // "-9".
        if ("-9".equals(recipeId))
        {
            // Default Recipe # 9
            RecipeStep firstStep = new RecipeStep();
            firstStep.setSequence(1);
            firstStep.setSlowly(true);
            firstStep.setRecipeId("-9");
            firstStep.setRecipeStepType(RecipeStepType.BLOOM);
            firstStep.setDescription(activity.getResources().getString(R.string.defaultDesc_pourWaterAndBloom));
            firstStep.setDuration(30);
            firstStep.setAmount(44);
            defaultRecipeSteps.add(firstStep);

            RecipeStep secondStep = new RecipeStep();
            secondStep.setSequence(2);
            secondStep.setSlowly(true);
            secondStep.setRecipeId("-9");
            secondStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            secondStep.setDuration(120);
            secondStep.setDescription(activity.getResources().getString(R.string.defaultDesc_pulsePour));
            secondStep.setAmount(320);
            defaultRecipeSteps.add(secondStep);

            RecipeStep thirdStep = new RecipeStep();
            thirdStep.setRecipeId("-9");
            thirdStep.setRecipeStepType(RecipeStepType.WAIT);
            thirdStep.setDuration(60);
            thirdStep.setSequence(3);
            thirdStep.setDescription(activity.getResources().getString(R.string.defaultDesc_waitFinish));
            defaultRecipeSteps.add(thirdStep);
        }

        // Recipe "-10": a bloom of 48, a pour of 302, then a wait. Amounts are 48+302 = 350 and
        // durations 30+120+30 = 180, matching recipe "-10".
        if ("-10".equals(recipeId))
        {
            // Default Recipe # 10
            RecipeStep firstStep = new RecipeStep();
            firstStep.setSequence(1);
            firstStep.setSlowly(true);
            firstStep.setRecipeId("-10");
            firstStep.setRecipeStepType(RecipeStepType.BLOOM);
            firstStep.setDescription(activity.getResources().getString(R.string.defaultDesc_pourWaterAndBloom));
            firstStep.setDuration(30);
            firstStep.setAmount(48);
            defaultRecipeSteps.add(firstStep);

            RecipeStep secondStep = new RecipeStep();
            secondStep.setSequence(2);
            secondStep.setSlowly(true);
            secondStep.setRecipeId("-10");
            secondStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            secondStep.setDuration(120);
            // Unlike the main pours of recipes "-3", "-4", "-8" and "-9", this pour sets no
            // description.
            secondStep.setAmount(302);
            defaultRecipeSteps.add(secondStep);

            RecipeStep thirdStep = new RecipeStep();
            thirdStep.setRecipeId("-10");
            thirdStep.setRecipeStepType(RecipeStepType.WAIT);
            thirdStep.setDuration(30);
            thirdStep.setSequence(3);
            thirdStep.setDescription(activity.getResources().getString(R.string.defaultDesc_waitFinish));
            defaultRecipeSteps.add(thirdStep);
        }

        // The list is empty when no block matched. Callers cannot tell an unknown id from a recipe
        // without steps.
        return defaultRecipeSteps;
    }

    /**
     * Returns the ten built-in recipe headers in id order, "-1" first. No steps are attached.
     * Those come from getDefaultRecipeSteps with the same id. Names are literal strings rather
     * than resources, so this method needs no Activity. Every entry is flagged as default and uses
     * the same coffee type constant.
     */
    public static List<Recipe> getDefaultRecipes()
    {
        // A new list of new Recipe objects on every call, so edits by one caller are not seen by
        // another.
        List<Recipe> defaultRecipes = new ArrayList<>();

        // Default Recipe # 1
        Recipe recipe = new Recipe();
        recipe.setName("Coffee Labs's Kalita");
        recipe.setDefault(true);
        recipe.setCoffeeType(CoffeeType.KALITA_WAVE);
        recipe.setGrindSize(GrindSize.MEDIUM_FINE);
        recipe.setCoffeeAmount(25);
        recipe.setWaterAmount(400);
        recipe.setHeatAmount(93);
        recipe.setTotalDuration(180);
        // This id is the key getDefaultRecipeSteps compares against. Changing it here without
        // changing the matching if test and the setRecipeId calls leaves this recipe with an empty
        // step list.
        recipe.setId("-1");
        defaultRecipes.add(recipe);

        // Default Recipe # 2
        recipe = new Recipe();
        recipe.setName("Rowan's Kalita");
        recipe.setDefault(true);
        recipe.setCoffeeType(CoffeeType.KALITA_WAVE);
        recipe.setGrindSize(GrindSize.MEDIUM_FINE);
        recipe.setCoffeeAmount(20);
        recipe.setWaterAmount(300);
        recipe.setHeatAmount(89);
        // 100 equals the 45 units of bloom and first pour plus eleven 5-unit steps.
        recipe.setTotalDuration(100);
        recipe.setId("-2");
        defaultRecipes.add(recipe);

        // Default Recipe # 3
        recipe = new Recipe();
        recipe.setName("Crema's Kalita");
        recipe.setDefault(true);
        recipe.setCoffeeType(CoffeeType.KALITA_WAVE);
        recipe.setGrindSize(GrindSize.MEDIUM_FINE);
        recipe.setCoffeeAmount(27);
        recipe.setWaterAmount(400);
        recipe.setHeatAmount(96);
        // 225 equals 30+135+60 from the three steps of recipe "-3".
        recipe.setTotalDuration(225);
        recipe.setId("-3");
        defaultRecipes.add(recipe);


        // Default Recipe # 4
        recipe = new Recipe();
        recipe.setName("Ashford's Kalita");
        recipe.setDefault(true);
        recipe.setCoffeeType(CoffeeType.KALITA_WAVE);
        // The grind size varies between recipes (FINE here, MEDIUM_FINE for most, MEDIUM for
        // "-10"), while the coffee type never does.
        recipe.setGrindSize(GrindSize.FINE);
        recipe.setCoffeeAmount(24);
        recipe.setWaterAmount(380);
        recipe.setHeatAmount(96);
        recipe.setTotalDuration(210);
        recipe.setId("-4");
        defaultRecipes.add(recipe);


        // Default Recipe # 5
        recipe = new Recipe();
        recipe.setName("Lindqvist's Kalita");
        recipe.setDefault(true);
        recipe.setCoffeeType(CoffeeType.KALITA_WAVE);
        recipe.setGrindSize(GrindSize.FINE);
        recipe.setCoffeeAmount(25);
        recipe.setWaterAmount(390);
        recipe.setHeatAmount(94);
        // 210 equals eleven 15-unit steps plus the 45-unit closing wait of recipe "-5".
        recipe.setTotalDuration(210);
        recipe.setId("-5");
        defaultRecipes.add(recipe);

        // Default Recipe # 6
        recipe = new Recipe();
        recipe.setName("Onyx's Kalita");
        recipe.setDefault(true);
        recipe.setCoffeeType(CoffeeType.KALITA_WAVE);
        recipe.setGrindSize(GrindSize.MEDIUM_FINE);
        recipe.setCoffeeAmount(25);
        // 415 equals 50+110+60 plus three pours of 65 in recipe "-6".
        recipe.setWaterAmount(415);
        recipe.setHeatAmount(95);
        recipe.setTotalDuration(180);
        recipe.setId("-6");
        defaultRecipes.add(recipe);

        // Default Recipe # 7
        recipe = new Recipe();
        recipe.setName("Marlowe's Kalita");
        recipe.setDefault(true);
        recipe.setCoffeeType(CoffeeType.KALITA_WAVE);
        recipe.setGrindSize(GrindSize.MEDIUM_FINE);
        recipe.setCoffeeAmount(21);
        recipe.setWaterAmount(375);
        recipe.setHeatAmount(96);
        // 165 equals 10+5+30+15+60+45 from the six steps of recipe "-7", including the stir.
        recipe.setTotalDuration(165);
        recipe.setId("-7");
        defaultRecipes.add(recipe);

        // Default Recipe # 8
        recipe = new Recipe();
        recipe.setName("Pemberton's Kalita");
        recipe.setDefault(true);
        recipe.setCoffeeType(CoffeeType.KALITA_WAVE);
        recipe.setGrindSize(GrindSize.MEDIUM_FINE);
        recipe.setCoffeeAmount(27);
        recipe.setWaterAmount(350);
        recipe.setHeatAmount(95);
        recipe.setTotalDuration(165);
        recipe.setId("-8");
        defaultRecipes.add(recipe);

        // Default Recipe # 9
        recipe = new Recipe();
        recipe.setName("Vigilante's Kalita");
        recipe.setDefault(true);
        recipe.setCoffeeType(CoffeeType.KALITA_WAVE);
        recipe.setGrindSize(GrindSize.FINE);
        recipe.setCoffeeAmount(22);
        // 364 equals the 44 bloom plus the 320 pour of recipe "-9".
        recipe.setWaterAmount(364);
        recipe.setHeatAmount(94);
        recipe.setTotalDuration(210);
        recipe.setId("-9");
        defaultRecipes.add(recipe);

        // Default Recipe # 10
        recipe = new Recipe();
        recipe.setName("Kaldis's Kalita");
        recipe.setDefault(true);
        recipe.setCoffeeType(CoffeeType.KALITA_WAVE);
        recipe.setGrindSize(GrindSize.MEDIUM);
        recipe.setCoffeeAmount(24);
        recipe.setWaterAmount(350);
        recipe.setHeatAmount(91);
        recipe.setTotalDuration(180);
        // The last id, "-10", is also the last block tested in getDefaultRecipeSteps. A new recipe
        // needs both an entry here and a matching block there.
        recipe.setId("-10");
        defaultRecipes.add(recipe);


        // Always ten entries, in the order they were added.
        return defaultRecipes;
    }
}
