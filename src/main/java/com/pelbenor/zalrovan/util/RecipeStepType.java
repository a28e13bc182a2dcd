/*
 * Enumerates the step kinds a recipe can contain, each with a default drawable and a string
 * resource id. getStepTypesByCoffeeType decides which kinds each brewing method offers. getIconId
 * lets a brewing method swap in a different drawable, which only FRENCH_PRESS does.
 * DELTER_PRESSING and DELTER_INVERT reuse the PRESS and INVERT drawables and texts but remain
 * separate constants, offered only for DELTER_PRESS.
 */
package com.pelbenor.zalrovan.util;

import androidx.annotation.Keep;

import com.pelbenor.zalrovan.R;

import java.util.ArrayList;
import java.util.List;

@Keep
public enum RecipeStepType {
    POUR_WATER(R.drawable.ic_pour_water_v2, R.string.pourWater), BLOOM(R.drawable.ic_bloom_v2, R.string.bloom), WAIT(R.drawable.ic_wait_v2, R.string.wait), PRESS(R.drawable.ic_press_v2, R.string.press), BREW(R.drawable.ic_brew_v2, R.string.brew), STIR(R.drawable.ic_stir_v2, R.string.stir), INVERT(R.drawable.ic_invert_v2, R.string.invert), SWIRL(R.drawable.ic_swirl_v2, R.string.swirl), PLACE_PLUNGER(R.drawable.ic_place_plunger_v2, R.string
            .placePlunger), REMOVE_PLUNGER(R.drawable.ic_remove_plunger_v2, R.string.removePlunger), PLACE_LID(R.drawable.ic_put_the_lid_v2, R
            .string.placeLid), PLACE_PRISMO(R.drawable.ic_prismo_v2, R.string.placePrismo), CUSTOM(R.drawable.ic_custom_step_v2, R.string.customStep),

    ADD_COFFEE(R.drawable.ic_add_coffee_v2, R.string.addCoffee), ADD_ICE(R.drawable.ic_add_ice_v2, R.string.addIce),

    //DeLtER SpEciFiC
    DELTER_PRESSING(R.drawable.ic_press_v2, R.string.press), DELTER_PULL_UP(R.drawable.ic_delter_pull_up_v2, R.string.pullPlunger), DELTER_INVERT(R.drawable.ic_invert_v2, R.string.invert), PLACE_HEAT_SILICONE(R.drawable.ic_delter_heat_silicone_v2, R.string
            .placeHeatSilicone);

    private final int iconId;
    private final int iconTextId;

    RecipeStepType(int iconId, int iconTextId) {
        this.iconId = iconId;
        this.iconTextId = iconTextId;
    }

    /**
     * Returns -1 to mean there is no French press drawable; only PRESS, PLACE_PLUNGER and
     * REMOVE_PLUNGER have one.
     */
    private int getFrenchPressIconId() {
        if (this == PRESS) return R.drawable.ic_press_french_style_v2;
        if (this == PLACE_PLUNGER) return R.drawable.ic_place_plunger_french_press_style_v2;
        if (this == REMOVE_PLUNGER) return R.drawable.ic_remove_plunger_frenchpress_v2;

        return -1;
    }

