/*
 * Keeps a like count and a liked flag per recipe id. All three columns are NOT NULL.
 */
package com.pelbenor.zalrovan.entity.sqlite;

import com.j256.ormlite.field.DatabaseField;

public class RecipeLikeShareStatus extends BaseSqlEntity {

    /**
     * long, so it is stored as a 64-bit integer. It is set independently of the liked flag, and
     * nothing here adjusts one when the other changes.
     */
    @DatabaseField(canBeNull = false)
    private long likeCount;

    @DatabaseField(canBeNull = false)
    private boolean liked;

    @DatabaseField(canBeNull = false)
    private String recipeId;

    public long getLikeCount() {
        return likeCount;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }
}
