/*
 * Scales a recipe's coffee and water amounts and its steps' amounts by a BigDecimal multiplier.
 * updateRatio stores the multiplier and applies it. At exactly 1 every amount returns to its
 * default; otherwise the recipe amounts are scaled and step amounts are scaled to integers. Steps
 * are grouped by type, with BLOOM counted as POUR_WATER, and a fraction lost to truncation carries
 * to the next step of the group. The recipe and step list are set beforehand and changed in place.
 */
package app.zalrovan.feature;

import com.pelbenor.zalrovan.entity.Recipe;
import com.pelbenor.zalrovan.entity.RecipeStep;
import com.pelbenor.zalrovan.util.RecipeStepType;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RecipeScaler
{
	Recipe                recipe;
	List<RecipeStep>      steps;
	/**
	 * Starts at 1, which applyRatio treats as the reset case.
	 */
	BigDecimal            multiplier = BigDecimal.ONE;

	/**
	 * Walks from the end so each group's leftover lands on its last eligible step; each entry is
	 * removed once used, and the loop stops when none remain. Only the whole part of a leftover is
	 * added.
	 */
	private void distributeAmounts(Map<RecipeStepType, Double> amounts)
	{
		for (int i = this.steps.size() - 1; i >= 0; i--)
		{
			RecipeStep step = this.steps.get(i);
			if (this.isSkipped(step)) continue;

			Double remainingAmount = amounts.remove(this.mapStepType(step));
			if (remainingAmount != null)
				step.setAmount(step.getAmount() + remainingAmount.intValue());

			if (amounts.isEmpty()) return;
		}
	}

	private RecipeStepType mapStepType(RecipeStep step)
	{
		// Folding BLOOM into POUR_WATER gives bloom and pour steps one shared total and one
		// carried fraction.
		if (step.getRecipeStepType() == RecipeStepType.BLOOM) {
			return RecipeStepType.POUR_WATER;
		}
		else return step.getRecipeStepType();
	}

	private Map<RecipeStepType, Double> buildAmountMap()
	{
		Map<RecipeStepType, Double> amounts = new LinkedHashMap<>();

		if (this.steps == null) return amounts;

		// Every step is totalled here, skipped ones included, so the scaled default of a skipped
		// step with a positive default ends up on the last eligible step of its group.
		for (RecipeStep step : this.steps)
		{
			Double amount = amounts.get(this.mapStepType(step));

			if (amount == null) amount = 0d;

			amount += step.getDefaultAmount();
			amounts.put(this.mapStepType(step), amount);
		}

		// Putting values for existing keys is not a structural change, so this does not break the
		// entrySet iteration.
		for (Map.Entry<RecipeStepType, Double> entry : amounts.entrySet())
			amounts.put(entry.getKey(), this.scale(entry.getValue()));

		return amounts;
	}

	private boolean isSkipped(RecipeStep step)
	{
		// Steps with no positive default amount or no positive water amount are left untouched by
		// scaling.
		if (step.getDefaultAmount() <= 0 || step.getAmountIfWater() <= 0) return true;
		return false;
	}

	private void applyRatio()
	{
		// Compared as a double, so a 1 with any scale, such as 1.00, also takes the reset path.
		if (this.multiplier.doubleValue() == 1.0d)
			this.resetAmounts();
		else
		{
			this.scaleRecipeAmounts();
			this.scaleSteps();
		}
	}

	private void scaleRecipeAmounts()
	{
		if (this.recipe == null) return;
		this.recipe.setCoffeeAmount(this.scale(this.recipe.getDefaultCoffeeAmount()));
		this.recipe.setWaterAmount(this.scale(this.recipe.getDefaultWaterAmount()));
	}

	/***
	 * Scaled step amounts are truncated to int; the dropped fraction is carried to the next step
	 * of the same type, and what is still missing from the scaled total is added back from the
	 * last steps.
	 */
	private void scaleSteps()
	{
		if (this.steps == null) return;

		Map<RecipeStepType, Double> remainers = new LinkedHashMap<>();
		Map<RecipeStepType, Double> amounts = this.buildAmountMap();
		for (RecipeStep step : this.steps)
		{
			if (this.isSkipped(step)) continue;

			Double remainer = remainers.get(this.mapStepType(step));
			if (remainer == null) remainer = 0d;

			// E.g. multiplier 1.5 with BLOOM 33 and POUR_WATER 67: the bloom gives 49.5, set to 49
			// with 0.5 carried; the pour gives 100.5 + 0.5 = 101, so the group totals 150 and its
			// leftover reaches 0.
			double newAmount = this.scale(step.getDefaultAmount()) + remainer;
			step.setAmount((int) newAmount);
			remainer = newAmount - step.getAmount();
			remainers.put(this.mapStepType(step), remainer);

			// Tracks how much of the group's scaled total is still unassigned; distributeAmounts
			// later adds its whole part.
			Double totalAmountAfterMultiplication = amounts.get(this.mapStepType(step));
			if (totalAmountAfterMultiplication != null)
				amounts.put(this.mapStepType(step), totalAmountAfterMultiplication - step.getAmount());
		}

		this.distributeAmounts(amounts);
	}

	private double scale(double defaultAmount)
	{
		// new BigDecimal(double) keeps the exact binary value of the argument, and the product is
		// turned back into a double.
		return this.multiplier.multiply(new BigDecimal(defaultAmount))
		                      .doubleValue();
	}

	private void resetAmounts()
	{
		if (this.recipe != null)
		{
			this.recipe.setWaterAmount(this.recipe.getDefaultWaterAmount());
			this.recipe.setCoffeeAmount(this.recipe.getDefaultCoffeeAmount());
		}

		// The reset restores every step, including those that scaling skips.
		if (this.steps != null)
			for (RecipeStep step : this.steps)
				step.setAmount(step.getDefaultAmount());
	}

	/**
	 * The recipe and steps are set before this; a null recipe or null step list is left alone on
	 * its own.
	 */
	public void updateRatio(BigDecimal multiplier)
	{
		this.setRatio(multiplier);
		this.applyRatio();
	}

	public void setRatio(BigDecimal multiplier)
	{
		this.multiplier = multiplier;
	}

	public void setRecipe(Recipe recipe)
	{
		this.recipe = recipe;
	}

	public void setSteps(List<RecipeStep> steps)
	{
		this.steps = steps;
	}
}
