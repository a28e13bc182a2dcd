/*
 * Copies a Recipe's properties into local fields and back. readFromRecipe pulls each listed
 * property through the getters, and writeToRecipe pushes the same set back through the matching
 * setters. Both do nothing when the wrapped recipe is null. Calling writeToRecipe before
 * readFromRecipe writes Java defaults over the recipe (zero, false, null), with heatAmount written
 * as -1.
 */
package app.zalrovan.feature;

import com.pelbenor.zalrovan.entity.Recipe;
import com.pelbenor.zalrovan.util.CoffeeType;
import com.pelbenor.zalrovan.util.GrindSize;
import com.pelbenor.zalrovan.util.SubCoffeeType;

import java.util.List;

public class RecipeSnapshot {

    private Recipe recipe;
    private CoffeeType coffeeType;
    private String name;
    private double coffeeAmount;
    private double waterAmount;
    /**
     * Stays -1 until readFromRecipe runs; the other fields start at Java defaults.
     */
    private int heatAmount = -1;
    private String heatUnit;
    private GrindSize grindSize;
    private String note;
    private int totalDuration;
    private boolean isDefault;
    private String language;
    private SubCoffeeType subType;
    private boolean liked;
    private boolean favourite;
    private long likeCount;
    private boolean shared;
    private double rateAverage;
    private int brewCount;
    private double defaultWaterAmount;
    private double defaultCoffeeAmount;
    private List<String> hashTags;

    public RecipeSnapshot(Recipe recipe) {
        this.recipe = recipe;
    }

    /**
     * Overwrites every local field from the recipe, so any local edits made earlier are lost.
     */
    public void readFromRecipe() {
        // A null recipe leaves every field unchanged.
        if (recipe == null)
            return;
        coffeeType = recipe.getCoffeeType();
        name = recipe.getName();
        coffeeAmount = recipe.getCoffeeAmount();
        waterAmount = recipe.getWaterAmount();
        heatAmount = recipe.getHeatAmount();
        heatUnit = recipe.getHeatUnit();
        grindSize = recipe.getGrindSize();
        note = recipe.getNote();
        totalDuration = recipe.getTotalDuration();
        isDefault = recipe.isDefault();
        language = recipe.getLanguage();
        subType = recipe.getSubType();
        liked = recipe.isLiked();
        favourite = recipe.isFavourite();
        likeCount = recipe.getLikeCount();
        shared = recipe.isShared();
        rateAverage = recipe.getRateAverage();
        brewCount = recipe.getBrewCount();
        defaultWaterAmount = recipe.getDefaultWaterAmount();
        defaultCoffeeAmount = recipe.getDefaultCoffeeAmount();
        hashTags = recipe.getHashTags();
    }

    /**
     * Writes every field back, including ones that were never changed, so the recipe ends up
     * matching this snapshot exactly for the listed properties.
     */
    public void writeToRecipe() {
        if (recipe == null)
            return;
        recipe.setCoffeeType(coffeeType);
        recipe.setName(name);
        recipe.setCoffeeAmount(coffeeAmount);
        recipe.setWaterAmount(waterAmount);
        recipe.setHeatAmount(heatAmount);
        recipe.setHeatUnit(heatUnit);
        recipe.setGrindSize(grindSize);
        recipe.setNote(note);
        recipe.setTotalDuration(totalDuration);
        recipe.setDefault(isDefault);
        recipe.setLanguage(language);
        recipe.setSubType(subType);
        recipe.setLiked(liked);
        recipe.setFavourite(favourite);
        recipe.setLikeCount(likeCount);
        recipe.setShared(shared);
        recipe.setRateAverage(rateAverage);
        recipe.setBrewCount(brewCount);
        recipe.setDefaultWaterAmount(defaultWaterAmount);
        recipe.setDefaultCoffeeAmount(defaultCoffeeAmount);
        recipe.setHashTags(hashTags);
    }
}
