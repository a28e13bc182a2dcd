/*
 * ORMLite row linking a recipe id and coffee type to a like count, an update time, a fetch failure
 * counter and a deleted flag. The class is @Deprecated, so the compiler warns at each use.
 */
package com.pelbenor.zalrovan.entity.sqlite;

import com.pelbenor.zalrovan.util.CoffeeType;
import com.j256.ormlite.field.DatabaseField;

import java.util.Date;

@Deprecated
public class FavouriteRecipe extends BaseSqlEntity {

    @DatabaseField(canBeNull = false)
    private CoffeeType coffeeType;

    /**
     * defaultValue sets the column default in the generated table definition; the Java field
     * itself also starts false.
     */
    @DatabaseField(defaultValue = "false")
    private boolean deleted;

    /**
     * Counter starting at 0; this class never increments it, and callers change it only through
     * setFetchFailTime.
     */
    @DatabaseField
    private int fetchFailTime;

    @DatabaseField
    private int likeCount;

    /**
     * Required text id, not an ORMLite foreign field.
     */
    @DatabaseField(canBeNull = false)
    private String recipeId;

    /**
     * Nullable, unlike coffeeType and recipeId.
     */
    @DatabaseField
    private Date updateTime;


    public CoffeeType getCoffeeType() {
        return coffeeType;
    }

    public int getFetchFailTime() {
        return fetchFailTime;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setCoffeeType(CoffeeType coffeeType) {
        this.coffeeType = coffeeType;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setFetchFailTime(int fetchFailTime) {
        this.fetchFailTime = fetchFailTime;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
