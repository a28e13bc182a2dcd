/*
 * Plain holder pairing a coffee type with recipe ids and a deprecated flag, plus the inherited
 * update time. The id list starts empty, but setRecipeIds stores whatever reference it gets, null
 * included, and getRecipeIds returns the live list.
 */
package com.pelbenor.zalrovan.entity;

import com.pelbenor.zalrovan.util.CoffeeType;

import java.util.ArrayList;
import java.util.List;

public class FavouritesCol extends BaseTimeStampEntity {

    private CoffeeType coffeeType;

    private List<String> recipeIds = new ArrayList<>();

    private boolean deprecated = false;

    public CoffeeType getCoffeeType() {
        return coffeeType;
    }

    public List<String> getRecipeIds() {
        return recipeIds;
    }

    public boolean isDeprecated() {
        return deprecated;
    }

    public void setCoffeeType(CoffeeType coffeeType) {
        this.coffeeType = coffeeType;
    }

    public void setDeprecated(boolean deprecated) {
        this.deprecated = deprecated;
    }

    public void setRecipeIds(List<String> recipeIds) {
        this.recipeIds = recipeIds;
    }
}
