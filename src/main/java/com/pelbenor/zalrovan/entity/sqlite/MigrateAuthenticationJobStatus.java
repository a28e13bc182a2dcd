/*
 * Tracks a migration between two authentication ids with a completed flag and a try count. The
 * flag and both ids are NOT NULL, so the ids must be set before insert.
 */
package com.pelbenor.zalrovan.entity.sqlite;

import com.j256.ormlite.field.DatabaseField;

public class MigrateAuthenticationJobStatus extends BaseSqlEntity {

    /**
     * Primitive, so a new row starts as not completed.
     */
    @DatabaseField(canBeNull = false)
    private boolean completed;

    @DatabaseField(canBeNull = false)
    private String sourceAuthId;

    @DatabaseField(canBeNull = false)
    private String targetAuthId;

    /**
     * Starts at 0 and changes only through setTryCount; this class enforces no limit.
     */
    @DatabaseField
    private int tryCount;

    public String getSourceAuthId() {
        return sourceAuthId;
    }

    public String getTargetAuthId() {
        return targetAuthId;
    }

    public int getTryCount() {
        return tryCount;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setSourceAuthId(String sourceAuthId) {
        this.sourceAuthId = sourceAuthId;
    }

    public void setTargetAuthId(String targetAuthId) {
        this.targetAuthId = targetAuthId;
    }

    public void setTryCount(int tryCount) {
        this.tryCount = tryCount;
    }
}
