/*
 * Stores rating aggregates per recipe: a brew count, an average rating and a total rating count,
 * together with a coffee type. Every column is NOT NULL, and the setters do no arithmetic.
 */
package com.pelbenor.zalrovan.entity.sqlite;

import com.pelbenor.zalrovan.util.CoffeeType;
import com.j256.ormlite.field.DatabaseField;

public class RecipeRateStatus extends BaseSqlEntity {

    /**
     * A separate counter from totalRateCount; nothing here ties the two together.
     */
    @DatabaseField(canBeNull = false)
    private int brewCount;

    @DatabaseField(canBeNull = false)
    private CoffeeType coffeeType;

    /**
     * Only the average is stored. Combined with totalRateCount it lets a new rating be folded in:
     * an average of 4.0 over 3 ratings plus a 5 gives (4.0*3+5)/4 = 4.25.
     */
    @DatabaseField(canBeNull = false)
    private double rateAverage;

    @DatabaseField(canBeNull = false)
    private String recipeId;

    @DatabaseField(canBeNull = false)
    private int totalRateCount;

    public int getBrewCount() {
        return brewCount;
    }

    public CoffeeType getCoffeeType() {
        return coffeeType;
    }

    public double getRateAverage() {
        return rateAverage;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public int getTotalRateCount() {
        return totalRateCount;
    }

    public void setBrewCount(int brewCount) {
        this.brewCount = brewCount;
    }

    public void setCoffeeType(CoffeeType coffeeType) {
        this.coffeeType = coffeeType;
    }

    public void setRateAverage(double rateAverage) {
        this.rateAverage = rateAverage;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public void setTotalRateCount(int totalRateCount) {
        this.totalRateCount = totalRateCount;
    }
}
