/*
 * Holds one brewing recipe for two stores: fields with @DatabaseField become ORMLite columns of
 * the recipe table, and Firestore maps the accessors, skipping anything marked @Exclude. Content
 * setters compare before assigning. Primitives use !=, enums compare by identity, strings go
 * through BrewUtils.equalsNullable and tag lists through isHashTagChanged. The @Exclude fields
 * hold per-instance values such as liked, rating, favourite and brew count that callers fill in.
 * getType reports the item to ListItem users as ContentKind.RECIPE.
 */
package com.pelbenor.zalrovan.entity;

import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.CoffeeType;
import com.pelbenor.zalrovan.util.ContentKind;
import com.pelbenor.zalrovan.util.GrindSize;
import com.pelbenor.zalrovan.util.SubCoffeeType;
import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import app.model.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Content setters call setModified only when the new value differs. The @Exclude setters, setDefault
 * and setShared only assign.
 */
@IgnoreExtraProperties
@DatabaseTable(tableName = "recipe")
public class Recipe extends BaseTimeStampEntity implements ListItem {

	/**
	 * Amount of coffee to be used
	 */
	@DatabaseField(canBeNull = false)
	private double coffeeAmount;

	/**
	 * Type of coffee
	 */
	@DatabaseField(canBeNull = false)
	private CoffeeType coffeeType;

	/**
	 * Name of the recipe
	 */
	@DatabaseField(canBeNull = false)
	private String name;

	/**
	 * Sub type of coffee
	 */
	@DatabaseField
	private SubCoffeeType subType;

	/**
	 * Heat unit
	 */
	@DatabaseField
	private String heatUnit;

	/**
	 * Heat amount
	 */
	@DatabaseField(canBeNull = false)
	private int heatAmount = -1;

	/**
	 * Amount of water to be used
	 */
	@DatabaseField(canBeNull = false)
	private double waterAmount;

	/**
	 * Ratio between coffee and water
	 */
	private int ratio;

	/**
	 * Begin to end time
	 */
	@DatabaseField
	private int totalDuration;

	@DatabaseField(canBeNull = false)
	private GrindSize grindSize;

	/**
	 * Additional note for crafting this recipe
	 */
	@DatabaseField
	private String note;

	private String language;

	private boolean isDefault;

	/**
	 * Whether the recipe is shared with others
	 */
	private boolean shared;

	private List<String> hashTags = new ArrayList<>();

	private long likeCount;

	@Exclude
	private double rateAverage;

	@Exclude
	private boolean liked;

	@Exclude
	private boolean favourite;

	@Exclude
	private double defaultCoffeeAmount;

	@Exclude
	private double defaultWaterAmount;

	@Exclude
	private int brewCount;

	@Override
	@Exclude
	public ContentKind getType() {
		return ContentKind.RECIPE;
	}

	/**
	 * Checks sizes, then that each new tag is in the old list, so order is ignored and [a, b]
	 * against [b, a] gives false. One null list and one non-null list count as a change, but two
	 * nulls do not. With duplicates the check runs one way only: old [a, b] and new [a, a] compare
	 * as unchanged.
	 */
	@Exclude
	private boolean isHashTagChanged(List<String> newHashTags) {

		if (newHashTags == null && hashTags == null) return false;

		if (hashTags == null || newHashTags == null) return true;

		if (hashTags.size() != newHashTags.size()) return true;

		for (String newHashTag : newHashTags) {
			if (!hashTags.contains(newHashTag)) {
				return true;
			}
		}

		return false;
	}

	@Exclude
	public int getBrewCount() {
		return brewCount;
	}

	public double getCoffeeAmount() {
		return coffeeAmount;
	}

	public CoffeeType getCoffeeType() {
		return coffeeType;
	}

	@Exclude
	public double getDefaultCoffeeAmount() {
		return defaultCoffeeAmount;
	}

	@Exclude
	public double getDefaultWaterAmount() {
		return defaultWaterAmount;
	}

	public GrindSize getGrindSize() {
		return grindSize;
	}

	public List<String> getHashTags() {
		return hashTags;
	}

	public int getHeatAmount() {
		return heatAmount;
	}

	public String getHeatUnit() {
		return heatUnit;
	}

	public String getLanguage() {
		return language;
	}

	public long getLikeCount() {
		return likeCount;
	}

	public String getName() {
		return name;
	}

	public String getNote() {
		return note;
	}

	@Exclude
	public double getRateAverage() {
		return rateAverage;
	}

