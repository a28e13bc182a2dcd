/*
 * Records whether a recipe, identified by id and coffee type, is hidden, together with its name.
 * Every column is NOT NULL, so coffeeType, recipeId and recipeName must all be set before the row
 * is created.
 */
package com.pelbenor.zalrovan.entity.sqlite;

import com.pelbenor.zalrovan.util.CoffeeType;
import com.j256.ormlite.field.DatabaseField;

public class DefaultRecipeHiddenStatus extends BaseSqlEntity {

    @DatabaseField(canBeNull = false)
    private CoffeeType coffeeType;

    @DatabaseField(canBeNull = false)
    private boolean hidden;

    @DatabaseField(canBeNull = false)
    private String recipeId;

    /**
     * A copy of the name kept in this row, separate from any recipe record; setting it here
     * changes only this row.
     */
    @DatabaseField(canBeNull = false)
    private String recipeName;

    public CoffeeType getCoffeeType() {
        return coffeeType;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public String getRecipeName() {
        return recipeName;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setCoffeeType(CoffeeType coffeeType) {
        this.coffeeType = coffeeType;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }
}
