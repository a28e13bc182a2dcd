/*
 * Maps a brew method name to an integer position. Both columns are NOT NULL, and because order is
 * a primitive, a position that was never set is stored as 0.
 */
package com.pelbenor.zalrovan.entity.sqlite;

import com.j256.ormlite.field.DatabaseField;

public class BrewMethodOrdering extends BaseSqlEntity {

    @DatabaseField(canBeNull = false)
    private String methodName;

    @DatabaseField(canBeNull = false)
    private int order;


    public String getMethodName() {
        return methodName;
    }

    public int getOrder() {
        return order;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
