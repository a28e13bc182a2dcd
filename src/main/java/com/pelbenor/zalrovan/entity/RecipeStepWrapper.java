package com.pelbenor.zalrovan.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Carries a recipe's steps as one Serializable value between screens.
 */
public class RecipeStepWrapper implements Serializable {

	private List<RecipeStep> recipeStepList;

	public RecipeStepWrapper(List<RecipeStep> recipeStepList) {
		this.recipeStepList = recipeStepList;
	}

	public List<RecipeStep> getRecipeStepList() {
		return recipeStepList;
	}
}
