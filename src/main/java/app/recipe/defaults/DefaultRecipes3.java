/*
 * Builds the built-in brew recipes and, for each of them, its ordered list of timed steps.
 * getDefaultRecipes creates ten V60 Recipe objects with ids "-1" to "-10", and
 * getDefaultRecipeSteps takes one of those id strings and returns the matching steps. The id
 * string is the only link between the two methods, so a recipe added to one needs a matching id in
 * the other. Neither method keeps state between calls: each call builds new objects and resolves
 * its display text through the given Activity. For every id, the pour amounts add up to that
 * recipe's water amount and the step durations add up to its total duration.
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
 * Holds only static factory methods and has no fields, so both methods can be called in any order
 * and as often as needed.
 */
public class DefaultRecipes3 {

    /**
     * Returns the steps for one built-in recipe id, in the order they run, each one numbered from
     * 1 by its sequence. It matches the id against the fixed strings "-1" to "-10". Any other
     * value gives an empty list. Because equals is called on the literal, a null id also falls
     * through to the empty list and does not throw. The activity is only used to look up localized
     * descriptions, so it must be non-null whenever the id matches a branch.
     */
    public static List<RecipeStep> getDefaultRecipeSteps(Activity activity, String recipeId) {
        // A new list on every call, so the caller may change it without affecting later calls.
        List<RecipeStep> recipeSteps = new ArrayList<>();

        // Each branch has the same shape: a local sequence counter, then one new RecipeStep per
        // step, filled by setters and appended in running order.
        if ("-1".equals(recipeId)) {

            // The counter is declared again in each branch, so numbering always restarts at 1 for
            // every recipe. Each sequence++ hands out the current value and then raises it by one,
            // giving 1, 2, 3 and so on.
            Integer sequence = 1;

            RecipeStep recipeStep = new RecipeStep();
            // setSequence is called exactly once per step, but its position among the setters
            // varies from step to step. Reordering the setters is harmless as long as each step
            // still gets one sequence++.
            recipeStep.setSequence(sequence++);
            recipeStep.setSlowly(true);
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            recipeStep.setDescription(activity.getString(R.string.defaultDesc_wet10secs));
            recipeStep.setDuration(10);
            // Amounts are the water for this step alone, not a running total. Here 66 plus the
            // later 294 gives 360, the water amount of recipe "-1".
            recipeStep.setAmount(66);
            recipeSteps.add(recipeStep);

            // The variable is pointed at a new object before any setter runs. Reusing the previous
            // instance would change a step that is already in the list.
            recipeStep = new RecipeStep();
            recipeStep.setRecipeId(recipeId);
            // STIR, SWIRL and WAIT steps here set no amount and never call setSlowly, so those
            // fields keep whatever default RecipeStep gives them.
            recipeStep.setRecipeStepType(RecipeStepType.STIR);
            recipeStep.setDescription(activity.getString(R.string.defaultDesc_stir3Times));
            recipeStep.setDuration(5);
            recipeStep.setSequence(sequence++);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.WAIT);
            recipeStep.setDuration(30);
            recipeStep.setDescription(activity.getString(R.string.defaultDesc_waitCoffeeSettle));
            recipeStep.setSequence(sequence++);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            recipeStep.setDuration(60);
            recipeStep.setDescription(activity.getString(R.string.defaultDesc_pourWaterEvenly));
            recipeStep.setSlowly(true);
            // The second pour, 294, completes the 360 total: 66 + 294 = 360.
            recipeStep.setAmount(294);
            recipeStep.setSequence(sequence++);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.SWIRL);
            recipeStep.setDescription(activity.getString(R.string.defaultDesc_swirlOrShakeFewSecs));
            recipeStep.setDuration(5);
            recipeStep.setSequence(sequence++);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.WAIT);
            recipeStep.setDescription(activity.getString(R.string.defaultDesc_waitFinish));
            // Durations for "-1" are 10 + 5 + 30 + 60 + 5 + 70 = 180, equal to the total duration
            // set for "-1" in getDefaultRecipes.
            recipeStep.setDuration(70);
            recipeStep.setSequence(sequence++);
            recipeSteps.add(recipeStep);

        } else if ("-2".equals(recipeId)) {

            // Recipe "-2" opens with a BLOOM step rather than a plain pour. Its slowly flag is set
            // to false, unlike the pours that follow.
            Integer sequence = 1;

            RecipeStep recipeStep = new RecipeStep();
            recipeStep.setSequence(sequence++);
            recipeStep.setSlowly(false);
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.BLOOM);
            recipeStep.setDescription(activity.getString(R.string.defaultDesc_pourWaterAndBloom));
            recipeStep.setDuration(40);
            recipeStep.setAmount(60);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            recipeStep.setDescription(activity.getString(R.string.defaultDesc_pourWaterTo150));
            recipeStep.setDuration(15);
            recipeStep.setSlowly(true);
            // 90 added to the 60 from the bloom brings the poured total to 150.
            recipeStep.setAmount(90);
            recipeStep.setSequence(sequence++);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.WAIT);
            recipeStep.setDescription(activity.getString(R.string.defaultDesc_waitWaterSettle));
            recipeStep.setDuration(10);
            recipeStep.setSequence(sequence++);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            recipeStep.setDescription(activity.getString(R.string.defaultDesc_tryWaterLevelConsistent));
            recipeStep.setDuration(75);
            recipeStep.setSlowly(true);
            // The final pour adds 350, so the pours total 60 + 90 + 350 = 500, the water amount of
            // "-2".
            recipeStep.setAmount(350);
            recipeStep.setSequence(sequence++);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.STIR);
            recipeStep.setDescription(activity.getString(R.string.defaultDesc_stirAFewTimes));
            recipeStep.setDuration(10);
            recipeStep.setSequence(sequence++);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.WAIT);
            recipeStep.setDescription(activity.getString(R.string.defaultDesc_waitFinish));
            // Durations are 40 + 15 + 10 + 75 + 10 + 30 = 180, the total duration of "-2".
            recipeStep.setDuration(30);
            recipeStep.setSequence(sequence++);
            recipeSteps.add(recipeStep);

        } else if ("-3".equals(recipeId)) {

            Integer sequence = 1;

            // Recipe "-3": bloom of 40, then pours of 150 and 110, giving 300 in total.
            RecipeStep recipeStep = new RecipeStep();
            recipeStep.setSequence(sequence++);
            recipeStep.setSlowly(false);
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.BLOOM);
            recipeStep.setDescription(activity.getString(R.string.defaultDesc_pourWaterAndBloom));
            recipeStep.setDuration(30);
            recipeStep.setAmount(40);
            recipeSteps.add(recipeStep);

            // This pour never calls setDescription, so its text is whatever RecipeStep holds by
            // default. Code that shows descriptions has to cope with that value.
            recipeStep = new RecipeStep();
            recipeStep.setSequence(sequence++);
            recipeStep.setSlowly(true);
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            recipeStep.setDuration(45);
            recipeStep.setAmount(150);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.WAIT);
            recipeStep.setDescription(activity.getString(R.string.defaultDesc_waitWaterSettle));
            recipeStep.setDuration(10);
            recipeStep.setSequence(sequence++);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setSequence(sequence++);
            recipeStep.setSlowly(true);
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            recipeStep.setDuration(45);
            // Pours total 40 + 150 + 110 = 300, the water amount of "-3".
            recipeStep.setAmount(110);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.WAIT);
            recipeStep.setDescription(activity.getString(R.string.defaultDesc_waitFinish));
            // Durations are 30 + 45 + 10 + 45 + 30 = 160, the total duration of "-3".
            recipeStep.setDuration(30);
            recipeStep.setSequence(sequence++);
            recipeSteps.add(recipeStep);

        } else if ("-4".equals(recipeId)) {

            Integer sequence = 1;

            // Recipe "-4" has three additions of water, 25, 85 and 90, which add up to its 200
            // water amount.
            RecipeStep recipeStep = new RecipeStep();
            recipeStep.setSequence(sequence++);
            recipeStep.setSlowly(false);
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.BLOOM);
            recipeStep.setDescription(activity.getString(R.string.defaultDesc_pourWaterToHoleAndBloom));
            recipeStep.setDuration(30);
            recipeStep.setAmount(25);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setSequence(sequence++);
            recipeStep.setSlowly(true);
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            recipeStep.setDuration(30);
            recipeStep.setAmount(85);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setSequence(sequence++);
            recipeStep.setSlowly(true);
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            recipeStep.setDuration(30);
            recipeStep.setAmount(90);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.WAIT);
            recipeStep.setDescription(activity.getString(R.string.defaultDesc_waitFinish));
            // The wait closes the sequence: 30 + 30 + 30 + 30 = 120 seconds, the total duration of
            // "-4".
            recipeStep.setDuration(30);
            recipeStep.setSequence(sequence++);
            recipeSteps.add(recipeStep);

        } else if ("-5".equals(recipeId)) {

            // Recipe "-5" repeats one pattern five times: a 60 pour over 10 then a wait of 20. The
            // final wait is 30 instead and is the only step with a description.
            Integer sequence = 1;

            RecipeStep recipeStep = new RecipeStep();
            recipeStep.setSequence(sequence++);
            recipeStep.setSlowly(true);
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            recipeStep.setDuration(10);
            recipeStep.setAmount(60);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.WAIT);
            // Waits in this recipe set only type, duration and sequence.
            recipeStep.setDuration(20);
            recipeStep.setSequence(sequence++);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setSequence(sequence++);
            recipeStep.setSlowly(true);
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            recipeStep.setDuration(10);
            recipeStep.setAmount(60);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.WAIT);
            recipeStep.setDuration(20);
            recipeStep.setSequence(sequence++);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setSequence(sequence++);
            recipeStep.setSlowly(true);
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            recipeStep.setDuration(10);
            recipeStep.setAmount(60);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.WAIT);
            recipeStep.setDuration(20);
            recipeStep.setSequence(sequence++);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setSequence(sequence++);
            recipeStep.setSlowly(true);
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            recipeStep.setDuration(10);
            recipeStep.setAmount(60);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.WAIT);
            recipeStep.setDuration(20);
            recipeStep.setSequence(sequence++);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setSequence(sequence++);
            recipeStep.setSlowly(true);
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            recipeStep.setDuration(10);
            // The fifth 60 pour brings the total to 5 × 60 = 300, the water amount of "-5".
            recipeStep.setAmount(60);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.WAIT);
            // Durations are four rounds of 10 + 20 = 120, plus 10 + 30 for the last round = 160,
            // the total duration of "-5".
            recipeStep.setDuration(30);
            recipeStep.setSequence(sequence++);
            recipeStep.setDescription(activity.getString(R.string.defaultDesc_waitFinish));
            recipeSteps.add(recipeStep);

        } else if ("-6".equals(recipeId)) {

            Integer sequence = 1;

            // Recipe "-6" opens with a bloom of 50 over 45. It then runs four short pours of 70,
            // 60, 60 and 60, each followed by a wait.
            RecipeStep recipeStep = new RecipeStep();
            recipeStep.setSequence(sequence++);
            recipeStep.setSlowly(false);
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.BLOOM);
            recipeStep.setDescription(activity.getString(R.string.defaultDesc_pourWaterAndBloom));
            recipeStep.setDuration(45);
            recipeStep.setAmount(50);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setSequence(sequence++);
            recipeStep.setSlowly(true);
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            // Only the bloom of "-6" has a description. Its pours and the waits between them call
            // no setDescription.
            recipeStep.setDuration(7);
            recipeStep.setAmount(70);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.WAIT);
            recipeStep.setDuration(38);
            recipeStep.setSequence(sequence++);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setSequence(sequence++);
            recipeStep.setSlowly(true);
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            recipeStep.setDuration(5);
            recipeStep.setAmount(60);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.WAIT);
            recipeStep.setDuration(35);
            recipeStep.setSequence(sequence++);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setSequence(sequence++);
            recipeStep.setSlowly(true);
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            recipeStep.setDuration(5);
            recipeStep.setAmount(60);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.WAIT);
            recipeStep.setDuration(30);
            recipeStep.setSequence(sequence++);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setSequence(sequence++);
            recipeStep.setSlowly(true);
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            recipeStep.setDuration(5);
            // Pours total 50 + 70 + 60 + 60 + 60 = 300, the water amount of "-6".
            recipeStep.setAmount(60);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.WAIT);
            // Durations are 45 + 7 + 38 + 5 + 35 + 5 + 30 + 5 + 25 = 195, the total duration of
            // "-6".
            recipeStep.setDuration(25);
            recipeStep.setSequence(sequence++);
            recipeStep.setDescription(activity.getString(R.string.defaultDesc_waitFinish));
            recipeSteps.add(recipeStep);

        } else if ("-7".equals(recipeId)) {

            Integer sequence = 1;

            // Recipe "-7" gives its first step the POUR_WATER type while using the bloom
            // description. Code that branches on the step type handles it as a pour.
            RecipeStep recipeStep = new RecipeStep();
            recipeStep.setSequence(sequence++);
            recipeStep.setSlowly(true);
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            recipeStep.setDescription(activity.getString(R.string.defaultDesc_pourWaterAndBloom));
            recipeStep.setDuration(10);
            recipeStep.setAmount(50);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setRecipeId(recipeId);
            // A STIR step with only type, duration and sequence. It has no description and no
            // amount.
            recipeStep.setRecipeStepType(RecipeStepType.STIR);
            recipeStep.setDuration(10);
            recipeStep.setSequence(sequence++);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.WAIT);
            recipeStep.setDuration(10);
            recipeStep.setSequence(sequence++);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setSequence(sequence++);
            recipeStep.setSlowly(true);
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            recipeStep.setDuration(10);
            recipeStep.setAmount(50);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.WAIT);
            recipeStep.setDuration(20);
            recipeStep.setSequence(sequence++);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setSequence(sequence++);
            recipeStep.setSlowly(true);
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            recipeStep.setDuration(20);
            // Pours total 50 + 50 + 100 = 200, the water amount of "-7".
            recipeStep.setAmount(100);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.WAIT);
            // Durations are 10 + 10 + 10 + 10 + 20 + 20 + 65 = 145, the total duration of "-7".
            recipeStep.setDuration(65);
            recipeStep.setSequence(sequence++);
            recipeStep.setDescription(activity.getString(R.string.defaultDesc_waitFinish));
            recipeSteps.add(recipeStep);

        } else if ("-8".equals(recipeId)) {

            Integer sequence = 1;

            RecipeStep recipeStep = new RecipeStep();
            recipeStep.setSequence(sequence++);
            // Unlike the earlier blooms, recipe "-8" sets slowly to true on its bloom step.
            recipeStep.setSlowly(true);
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.BLOOM);
            recipeStep.setDescription(activity.getString(R.string.defaultDesc_pourWaterAndBloom));
            recipeStep.setDuration(30);
            recipeStep.setAmount(52);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setSequence(sequence++);
            recipeStep.setSlowly(true);
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            recipeStep.setDuration(90);
            recipeStep.setDescription(activity.getString(R.string.defaultDesc_pourWaterEvenly));
            // Bloom 52 plus this single long pour of 348 gives 400, the water amount of "-8".
            recipeStep.setAmount(348);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.STIR);
            recipeStep.setDuration(5);
            // The resource text is expected to hold the placeholder {0}. String.replace swaps
            // every occurrence for 4, and leaves the text unchanged if the placeholder is absent.
            recipeStep.setDescription(activity.getString(R.string.defaultDesc_stirXTimes).replace("{0}", "4"));
            recipeStep.setSequence(sequence++);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.WAIT);
            // Durations are 30 + 90 + 5 + 55 = 180, the total duration of "-8".
            recipeStep.setDuration(55);
            recipeStep.setSequence(sequence++);
            recipeStep.setDescription(activity.getString(R.string.defaultDesc_waitFinish));
            recipeSteps.add(recipeStep);

        } else if ("-9".equals(recipeId)) {

            Integer sequence = 1;

            // Recipe "-9": bloom 50, pour 50, stir, short wait, pour 150, swirl, then the final
            // wait.
            RecipeStep recipeStep = new RecipeStep();
            recipeStep.setSequence(sequence++);
            recipeStep.setSlowly(true);
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.BLOOM);
            recipeStep.setDescription(activity.getString(R.string.defaultDesc_pourWaterAndBloom));
            recipeStep.setDuration(30);
            recipeStep.setAmount(50);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setSequence(sequence++);
            recipeStep.setSlowly(true);
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            recipeStep.setDuration(7);
            recipeStep.setDescription(activity.getString(R.string.defaultDesc_pourWaterEvenly));
            recipeStep.setAmount(50);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.STIR);
            recipeStep.setDuration(8);
            recipeStep.setSequence(sequence++);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.WAIT);
            recipeStep.setDuration(5);
            recipeStep.setSequence(sequence++);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setSequence(sequence++);
            recipeStep.setSlowly(true);
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            recipeStep.setDuration(30);
            recipeStep.setDescription(activity.getString(R.string.defaultDesc_pourWaterEvenly));
            // Pours total 50 + 50 + 150 = 250, the water amount of "-9".
            recipeStep.setAmount(150);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.SWIRL);
            recipeStep.setDuration(10);
            recipeStep.setSequence(sequence++);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.WAIT);
            // Durations are 30 + 7 + 8 + 5 + 30 + 10 + 30 = 120, the total duration of "-9".
            recipeStep.setDuration(30);
            recipeStep.setSequence(sequence++);
            recipeStep.setDescription(activity.getString(R.string.defaultDesc_waitFinish));
            recipeSteps.add(recipeStep);

        } else if ("-10".equals(recipeId)) {

            Integer sequence = 1;

            // Recipe "-10" is the shortest list: bloom, one main pour and the final wait.
            RecipeStep recipeStep = new RecipeStep();
            recipeStep.setSequence(sequence++);
            recipeStep.setSlowly(true);
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.BLOOM);
            recipeStep.setDescription(activity.getString(R.string.defaultDesc_pourWaterAndBloom));
            recipeStep.setDuration(30);
            recipeStep.setAmount(30);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setSequence(sequence++);
            recipeStep.setSlowly(true);
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.POUR_WATER);
            recipeStep.setDuration(60);
            recipeStep.setDescription(activity.getString(R.string.defaultDesc_pourWaterEvenly));
            // 30 + 210 = 240, the water amount of "-10".
            recipeStep.setAmount(210);
            recipeSteps.add(recipeStep);

            recipeStep = new RecipeStep();
            recipeStep.setRecipeId(recipeId);
            recipeStep.setRecipeStepType(RecipeStepType.WAIT);
            // Durations are 30 + 60 + 60 = 150, the total duration of "-10".
            recipeStep.setDuration(60);
            recipeStep.setSequence(sequence++);
            recipeStep.setDescription(activity.getString(R.string.defaultDesc_waitFinish));
            recipeSteps.add(recipeStep);

        }

        // For ids that match no branch, including null, this is the empty list created at the top.
        return recipeSteps;
    }

    /**
     * Returns the ten built-in recipes in id order "-1" to "-10", all with setDefault(true) and
     * CoffeeType.V60. Names are fixed literals and are not localized. Only the notes go through
     * activity.getString, so the activity must be non-null. Each recipe's water amount and total
     * duration match the pour amounts and step durations that getDefaultRecipeSteps builds for the
     * same id.
     */
    public static List<Recipe> getDefaultRecipes(Activity activity) {
        List<Recipe> recipeList = new ArrayList<>();
        // One variable is reused for every entry. Each block assigns a new Recipe before setting
        // fields, so entries already in the list are not changed.
        Recipe recipe;

        recipe = new Recipe();
        recipe.setName("Rao's V60");
        recipe.setDefault(true);
        recipe.setCoffeeType(CoffeeType.V60);
        recipe.setCoffeeAmount(22.0);
        // 360 must stay equal to the pours of steps "-1" (66 + 294). Change both together.
        recipe.setWaterAmount(360.0);
        recipe.setHeatAmount(94);
        recipe.setGrindSize(GrindSize.MEDIUM_FINE);
        // Must equal the summed step durations of "-1", which come to 180.
        recipe.setTotalDuration(180);
        // The id is the key getDefaultRecipeSteps matches on. A value with no branch there gives
        // this recipe an empty step list.
        recipe.setId("-1");
        recipeList.add(recipe);

        recipe = new Recipe();
        recipe.setName("Park's V60");
        recipe.setDefault(true);
        recipe.setCoffeeType(CoffeeType.V60);
        recipe.setCoffeeAmount(30.0);
        // Matches the 60 + 90 + 350 poured in steps "-2".
        recipe.setWaterAmount(500.0);
        recipe.setHeatAmount(93);
        recipe.setGrindSize(GrindSize.MEDIUM_FINE);
        recipe.setTotalDuration(180);
        recipe.setId("-2");
        recipeList.add(recipe);

        recipe = new Recipe();
        recipe.setName("Velod's V60");
        recipe.setDefault(true);
        recipe.setCoffeeType(CoffeeType.V60);
        recipe.setCoffeeAmount(20.0);
        recipe.setWaterAmount(300.0);
        recipe.setHeatAmount(94);
        recipe.setGrindSize(GrindSize.MEDIUM);
        recipe.setTotalDuration(160);
        // Notes are set only on some recipes ("-3", "-4", "-5" and "-8"). Others keep Recipe's
        // default note.
        recipe.setNote(activity.getString(R.string.createAHoleInTheMiddle));
        recipe.setId("-3");
        recipeList.add(recipe);

        recipe = new Recipe();
        recipe.setName("Kurasu's V60");
        recipe.setDefault(true);
        recipe.setCoffeeType(CoffeeType.V60);
        recipe.setCoffeeAmount(12.0);
        // Matches steps "-4": 25 + 85 + 90 = 200.
        recipe.setWaterAmount(200.0);
        recipe.setHeatAmount(92);
        recipe.setGrindSize(GrindSize.MEDIUM_FINE);
        recipe.setTotalDuration(120);
        recipe.setNote(activity.getString(R.string.createAHoleInTheMiddle));
        recipe.setId("-4");
        recipeList.add(recipe);

        recipe = new Recipe();
        recipe.setName("Ona's V60");
        recipe.setDefault(true);
        recipe.setCoffeeType(CoffeeType.V60);
        recipe.setCoffeeAmount(20.0);
        recipe.setWaterAmount(300.0);
        recipe.setHeatAmount(93);
        recipe.setGrindSize(GrindSize.MEDIUM);
        recipe.setTotalDuration(160);
        // The note text is looked up from the resources, so it follows the device language, unlike
        // the name.
        recipe.setNote(activity.getString(R.string.defaultDesc_pourWaterAndWait5Times));
        recipe.setId("-5");
        recipeList.add(recipe);

        recipe = new Recipe();
        recipe.setName("Kasuya's V60");
        recipe.setDefault(true);
        recipe.setCoffeeType(CoffeeType.V60);
        recipe.setCoffeeAmount(20.0);
        recipe.setWaterAmount(300.0);
        recipe.setHeatAmount(94);
        recipe.setGrindSize(GrindSize.COARSE);
        // 195 matches the nine step durations of "-6".
        recipe.setTotalDuration(195);
        recipe.setId("-6");
        recipeList.add(recipe);

        recipe = new Recipe();
        recipe.setName("Chan's V60");
        recipe.setDefault(true);
        recipe.setCoffeeType(CoffeeType.V60);
        recipe.setCoffeeAmount(12.0);
        recipe.setWaterAmount(200.0);
        recipe.setHeatAmount(97);
        recipe.setGrindSize(GrindSize.MEDIUM_FINE);
        // 145 matches the seven step durations of "-7".
        recipe.setTotalDuration(145);
        recipe.setId("-7");
        recipeList.add(recipe);

        recipe = new Recipe();
        recipe.setName("Misto's V60");
        recipe.setDefault(true);
        recipe.setCoffeeType(CoffeeType.V60);
        recipe.setCoffeeAmount(26.0);
        // Matches the bloom of 52 and the pour of 348 in steps "-8".
        recipe.setWaterAmount(400.0);
        recipe.setHeatAmount(97);
        recipe.setGrindSize(GrindSize.MEDIUM_FINE);
        recipe.setTotalDuration(180);
        recipe.setNote(activity.getString(R.string.createAHoleInTheMiddle));
        recipe.setId("-8");
        recipeList.add(recipe);

        recipe = new Recipe();
        recipe.setName("Origin's V60");
        recipe.setDefault(true);
        recipe.setCoffeeType(CoffeeType.V60);
        recipe.setCoffeeAmount(15.0);
        recipe.setWaterAmount(250.0);
        recipe.setHeatAmount(94);
        recipe.setGrindSize(GrindSize.MEDIUM);
        // 120 matches the step durations of "-9".
        recipe.setTotalDuration(120);
        recipe.setId("-9");
        recipeList.add(recipe);

        recipe = new Recipe();
        recipe.setName("Alternative V60");
        recipe.setDefault(true);
        recipe.setCoffeeType(CoffeeType.V60);
        recipe.setCoffeeAmount(15.0);
        // Matches steps "-10": 30 + 210 = 240.
        recipe.setWaterAmount(240.0);
        recipe.setHeatAmount(95);
        recipe.setGrindSize(GrindSize.MEDIUM_COARSE);
        recipe.setTotalDuration(150);
        recipe.setId("-10");
        recipeList.add(recipe);

        // The list order follows the insertion order above, from "-1" through "-10".
        return recipeList;
    }

}
