/*
 * Pairs a recipe id with its list of steps. Only the id carries an ORMLite column annotation, and
 * a fresh instance returns an empty step list rather than null.
 */
package com.pelbenor.zalrovan.entity;

import com.j256.ormlite.field.DatabaseField;

import java.util.ArrayList;
import java.util.List;

public class RecipeStepJson extends BaseEntity {

    @DatabaseField(canBeNull = false)
    private String recipeId;

    /**
     * Not annotated, so ORMLite maps no column for it; setRecipeSteps replaces the list reference
     * instead of copying entries.
     */
    private List<RecipeStep> recipeSteps = new ArrayList<>();

    public String getRecipeId() {
        return recipeId;
    }

    public List<RecipeStep> getRecipeSteps() {
        return recipeSteps;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public void setRecipeSteps(List<RecipeStep> recipeSteps) {
        this.recipeSteps = recipeSteps;
    }
}
