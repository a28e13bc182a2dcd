/*
 * Stores an amount per coffee type, optionally narrowed by recipe id and sub type. Only amount and
 * coffeeType are NOT NULL, so a row may leave recipeId and subCoffeeType empty.
 */
package com.pelbenor.zalrovan.entity.sqlite;

import com.pelbenor.zalrovan.util.CoffeeType;
import com.pelbenor.zalrovan.util.SubCoffeeType;
import com.j256.ormlite.field.DatabaseField;

public class BrewMultiplierPreference extends BaseSqlEntity {

    /**
     * Primitive double, so an amount that was never set is stored as 0.0.
     */
    @DatabaseField(canBeNull = false)
    private double amount;

    @DatabaseField(canBeNull = false)
    private CoffeeType coffeeType;

    @DatabaseField()
    private String recipeId;

    /**
     * Nullable enum column, stored by constant name under ORMLite's default persistence.
     */
    @DatabaseField()
    private SubCoffeeType subCoffeeType;

    public double getAmount() {
        return amount;
    }

    public CoffeeType getCoffeeType() {
        return coffeeType;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public SubCoffeeType getSubCoffeeType() {
        return subCoffeeType;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCoffeeType(CoffeeType coffeeType) {
        this.coffeeType = coffeeType;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public void setSubCoffeeType(SubCoffeeType subCoffeeType) {
        this.subCoffeeType = subCoffeeType;
    }
}
