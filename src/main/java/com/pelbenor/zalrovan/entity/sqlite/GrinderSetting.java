/*
 * One grind size range for a grinder: a GrindSize value with min and max bounds and a foreign link
 * to its Grinder. It is the child side of Grinder's eager settings collection.
 */
package com.pelbenor.zalrovan.entity.sqlite;

import com.pelbenor.zalrovan.util.GrindSize;
import com.j256.ormlite.field.DatabaseField;

import java.util.Date;

public class GrinderSetting extends BaseSqlEntity {

    @DatabaseField
    private Date createTime;

    /**
     * Coffee grind size
     */
    @DatabaseField(canBeNull = false)
    private GrindSize grindSize;

    /**
     * foreign = true stores only the grinder's id in this table. foreignAutoRefresh makes ORMLite
     * load the full Grinder whenever this setting is read, which adds a query per row.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Grinder grinder;

    /**
     * max and min both default to 0.0 and are stored independently of each other.
     */
    @DatabaseField
    private double max;

    @DatabaseField
    private double min;

    public Date getCreateTime() {
        return createTime;
    }

    public GrindSize getGrindSize() {
        return grindSize;
    }

    public Grinder getGrinder() {
        return grinder;
    }

    public double getMax() {
        return max;
    }

    public double getMin() {
        return min;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setGrindSize(GrindSize grindSize) {
        this.grindSize = grindSize;
    }

    public void setGrinder(Grinder grinder) {
        this.grinder = grinder;
    }

    public void setMax(double max) {
        this.max = max;
    }

    public void setMin(double min) {
        this.min = min;
    }
}
