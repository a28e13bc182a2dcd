/*
 * Builds the built-in brewing recipes and their timed step lists in memory; nothing here reads
 * from or writes to storage. getDefaultRecipes returns the recipe headers, each tagged with a
 * negative string id, and getDefaultSteps turns one of those ids into its ordered list of
 * RecipeStep objects, so the two methods are linked only by matching id literals. Both methods
 * take an Activity solely to look up localized text through its resources. In every recipe shown,
 * the step durations add up to the header's total duration and the step amounts add up to its
 * water amount, so editing one side means editing the other.
 */
package app.recipe.defaults;

import android.app.Activity;

import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.entity.Recipe;
import com.pelbenor.zalrovan.entity.RecipeStep;
import com.pelbenor.zalrovan.util.CoffeeType;
import com.pelbenor.zalrovan.util.GrindSize;
import com.pelbenor.zalrovan.util.RecipeStepType;
import com.pelbenor.zalrovan.util.SubCoffeeType;

import java.util.ArrayList;
import java.util.List;

/**
 * Static holder with no state; every call builds fresh objects, so callers can change the returned
 * lists and entities without affecting later calls.
 */
public class DefaultRecipes {

    /**
     * Returns the steps for one built-in recipe id by matching it against the literals "-1" to
     * "-10" in a chain of branches. Each branch creates new RecipeStep objects, stamps them with
     * the same id, gives them sequence numbers 1 to n with no gaps, and appends them in that same
     * order, so list order and sequence order agree. Any other id, including null, falls through
     * every branch and yields an empty list rather than null.
     */
    public static List<RecipeStep> getDefaultSteps(Activity activity, String id){
        // Created before the branches so that an unmatched id still returns a usable empty list.
        List<RecipeStep> steps = new ArrayList<RecipeStep>();
        // The literal is the receiver of equals, so a null id compares false here instead of
        // throwing.
        if("-1".equals(id)){
            // default for Aeropress inverted
            RecipeStep pour = new RecipeStep();
            // Sequence is stored on the step as well as implied by list position; keeping the two
            // equal means sorting by sequence gives back the same order as the list.
            pour.setSequence(1);
            pour.setSlowly(true);
            pour.setRecipeId("-1");
            pour.setRecipeStepType(RecipeStepType.POUR_WATER);
            // For this recipe the durations are 15, 20, 25, 5, 5, 30 and 5, which sum to 105, the
            // total duration set on the header with id "-1" in getDefaultRecipes.
            pour.setDuration(15);
            // The two pour amounts, 150 here and 100 in step 7, add to 250, the water amount of
            // the "-1" header.
            pour.setAmount(150);
            steps.add(pour);
            RecipeStep stir = new RecipeStep();
            stir.setRecipeId("-1");
            stir.setRecipeStepType(RecipeStepType.STIR);
            // Description text comes from string resources, so it follows the device locale; the
            // lookup goes through the passed Activity, which must be non-null once a branch
            // reaches a line like this.
            stir.setDescription(activity.getResources().getString(R.string.defaultDesc_stirCoffeeEvenly));
            stir.setDuration(20);
            stir.setSequence(2);
            steps.add(stir);

            RecipeStep wait = new RecipeStep();
            wait.setRecipeId("-1");
            wait.setRecipeStepType(RecipeStepType.WAIT);
            wait.setDescription(activity.getResources().getString(R.string.defaultDesc_wait25Secs));
            wait.setDuration(25);
            wait.setSequence(3);
            steps.add(wait);

            // An INVERT step appears only in recipes whose header sets SubCoffeeType.INVERTED; the
            // ids "-1", "-3", "-4", "-5" and "-7" both invert here and are marked inverted there.
            RecipeStep invert = new RecipeStep();
            invert.setRecipeId("-1");
            invert.setRecipeStepType(RecipeStepType.INVERT);
            invert.setDescription(activity.getResources().getString(R.string.defaultDesc_placeCapAndInvert));
            invert.setDuration(5);
            invert.setSequence(4);
            steps.add(invert);

            RecipeStep swirl = new RecipeStep();
            swirl.setRecipeId("-1");
            swirl.setRecipeStepType(RecipeStepType.SWIRL);
            swirl.setDescription(activity.getResources().getString(R.string.defaultDesc_swirlAeropress));
            swirl.setDuration(5);
            swirl.setSequence(5);
            steps.add(swirl);

            RecipeStep press = new RecipeStep();
            press.setRecipeId("-1");
            press.setRecipeStepType(RecipeStepType.PRESS);
            press.setDescription(activity.getResources().getString(R.string.defaultDesc_pressPlunger));
            press.setDuration(30);
            press.setSequence(6);
            steps.add(press);

            RecipeStep pour2 = new RecipeStep();
            pour2.setSequence(7);
            // This final pour is not slow, unlike step 1; the slowly flag is chosen per step, and
            // the "-4" and "-5" branches leave it unset on their closing pours.
            pour2.setSlowly(false);
            pour2.setRecipeId("-1");
            pour2.setRecipeStepType(RecipeStepType.POUR_WATER);
            pour2.setDuration(5);
            pour2.setAmount(100);
            steps.add(pour2);
        } else if ("-2".equals(id)) {
            // Stump's Aeropress
            RecipeStep pour = new RecipeStep();
            // The single pour of 220 equals the "-2" header's water amount, and the durations 10,
            // 15, 5, 45 and 30 sum to that header's 105.
            pour.setSequence(1);
            pour.setSlowly(true);
            pour.setRecipeId("-2");
            pour.setRecipeStepType(RecipeStepType.POUR_WATER);
            pour.setDuration(10);
            pour.setAmount(220);
            steps.add(pour);

            RecipeStep stir = new RecipeStep();
            stir.setRecipeId("-2");
            stir.setRecipeStepType(RecipeStepType.STIR);
            // Reuses the same stir text resource as the "-1" branch; descriptions are shared
            // resource strings, not per-recipe text.
            stir.setDescription(activity.getResources().getString(R.string.defaultDesc_stirCoffeeEvenly));
            stir.setDuration(15);
            stir.setSequence(2);
            steps.add(stir);

            RecipeStep plunger = new RecipeStep();
            plunger.setRecipeId("-2");
            plunger.setRecipeStepType(RecipeStepType.PLACE_PLUNGER);
            plunger.setDescription(activity.getResources().getString(R.string.defaultDesc_placePlunger));
            plunger.setDuration(5);
            plunger.setSequence(3);
            steps.add(plunger);

            RecipeStep wait = new RecipeStep();
            wait.setRecipeId("-2");
            wait.setRecipeStepType(RecipeStepType.WAIT);
            wait.setDescription(activity.getResources().getString(R.string.defaultDesc_wait45secs));
            wait.setDuration(45);
            wait.setSequence(4);
            steps.add(wait);

            RecipeStep press = new RecipeStep();
            press.setRecipeId("-2");
            press.setRecipeStepType(RecipeStepType.PRESS);
            press.setDescription(activity.getResources().getString(R.string.defaultDesc_pressPlunger));
            press.setDuration(30);
            press.setSequence(5);
            steps.add(press);
        } else if("-3".equals(id)){
            // 2017 Winner
            RecipeStep pour = new RecipeStep();
            // Durations 10, 20, 5, 30, 5, 30 and 15 total 115, and pours 150 plus 200 total 350,
            // both matching the "-3" header.
            pour.setSequence(1);
            pour.setSlowly(false);
            pour.setRecipeId("-3");
            pour.setRecipeStepType(RecipeStepType.POUR_WATER);
            pour.setDuration(10);
            pour.setAmount(150);
            steps.add(pour);

            // Most steps in this branch leave the description unset; only the final pour receives
            // text, so a step can reach callers with no description.
            RecipeStep stir = new RecipeStep();
            stir.setRecipeId("-3");
            stir.setRecipeStepType(RecipeStepType.STIR);
            stir.setDuration(20);
            stir.setSequence(2);
            steps.add(stir);

            RecipeStep placeLid = new RecipeStep();
            placeLid.setRecipeId("-3");
            placeLid.setRecipeStepType(RecipeStepType.PLACE_LID);
            placeLid.setDuration(5);
            placeLid.setSequence(3);
            steps.add(placeLid);

            RecipeStep wait = new RecipeStep();
            wait.setRecipeId("-3");
            wait.setRecipeStepType(RecipeStepType.WAIT);
            wait.setDuration(30);
            wait.setSequence(4);
            steps.add(wait);

            RecipeStep invert = new RecipeStep();
            invert.setRecipeId("-3");
            invert.setRecipeStepType(RecipeStepType.INVERT);
            invert.setDuration(5);
            invert.setSequence(5);
            steps.add(invert);

            RecipeStep press = new RecipeStep();
            press.setRecipeId("-3");
            press.setRecipeStepType(RecipeStepType.PRESS);
            press.setDuration(30);
            press.setSequence(6);
            steps.add(press);

            RecipeStep pour2 = new RecipeStep();
            pour2.setRecipeId("-3");
            pour2.setSlowly(false);
            pour2.setRecipeStepType(RecipeStepType.POUR_WATER);
            pour2.setDuration(15);
            pour2.setAmount(200);
            pour2.setSequence(7);
            // The same pour-to-cup text is also used by the last pour of the "-5" and "-9"
            // branches.
            pour2.setDescription(activity.getResources().getString(R.string.defaultDesc_pourWaterToCup));
            steps.add(pour2);
        } else if("-4".equals(id)){
            // 2018 Winner
            RecipeStep pour = new RecipeStep();
            // Durations 30, 30, 5, 5, 25, 5 and 5 give 105, and pours 100, 60 and 40 give 200,
            // both matching the "-4" header, which getDefaultRecipes places first in its list.
            pour.setSequence(1);
            pour.setSlowly(true);
            pour.setRecipeId("-4");
            pour.setRecipeStepType(RecipeStepType.POUR_WATER);
            pour.setDuration(30);
            pour.setAmount(100);
            steps.add(pour);

            RecipeStep stir = new RecipeStep();
            stir.setRecipeId("-4");
            stir.setRecipeStepType(RecipeStepType.STIR);
            stir.setDuration(30);
            stir.setSequence(2);
            steps.add(stir);

            RecipeStep placeLid = new RecipeStep();
            placeLid.setRecipeId("-4");
            placeLid.setRecipeStepType(RecipeStepType.PLACE_LID);
            placeLid.setDuration(5);
            placeLid.setSequence(3);
            steps.add(placeLid);

            RecipeStep invert = new RecipeStep();
            invert.setRecipeId("-4");
            invert.setRecipeStepType(RecipeStepType.INVERT);
            invert.setDuration(5);
            invert.setSequence(4);
            steps.add(invert);

            RecipeStep press = new RecipeStep();
            press.setRecipeId("-4");
            press.setRecipeStepType(RecipeStepType.PRESS);
            press.setDuration(25);
            press.setSequence(5);
            steps.add(press);

            RecipeStep pour2 = new RecipeStep();
            pour2.setRecipeId("-4");
            // The slowly flag is never set on the two closing pours of this branch, so they keep
            // whatever value a new RecipeStep starts with.
            pour2.setRecipeStepType(RecipeStepType.POUR_WATER);
            pour2.setDuration(5);
            pour2.setAmount(60);
            pour2.setSequence(6);
            steps.add(pour2);

            RecipeStep pour3 = new RecipeStep();
            pour3.setRecipeId("-4");
            pour3.setRecipeStepType(RecipeStepType.POUR_WATER);
            pour3.setDuration(5);
            pour3.setAmount(40);
            pour3.setSequence(7);
            pour3.setDescription(activity.getResources().getString(R.string.pour40gRoomTempWater));
            steps.add(pour3);
        } else if("-5".equals(id)) {
            // 2018 Follow Up
            RecipeStep pour = new RecipeStep();
            // Durations 13, 15, 7, 5, 5, 25 and 5 sum to 75, and the three pours of 100, 70 and 50
            // sum to 220, matching the "-5" header.
            pour.setSequence(1);
            pour.setSlowly(true);
            pour.setRecipeId("-5");
            pour.setRecipeStepType(RecipeStepType.POUR_WATER);
            pour.setDuration(13);
            pour.setAmount(100);
            steps.add(pour);

            RecipeStep stir = new RecipeStep();
            stir.setRecipeId("-5");
            stir.setRecipeStepType(RecipeStepType.STIR);
            stir.setDuration(15);
            stir.setSequence(2);
            steps.add(stir);

            RecipeStep pour2 = new RecipeStep();
            pour2.setSequence(3);
            pour2.setSlowly(true);
            pour2.setRecipeId("-5");
            pour2.setRecipeStepType(RecipeStepType.POUR_WATER);
            pour2.setDuration(7);
            pour2.setAmount(70);
            steps.add(pour2);

            RecipeStep placeLid = new RecipeStep();
            placeLid.setRecipeId("-5");
            placeLid.setRecipeStepType(RecipeStepType.PLACE_LID);
            placeLid.setDuration(5);
            placeLid.setSequence(4);
            steps.add(placeLid);

            RecipeStep invert = new RecipeStep();
            invert.setRecipeId("-5");
            invert.setRecipeStepType(RecipeStepType.INVERT);
            invert.setDuration(5);
            invert.setSequence(5);
            steps.add(invert);

            RecipeStep press = new RecipeStep();
            press.setRecipeId("-5");
            press.setRecipeStepType(RecipeStepType.PRESS);
            press.setDuration(25);
            press.setSequence(6);
            steps.add(press);

            RecipeStep pour3 = new RecipeStep();
            pour3.setRecipeId("-5");
            pour3.setRecipeStepType(RecipeStepType.POUR_WATER);
            pour3.setDuration(5);
            pour3.setAmount(50);
            pour3.setSequence(7);
            pour3.setDescription(activity.getResources().getString(R.string.defaultDesc_pourWaterToCup));
            steps.add(pour3);
        } else if("-6".equals(id)) {
            // 2018 Belarus
            RecipeStep bloom = new RecipeStep();
            // This branch opens with a BLOOM step rather than POUR_WATER, yet its amount of 50
            // still counts toward the water total: 50 + 180 = 230, the "-6" header's water amount.
            // Durations 15, 5, 10, 15, 20, 5, 5 and 15 sum to 90.
            bloom.setSequence(1);
            bloom.setSlowly(false);
            bloom.setRecipeId("-6");
            bloom.setRecipeStepType(RecipeStepType.BLOOM);
            bloom.setDuration(15);
            bloom.setAmount(50);
            steps.add(bloom);

            RecipeStep stir = new RecipeStep();
            stir.setRecipeId("-6");
            stir.setRecipeStepType(RecipeStepType.STIR);
            stir.setDuration(5);
            stir.setSequence(2);
            steps.add(stir);

            RecipeStep wait = new RecipeStep();
            wait.setRecipeId("-6");
            wait.setRecipeStepType(RecipeStepType.WAIT);
            wait.setDuration(10);
            wait.setSequence(3);
            steps.add(wait);

            RecipeStep pour2 = new RecipeStep();
            pour2.setSequence(4);
            pour2.setSlowly(true);
            pour2.setRecipeId("-6");
            pour2.setRecipeStepType(RecipeStepType.POUR_WATER);
            pour2.setDuration(15);
            pour2.setAmount(180);
            steps.add(pour2);

            RecipeStep wait2 = new RecipeStep();
            wait2.setRecipeId("-6");
            wait2.setRecipeStepType(RecipeStepType.WAIT);
            wait2.setDuration(20);
            wait2.setSequence(5);
            steps.add(wait2);

            RecipeStep stir2 = new RecipeStep();
            stir2.setRecipeId("-6");
            stir2.setRecipeStepType(RecipeStepType.STIR);
            stir2.setDuration(5);
            stir2.setSequence(6);
            steps.add(stir2);

            RecipeStep place = new RecipeStep();
            place.setRecipeId("-6");
            // There is no INVERT step here and the "-6" header sets no subtype; the non-inverted
            // recipes use PLACE_PLUNGER, while the inverted "-3", "-4", "-5" and "-7" use
            // PLACE_LID instead.
            place.setRecipeStepType(RecipeStepType.PLACE_PLUNGER);
            place.setDuration(5);
            place.setSequence(7);
            steps.add(place);

            RecipeStep press2 = new RecipeStep();
            press2.setRecipeId("-6");
            press2.setRecipeStepType(RecipeStepType.PRESS);
            press2.setDescription(activity.getResources().getString(R.string.defaultDesc_pressUntilHissSound));
            press2.setDuration(15);
            press2.setSequence(8);
            steps.add(press2);
        } else if("-7".equals(id)){
            // 2015 Winner
            RecipeStep pour = new RecipeStep();
            // Durations 5, 15, 20, 15, 5, 5 and 30 sum to 95, and pours 60 plus 170 give 230,
            // matching the "-7" header. This branch and the "-8" branch set no descriptions, so
            // they never touch the Activity.
            pour.setSequence(1);
            pour.setSlowly(false);
            pour.setRecipeId("-7");
            pour.setRecipeStepType(RecipeStepType.POUR_WATER);
            pour.setDuration(5);
            pour.setAmount(60);
            steps.add(pour);

            RecipeStep swirl = new RecipeStep();
            swirl.setSequence(2);
            swirl.setRecipeId("-7");
            swirl.setRecipeStepType(RecipeStepType.SWIRL);
            swirl.setDuration(15);
            steps.add(swirl);

            RecipeStep wait = new RecipeStep();
            wait.setSequence(3);
            wait.setRecipeId("-7");
            wait.setRecipeStepType(RecipeStepType.WAIT);
            wait.setDuration(20);
            steps.add(wait);

            RecipeStep pour2 = new RecipeStep();
            pour2.setSequence(4);
            pour2.setSlowly(true);
            pour2.setRecipeId("-7");
            pour2.setRecipeStepType(RecipeStepType.POUR_WATER);
            pour2.setDuration(15);
            pour2.setAmount(170);
            steps.add(pour2);

            RecipeStep place = new RecipeStep();
            place.setSequence(5);
            place.setRecipeId("-7");
            place.setRecipeStepType(RecipeStepType.PLACE_LID);
            place.setDuration(5);
            steps.add(place);

            RecipeStep invert = new RecipeStep();
            invert.setSequence(6);
            invert.setRecipeId("-7");
            invert.setRecipeStepType(RecipeStepType.INVERT);
            invert.setDuration(5);
            steps.add(invert);

            RecipeStep press = new RecipeStep();
            press.setSequence(7);
            press.setRecipeId("-7");
            press.setRecipeStepType(RecipeStepType.PRESS);
            press.setDuration(30);
            steps.add(press);
        } else if("-8".equals(id)){
            // 2016 Follow UP
            RecipeStep pour1 = new RecipeStep();
            // Two slow pours of 40 and 190 give 230, and durations 10, 20, 35, 5 and 40 give 110,
            // matching the "-8" header.
            pour1.setSequence(1);
            pour1.setSlowly(true);
            pour1.setRecipeId("-8");
            pour1.setRecipeStepType(RecipeStepType.POUR_WATER);
            pour1.setDuration(10);
            pour1.setAmount(40);
            steps.add(pour1);

            RecipeStep wait1 = new RecipeStep();
            wait1.setSequence(2);
            wait1.setRecipeId("-8");
            wait1.setRecipeStepType(RecipeStepType.WAIT);
            wait1.setDuration(20);
            steps.add(wait1);

            RecipeStep pour2 = new RecipeStep();
            pour2.setSequence(3);
            pour2.setSlowly(true);
            pour2.setRecipeId("-8");
            pour2.setRecipeStepType(RecipeStepType.POUR_WATER);
            pour2.setDuration(35);
            pour2.setAmount(190);
            steps.add(pour2);

            RecipeStep place = new RecipeStep();
            place.setSequence(4);
            place.setRecipeId("-8");
            place.setRecipeStepType(RecipeStepType.PLACE_PLUNGER);
            place.setDuration(5);
            steps.add(place);

            RecipeStep press = new RecipeStep();
            press.setSequence(5);
            press.setRecipeId("-8");
            press.setRecipeStepType(RecipeStepType.PRESS);
            press.setDuration(40);
            steps.add(press);
        } else if("-9".equals(id)){
            // 2017 Follow Up
            RecipeStep pour1 = new RecipeStep();
            // Nine steps: durations 10, 6, 45, 10, 5, 4, 60, 10 and 10 sum to 160, and pours 75,
            // 75 and 150 sum to 300, matching the "-9" header.
            pour1.setSequence(1);
            pour1.setSlowly(true);
            pour1.setRecipeId("-9");
            pour1.setRecipeStepType(RecipeStepType.POUR_WATER);
            pour1.setDuration(10);
            pour1.setAmount(75);
            steps.add(pour1);

            RecipeStep stir1 = new RecipeStep();
            // The template is fetched once and reused for both stir steps in this branch.
            String stir1Desc = activity.getResources().getString(R.string.defaultDesc_stirXTimes);
            stir1.setRecipeId("-9");
            stir1.setRecipeStepType(RecipeStepType.STIR);
            stir1.setDuration(6);
            stir1.setSequence(2);
            // String.replace substitutes every literal "{0}" and returns a new string, leaving the
            // template untouched for reuse in step 5; the count written in, 6, is the same number
            // as this step's duration.
            stir1.setDescription(stir1Desc.replace("{0}", "6"));
            steps.add(stir1);

            RecipeStep wait1 = new RecipeStep();
            wait1.setSequence(3);
            wait1.setRecipeId("-9");
            wait1.setRecipeStepType(RecipeStepType.WAIT);
            wait1.setDuration(45);
            steps.add(wait1);

            RecipeStep pour2 = new RecipeStep();
            pour2.setSequence(4);
            pour2.setSlowly(true);
            pour2.setRecipeId("-9");
            pour2.setRecipeStepType(RecipeStepType.POUR_WATER);
            pour2.setDuration(10);
            pour2.setAmount(75);
            steps.add(pour2);

            RecipeStep stir2 = new RecipeStep();
            stir2.setRecipeId("-9");
            stir2.setRecipeStepType(RecipeStepType.STIR);
            stir2.setDuration(5);
            // Because the earlier replace did not modify stir1Desc, this call still finds the
            // placeholder and fills in 5, again equal to the step's duration.
            stir2.setDescription(stir1Desc.replace("{0}", "5"));
            stir2.setSequence(5);
            steps.add(stir2);

            RecipeStep place = new RecipeStep();
            place.setSequence(6);
            place.setRecipeId("-9");
            place.setRecipeStepType(RecipeStepType.PLACE_PLUNGER);
            place.setDuration(4);
            steps.add(place);

            RecipeStep wait2 = new RecipeStep();
            wait2.setSequence(7);
            wait2.setRecipeId("-9");
            wait2.setRecipeStepType(RecipeStepType.WAIT);
            wait2.setDuration(60);
            steps.add(wait2);

            RecipeStep press = new RecipeStep();
            press.setSequence(8);
            press.setRecipeId("-9");
            press.setRecipeStepType(RecipeStepType.PRESS);
            press.setDuration(10);
            steps.add(press);

            RecipeStep pour3 = new RecipeStep();
            pour3.setSequence(9);
            pour3.setSlowly(false);
            pour3.setRecipeId("-9");
            pour3.setRecipeStepType(RecipeStepType.POUR_WATER);
            pour3.setDuration(10);
            pour3.setDescription(activity.getResources().getString(R.string.defaultDesc_pourWaterToCup));
            pour3.setAmount(150);
            steps.add(pour3);
        } else if ("-10".equals(id)){
            // 2015 Follow Up
            RecipeStep pour1 = new RecipeStep();
            // Pours 60 and 200 total 260, and durations 10, 5, 25, 20, 5 and 55 total 120,
            // matching the "-10" header.
            pour1.setSequence(1);
            pour1.setSlowly(true);
            pour1.setRecipeId("-10");
            pour1.setRecipeStepType(RecipeStepType.POUR_WATER);
            pour1.setDuration(10);
            pour1.setAmount(60);
            steps.add(pour1);

            RecipeStep stir1 = new RecipeStep();
            // Same placeholder template as the "-9" branch; the variable is declared again because
            // each branch block has its own scope.
            String stir1Desc = activity.getResources().getString(R.string.defaultDesc_stirXTimes);
            stir1.setRecipeId("-10");
            stir1.setRecipeStepType(RecipeStepType.STIR);
            stir1.setDuration(5);
            stir1.setSequence(2);
            stir1.setDescription(stir1Desc.replace("{0}", "5"));
            steps.add(stir1);

            RecipeStep wait1 = new RecipeStep();
            wait1.setSequence(3);
            wait1.setRecipeId("-10");
            wait1.setRecipeStepType(RecipeStepType.WAIT);
            wait1.setDuration(25);
            steps.add(wait1);

            RecipeStep pour2 = new RecipeStep();
            pour2.setSequence(4);
            pour2.setSlowly(true);
            pour2.setRecipeId("-10");
            pour2.setRecipeStepType(RecipeStepType.POUR_WATER);
            pour2.setDuration(20);
            pour2.setAmount(200);
            steps.add(pour2);

            RecipeStep place = new RecipeStep();
            place.setSequence(5);
            place.setRecipeId("-10");
            place.setRecipeStepType(RecipeStepType.PLACE_PLUNGER);
            place.setDuration(5);
            steps.add(place);

            RecipeStep plunge = new RecipeStep();
            plunge.setSequence(6);
            plunge.setRecipeId("-10");
            plunge.setRecipeStepType(RecipeStepType.PRESS);
            plunge.setDuration(55);
            steps.add(plunge);
        }
        // A single return serves every branch, including the unmatched case with its empty list.
        return steps;
    }