	public int getRatio() {
		return ratio;
	}

	public SubCoffeeType getSubType() {
		return subType;
	}

	public int getTotalDuration() {
		return totalDuration;
	}

	public double getWaterAmount() {
		return waterAmount;
	}

	public boolean isDefault() {
		return isDefault;
	}

	@Exclude
	public boolean isFavourite() {
		return favourite;
	}

	@Exclude
	public boolean isLiked() {
		return liked;
	}

	public boolean isShared() {
		return shared;
	}

	@Exclude
	public void setBrewCount(int brewCount) {
		this.brewCount = brewCount;
	}

	public void setCoffeeAmount(double coffeeAmount) {

		// The comparison must run before the assignment, because afterwards the values always
		// match and no change would be seen. coffeeAmount starts at 0.0, so setting 0.0 on a new
		// recipe marks nothing.
		if (coffeeAmount != this.coffeeAmount) {
			setModified();
		}

		this.coffeeAmount = coffeeAmount;
	}

	public void setCoffeeType(CoffeeType coffeeType) {

		// Enum constants are singletons, so != is an exact equality test here.
		if (coffeeType != this.coffeeType) {
			setModified();
		}

		this.coffeeType = coffeeType;
	}

	public void setDefault(boolean aDefault) {

		if (aDefault != isDefault) {
			isDefault = aDefault;
		}
	}

	@Exclude
	public void setDefaultCoffeeAmount(double defaultCoffeeAmount) {
		this.defaultCoffeeAmount = defaultCoffeeAmount;
	}

	@Exclude
	public void setDefaultWaterAmount(double defaultWaterAmount) {
		this.defaultWaterAmount = defaultWaterAmount;
	}

	@Exclude
	public void setFavourite(boolean favourite) {
		this.favourite = favourite;
	}

	public void setGrindSize(GrindSize grindSize) {
		if (grindSize != this.grindSize) {
			setModified();
		}

		this.grindSize = grindSize;
	}

	public void setHashTags(List<String> hashTags) {

		if (isHashTagChanged(hashTags)) {
			setModified();
		}

		// The list is stored as given, so later edits the caller makes to it change the recipe's
		// tags without calling setModified.
		this.hashTags = hashTags;
	}

	public void setHeatAmount(int heatAmount) {
		// heatAmount starts at -1, so setHeatAmount(0) on a fresh recipe counts as a change and
		// marks it modified, while setHeatAmount(-1) does not.
		if (heatAmount != this.heatAmount) {
			setModified();
		}

		this.heatAmount = heatAmount;
	}

	public void setHeatUnit(String heatUnit) {

		// Strings go through BrewUtils.equalsNullable rather than !=, which would compare
		// references; name, note and language follow the same pattern.
		if (!BrewUtils.equalsNullable(heatUnit, this.heatUnit)) {
			setModified();
		}

		this.heatUnit = heatUnit;
	}

	public void setLanguage(String language) {

		if (!BrewUtils.equalsNullable(language, this.language)) {
			setModified();
		}

		this.language = language;
	}

	@Exclude
	public void setLikeCount(long likeCount) {
		this.likeCount = likeCount;
	}

	@Exclude
	public void setLiked(boolean liked) {
		this.liked = liked;
	}

	public void setName(String name) {

		if (!BrewUtils.equalsNullable(name, this.name)) {
			setModified();
		}

		this.name = name;
	}

	public void setNote(String note) {

		if (!BrewUtils.equalsNullable(note, this.note)) {
			setModified();
		}

		this.note = note;
	}

	@Exclude
	public void setRateAverage(double rateAverage) {
		this.rateAverage = rateAverage;
	}

	public void setRatio(int ratio) {

		// ratio has no @DatabaseField, so it is not an ORMLite column, yet changing it still calls
		// setModified.
		if (ratio != this.ratio) {
			setModified();
		}

		this.ratio = ratio;
	}

	@Exclude
	public void setShared(boolean shared) {
		this.shared = shared;
	}

	public void setSubType(SubCoffeeType subType) {
		if (subType != this.subType) {
			setModified();
		}

		this.subType = subType;
	}

	public void setTotalDuration(int totalDuration) {

		if (totalDuration != this.totalDuration) {
			setModified();
		}

		this.totalDuration = totalDuration;
	}

	public void setWaterAmount(double waterAmount) {

		if (waterAmount != this.waterAmount) {
			setModified();
		}

		this.waterAmount = waterAmount;
	}
}
