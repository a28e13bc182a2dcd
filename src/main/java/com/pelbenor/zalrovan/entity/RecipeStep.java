/*
 * One step of a recipe, stored in the ORMLite recipeStep table and mapped by Firestore. It is
 * linked to its recipe through recipeId and ordered by sequence. Each setter of a stored field
 * calls setModified when the new value differs, checking before it assigns; strings go through
 * BrewUtils.equalsNullable and enums compare by identity. defaultAmount is the only field outside
 * this tracking.
 */
package com.pelbenor.zalrovan.entity;

import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.RecipeStepType;
import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@IgnoreExtraProperties
@DatabaseTable(tableName = "recipeStep")
public class RecipeStep extends BaseEntity {

	@DatabaseField(canBeNull = false)
	private boolean slowly;
	@DatabaseField(canBeNull = false)
	private RecipeStepType recipeStepType;

	/**
	 * Name of this step
	 */
	@DatabaseField
	private String name;

	/**
	 * Description of this step
	 */
	@DatabaseField
	private String description;

	@DatabaseField
	private int duration;

	@DatabaseField
	private int amount;

	/**
	 * Excluded from Firestore and not an ORMLite column, so it lives only in memory.
	 */
	@Exclude
	private int defaultAmount;

	/**
	 * Sequence to show the order
	 */
	@DatabaseField(canBeNull = false)
	private int sequence;

	@DatabaseField(canBeNull = false)
	private String recipeId;

	public int getAmount() {
		return amount;
	}

	@Exclude
	public int getAmountIfWater() {
		// Only POUR_WATER and BLOOM steps report their amount; any other type, including null,
		// yields 0. For example, a BLOOM step with amount 40 gives 40, while a step of any other
		// type with amount 40 gives 0.
		if (getRecipeStepType() != RecipeStepType.POUR_WATER && getRecipeStepType() != RecipeStepType.BLOOM) {
			return 0;
		}

		return getAmount();
	}

	@Exclude
	public int getDefaultAmount() {
		return defaultAmount;
	}

	public String getDescription() {
		return description;
	}

	public int getDuration() {
		return duration;
	}

	public String getName() {
		return name;
	}

	public String getRecipeId() {
		return recipeId;
	}

	public RecipeStepType getRecipeStepType() {
		return recipeStepType;
	}

	public int getSequence() {
		return sequence;
	}

	public boolean isSlowly() {
		return slowly;
	}

	public void setAmount(int amount) {

		// amount starts at 0, so setAmount(0) on a new step records no change.
		if (amount != this.amount) {
			setModified();
		}

		this.amount = amount;
	}

	@Exclude
	public void setDefaultAmount(int defaultAmount) {
		this.defaultAmount = defaultAmount;
	}

	public void setDescription(String description) {

		if (!BrewUtils.equalsNullable(description, this.description)) {
			setModified();
		}

		this.description = description;
	}

	public void setDuration(int duration) {

		if (duration != this.duration) {
			setModified();
		}

		this.duration = duration;
	}

	public void setName(String name) {

		if (!BrewUtils.equalsNullable(name, this.name)) {
			setModified();
		}

		this.name = name;
	}

	public void setRecipeId(String recipeId) {

		if (!BrewUtils.equalsNullable(recipeId, this.recipeId)) {
			setModified();
		}

		this.recipeId = recipeId;
	}

	public void setRecipeStepType(RecipeStepType recipeStepType) {
		if (recipeStepType != this.recipeStepType) {
			setModified();
		}

		this.recipeStepType = recipeStepType;
	}

	public void setSequence(int sequence) {
		if (sequence != this.sequence) {
			setModified();
		}

		this.sequence = sequence;
	}

	public void setSlowly(boolean slowly) {
		if (slowly != this.slowly) {
			setModified();
		}

		this.slowly = slowly;
	}
}