    /**
     * Builds the ten built-in recipe headers, all flagged as default and all set to
     * CoffeeType.AEROPRESS, and returns them in a list order that differs from id order: "-4",
     * "-5", "-6", "-3", "-9", "-1", "-8", "-7", "-10", "-2". Each of these ids has a matching
     * branch in getDefaultSteps, which supplies the steps separately.
     */
    public static List<Recipe> getDefaultRecipes(Activity activity){
        List<Recipe> defaultRecipes = new ArrayList<Recipe>();
        // The variable names follow neither list position nor id; the id set on each object is
        // what links it to its steps.
        Recipe r0 = new Recipe();
        r0.setName("2018 Winner - Inverted");
        r0.setDefault(true);
        r0.setCoffeeType(CoffeeType.AEROPRESS);
        r0.setCoffeeAmount(35);
        r0.setGrindSize(GrindSize.COARSE);
        r0.setSubType(SubCoffeeType.INVERTED);
        r0.setWaterAmount(200);
        r0.setHeatAmount(85);
        r0.setTotalDuration(105);
        // The note joins two resource strings with ". " between them, so if the first string ends
        // with its own period the note shows two.
        r0.setNote(activity.getResources().getString(R.string.prepare40gRoomTempWater) + ". " +
                activity.getResources().getString(R.string.defaultDesc_usePaperFilter));
        // The id is a string literal that has to equal a branch literal in getDefaultSteps; an id
        // with no matching branch gets an empty step list.
        r0.setId("-4");
        defaultRecipes.add(r0);

        Recipe r5 = new Recipe();
        r5.setName("2018 Follow Up - Inverted");
        r5.setDefault(true);
        r5.setCoffeeType(CoffeeType.AEROPRESS);
        // Subtype is set only on headers whose steps include an INVERT step.
        r5.setSubType(SubCoffeeType.INVERTED);
        r5.setCoffeeAmount(30);
        r5.setGrindSize(GrindSize.COARSE);
        r5.setWaterAmount(220);
        r5.setHeatAmount(80);
        r5.setTotalDuration(75);
        r5.setNote(activity.getResources().getString(R.string.defaultDesc_rinsePaperCold));
        r5.setId("-5");
        defaultRecipes.add(r5);

        // This header sets no subtype, so the field keeps whatever a new Recipe holds; its "-6"
        // steps contain no INVERT.
        Recipe r6 = new Recipe();
        r6.setName("2018 - Belarus");
        r6.setDefault(true);
        r6.setCoffeeType(CoffeeType.AEROPRESS);
        r6.setCoffeeAmount(15);
        r6.setGrindSize(GrindSize.MEDIUM_COARSE);
        r6.setWaterAmount(230);
        r6.setHeatAmount(80);
        r6.setTotalDuration(90);
        r6.setNote(activity.getResources().getString(R.string.defaultDesc_use2PaperFilter));
        r6.setId("-6");
        defaultRecipes.add(r6);

        Recipe r3 = new Recipe();
        r3.setName("2017 Winner - Inverted");
        r3.setDefault(true);
        r3.setCoffeeType(CoffeeType.AEROPRESS);
        r3.setSubType(SubCoffeeType.INVERTED);
        r3.setCoffeeAmount(35);
        r3.setGrindSize(GrindSize.COARSE);
        r3.setWaterAmount(350);
        r3.setHeatAmount(84);
        r3.setNote(activity.getResources().getString(R.string.defaultDesc_usePaperFilter));
        r3.setTotalDuration(115);
        r3.setId("-3");
        defaultRecipes.add(r3);

        Recipe r10 = new Recipe();
        r10.setName("2017 Follow Up");
        r10.setDefault(true);
        r10.setCoffeeType(CoffeeType.AEROPRESS);
        r10.setCoffeeAmount(30);
        r10.setGrindSize(GrindSize.MEDIUM_FINE);
        r10.setWaterAmount(300);
        r10.setHeatAmount(86);
        r10.setNote(activity.getResources().getString(R.string.defaultDesc_usePaperAndMetalFilter));
        r10.setTotalDuration(160);
        r10.setId("-9");
        defaultRecipes.add(r10);

        Recipe r1 = new Recipe();
        r1.setName("WAC 2016 Aeropress - Inverted");
        r1.setDefault(true);
        r1.setCoffeeType(CoffeeType.AEROPRESS);
        r1.setCoffeeAmount(35);
        r1.setGrindSize(GrindSize.COARSE);
        r1.setHeatAmount(84);
        r1.setWaterAmount(250);
        r1.setTotalDuration(105);
        r1.setSubType(SubCoffeeType.INVERTED);
        r1.setId("-1");
        r1.setNote(activity.getResources().getString(R.string.defaultDesc_usePaperFilter));
        defaultRecipes.add(r1);

        // Neither this header nor the "-2" one sets a note, so the note can be absent on a default
        // recipe.
        Recipe r8 = new Recipe();
        r8.setName("2016 Follow up");
        r8.setDefault(true);
        r8.setCoffeeType(CoffeeType.AEROPRESS);
        r8.setCoffeeAmount(20);
        r8.setGrindSize(GrindSize.MEDIUM_COARSE);
        r8.setHeatAmount(82);
        r8.setWaterAmount(230);
        r8.setTotalDuration(110);
        r8.setId("-8");
        defaultRecipes.add(r8);

        Recipe r11 = new Recipe();
        r11.setName("2015 Winner - Inverted");
        r11.setDefault(true);
        r11.setCoffeeType(CoffeeType.AEROPRESS);
        r11.setSubType(SubCoffeeType.INVERTED);
        r11.setCoffeeAmount(20);
        r11.setGrindSize(GrindSize.MEDIUM_COARSE);
        r11.setHeatAmount(79);
        r11.setWaterAmount(230);
        r11.setTotalDuration(95);
        r11.setId("-7");
        r11.setNote(activity.getResources().getString(R.string.defaultDesc_usePaperFilter));
        defaultRecipes.add(r11);

        Recipe r12 = new Recipe();
        r12.setName("2015 Follow Up");
        r12.setDefault(true);
        r12.setCoffeeType(CoffeeType.AEROPRESS);
        // 17.5 is a double literal, so setCoffeeAmount accepts fractional amounts; every other
        // header passes a whole number.
        r12.setCoffeeAmount(17.5);
        r12.setGrindSize(GrindSize.MEDIUM);
        r12.setHeatAmount(85);
        r12.setWaterAmount(260);
        r12.setTotalDuration(120);
        r12.setId("-10");
        r12.setNote(activity.getResources().getString(R.string.defaultDesc_usePaperFilter));
        defaultRecipes.add(r12);

        Recipe r9 = new Recipe();
        r9.setName("Stump's Aeropress");
        r9.setDefault(true);
        r9.setCoffeeType(CoffeeType.AEROPRESS);
        r9.setCoffeeAmount(17);
        r9.setGrindSize(GrindSize.MEDIUM_FINE);
        r9.setWaterAmount(220);
        r9.setHeatAmount(90);
        r9.setTotalDuration(105);
        r9.setId("-2");
        defaultRecipes.add(r9);

        // A new ArrayList is built on each call, so callers may add to or reorder it without
        // affecting later calls.
        return defaultRecipes;
    }
}