    /**
     * Each branch lists its kinds in display order, and CUSTOM is appended after every branch, so
     * the list is never empty. MOKA_POT gives ADD_COFFEE, POUR_WATER, BREW, CUSTOM, and a null
     * coffee type gives just CUSTOM. Each of the fifteen CoffeeType constants falls into exactly
     * one branch. ADD_ICE is offered only for CUSTOM. DELTER_PULL_UP and PLACE_HEAT_SILICONE are
     * offered only for DELTER_PRESS.
     */
    public static List<RecipeStepType> getStepTypesByCoffeeType(CoffeeType coffeeType) {
        List<RecipeStepType> recipeStepTypes = new ArrayList<>();
        // These seven methods share the five basic kinds and get no press, plunger or lid steps.
        if (coffeeType == CoffeeType.V60 || coffeeType == CoffeeType.CLEVER_DRIPPER || coffeeType == CoffeeType.KALITA_WAVE || coffeeType == CoffeeType.CHEMEX || coffeeType == CoffeeType.MELLITA || coffeeType == CoffeeType.BONAVITA || coffeeType == CoffeeType.BLUE_BOTTLE) {
            recipeStepTypes.add(POUR_WATER);
            recipeStepTypes.add(BLOOM);
            recipeStepTypes.add(WAIT);
            recipeStepTypes.add(SWIRL);
            recipeStepTypes.add(STIR);
        } else if (coffeeType == CoffeeType.AEROPRESS) {
            recipeStepTypes.add(POUR_WATER);
            recipeStepTypes.add(BLOOM);
            recipeStepTypes.add(WAIT);
            recipeStepTypes.add(SWIRL);
            recipeStepTypes.add(STIR);
            recipeStepTypes.add(PRESS);
            recipeStepTypes.add(INVERT);
            recipeStepTypes.add(PLACE_PLUNGER);
            recipeStepTypes.add(REMOVE_PLUNGER);
            recipeStepTypes.add(PLACE_LID);
            recipeStepTypes.add(PLACE_PRISMO);
        } else if (coffeeType == CoffeeType.FRENCH_PRESS) {
            recipeStepTypes.add(POUR_WATER);
            recipeStepTypes.add(BLOOM);
            recipeStepTypes.add(WAIT);
            recipeStepTypes.add(SWIRL);
            recipeStepTypes.add(STIR);
            recipeStepTypes.add(PRESS);
            recipeStepTypes.add(PLACE_PLUNGER);
            recipeStepTypes.add(REMOVE_PLUNGER);
        } else if (coffeeType == CoffeeType.MOKA_POT) {
            recipeStepTypes.add(ADD_COFFEE);
            recipeStepTypes.add(POUR_WATER);
            recipeStepTypes.add(BREW);
        } else if (coffeeType == CoffeeType.TURKISH_COFFEE || coffeeType == CoffeeType.PERCOLATOR || coffeeType == CoffeeType.SYPHON_COFFEE) {
            recipeStepTypes.add(ADD_COFFEE);
            recipeStepTypes.add(POUR_WATER);
            recipeStepTypes.add(WAIT);
            recipeStepTypes.add(STIR);
            recipeStepTypes.add(SWIRL);
            recipeStepTypes.add(BREW);
        } else if (coffeeType == CoffeeType.DELTER_PRESS) {
            recipeStepTypes.add(ADD_COFFEE);
            recipeStepTypes.add(POUR_WATER);
            recipeStepTypes.add(WAIT);
            recipeStepTypes.add(DELTER_PRESSING);
            recipeStepTypes.add(DELTER_INVERT);
            recipeStepTypes.add(DELTER_PULL_UP);
            recipeStepTypes.add(SWIRL);
            recipeStepTypes.add(PLACE_PLUNGER);
            recipeStepTypes.add(REMOVE_PLUNGER);
            recipeStepTypes.add(PLACE_LID);
            recipeStepTypes.add(PLACE_HEAT_SILICONE);
        } else if (coffeeType == CoffeeType.CUSTOM) {
            recipeStepTypes.add(ADD_COFFEE);
            recipeStepTypes.add(ADD_ICE);
            recipeStepTypes.add(POUR_WATER);
            recipeStepTypes.add(BLOOM);
            recipeStepTypes.add(WAIT);
            recipeStepTypes.add(SWIRL);
            recipeStepTypes.add(STIR);
            recipeStepTypes.add(PRESS);
            recipeStepTypes.add(INVERT);
            recipeStepTypes.add(PLACE_PLUNGER);
            recipeStepTypes.add(REMOVE_PLUNGER);
            recipeStepTypes.add(PLACE_LID);
            recipeStepTypes.add(PLACE_PRISMO);
            recipeStepTypes.add(BREW);
        }

        recipeStepTypes.add(CUSTOM);
        return recipeStepTypes;
    }

    /**
     * Gives -1 for every method except FRENCH_PRESS, and even for FRENCH_PRESS gives -1 unless
     * this step has a French press drawable.
     */
    public int getAlternativeIconId(CoffeeType coffeeType) {
        if (coffeeType == CoffeeType.FRENCH_PRESS)
            return this.getFrenchPressIconId();
        return -1;
    }

    /**
     * Falls back to the default drawable whenever the alternative is -1: PRESS with FRENCH_PRESS
     * gets ic_press_french_style_v2, while PRESS with AEROPRESS gets ic_press_v2.
     */
    public int getIconId(CoffeeType coffeeType) {
        int alternativeIconId = this.getAlternativeIconId(coffeeType);
        return alternativeIconId != -1 ? alternativeIconId : this.iconId;
    }

    public int getIconTextId() {
        return this.iconTextId;
    }
}
