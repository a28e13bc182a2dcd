/*
 * ORMLite-mapped record of one brew: recipe link, coffee and water amounts, grind, heat, duration,
 * rating and notes. Columns with canBeNull = false get NOT NULL constraints, so name, recipeId,
 * coffeeType and grindSize must be set before insert. Primitive number fields always hold a value
 * anyway. Getters and setters do no checking or conversion.
 */
package com.pelbenor.zalrovan.entity.sqlite;

import com.pelbenor.zalrovan.util.CoffeeType;
import com.pelbenor.zalrovan.util.GrindSize;
import com.pelbenor.zalrovan.util.SubCoffeeType;
import com.j256.ormlite.field.DatabaseField;

import java.util.Date;

public class BrewLog extends BaseSqlEntity {

    /**
     * Nullable text column, separate from note; both are persisted.
     */
    @DatabaseField()
    private String brewNote;

    /**
     * Primitive, so it is never null in Java, and an amount that was never set is stored as 0.0.
     */
    @DatabaseField(canBeNull = false)
    private double coffeeAmount;

    /**
     * Under ORMLite's default enum persistence the column stores the constant name. Renaming a
     * CoffeeType constant therefore affects reading existing rows.
     */
    @DatabaseField(canBeNull = false)
    private CoffeeType coffeeType;

    /**
     * Nullable; nothing in this class fills it automatically.
     */
    @DatabaseField()
    private Date createTime;

    /**
     * Enum stored by constant name, like coffeeType; grindSizeMin and grindSizeMax carry the
     * numeric range.
     */
    @DatabaseField(canBeNull = false)
    private GrindSize grindSize;

    /**
     * Both bounds default to 0.0 and are set independently of each other and of grindSize.
     */
    @DatabaseField()
    private double grindSizeMax;

    @DatabaseField()
    private double grindSizeMin;

    /**
     * Stored as text rather than as a foreign reference to a Grinder row.
     */
    @DatabaseField()
    private String grinderName;

    /**
     * Free-form string paired with heatAmount; no enum constrains its values.
     */
    @DatabaseField()
    private String heatUnit;

    /**
     * ORMLite takes the column name from the field, so the column is isDefault, while the
     * accessors are isDefault and setDefault.
     */
    @DatabaseField()
    private boolean isDefault;

    @DatabaseField(canBeNull = false)
    private String name;

    @DatabaseField()
    private String note;

    /**
     * A log whose rate was never set stores 0.0.
     */
    @DatabaseField()
    private double rate;

    /**
     * Plain text link to a recipe, not an ORMLite foreign field, so no join or auto-refresh
     * happens on read.
     */
    @DatabaseField(canBeNull = false)
    private String recipeId;

    /**
     * Nullable enum column, unlike coffeeType.
     */
    @DatabaseField()
    private SubCoffeeType subType;

    @DatabaseField()
    private int totalDuration;

    @DatabaseField(canBeNull = false)
    private double waterAmount;

    /**
     * Starts at -1 rather than 0, so a log whose heat was never set can be told apart from one
     * with an explicit zero.
     */
    @DatabaseField(canBeNull = false)
    private int heatAmount = -1;

    public String getBrewNote() {
        return brewNote;
    }

    public double getCoffeeAmount() {
        return coffeeAmount;
    }

    public CoffeeType getCoffeeType() {
        return coffeeType;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public GrindSize getGrindSize() {
        return grindSize;
    }

    public double getGrindSizeMax() {
        return grindSizeMax;
    }

    public double getGrindSizeMin() {
        return grindSizeMin;
    }

    public String getGrinderName() {
        return grinderName;
    }

    public int getHeatAmount() {
        return heatAmount;
    }

    public String getHeatUnit() {
        return heatUnit;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public double getRate() {
        return rate;
    }

    public String getRecipeId() {
        return recipeId;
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

    public void setBrewNote(String brewNote) {
        this.brewNote = brewNote;
    }

    public void setCoffeeAmount(double coffeeAmount) {
        this.coffeeAmount = coffeeAmount;
    }

    public void setCoffeeType(CoffeeType coffeeType) {
        this.coffeeType = coffeeType;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setGrindSize(GrindSize grindSize) {
        this.grindSize = grindSize;
    }

    public void setGrindSizeMax(double grindSizeMax) {
        this.grindSizeMax = grindSizeMax;
    }

    public void setGrindSizeMin(double grindSizeMin) {
        this.grindSizeMin = grindSizeMin;
    }

    public void setGrinderName(String grinderName) {
        this.grinderName = grinderName;
    }

    public void setHeatAmount(int heatAmount) {
        this.heatAmount = heatAmount;
    }

    public void setHeatUnit(String heatUnit) {
        this.heatUnit = heatUnit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public void setSubType(SubCoffeeType subType) {
        this.subType = subType;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setWaterAmount(double waterAmount) {
        this.waterAmount = waterAmount;
    }
}
