/*
 * ORMLite row for a grinder with a name, a step count, a precision and an active flag, plus an
 * eager collection of its GrinderSetting rows. GrinderSetting holds the foreign key back to this
 * row, and ORMLite uses that key to fill settings when a Grinder is read through a DAO.
 */
package com.pelbenor.zalrovan.entity.sqlite;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.util.Date;

public class Grinder extends BaseSqlEntity {

    /**
     * Boolean column whose default text "0" ORMLite parses as false.
     */
    @DatabaseField(canBeNull = false, defaultValue = "0")
    private boolean active;

    @DatabaseField
    private Date createTime;

    /**
     * Primitive, so it defaults to 0 when unset.
     */
    @DatabaseField
    private int maxStep;

    @DatabaseField(canBeNull = false)
    private String name;

    @DatabaseField
    private double precision;

    /**
     * eager = true loads every setting together with the grinder instead of lazily. The DAO fills
     * this collection, so a Grinder built with new keeps a null collection until one is set or the
     * row is read back.
     */
    @ForeignCollectionField(eager = true)
    private ForeignCollection<GrinderSetting> settings;


    public Date getCreateTime() {
        return createTime;
    }

    public int getMaxStep() {
        return maxStep;
    }

    public String getName() {
        return name;
    }

    public double getPrecision() {
        return precision;
    }

    public ForeignCollection<GrinderSetting> getSettings() {
        return settings;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setMaxStep(int maxStep) {
        this.maxStep = maxStep;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrecision(double precision) {
        this.precision = precision;
    }

    public void setSettings(ForeignCollection<GrinderSetting> settings) {
        this.settings = settings;
    }
}
