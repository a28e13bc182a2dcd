/*
 * Holds a store-management credit as a start date, a remaining duration in milliseconds and a
 * store count limit, and derives the expiry from them. Both derived getters are @Exclude, so
 * Firestore does not write them as fields.
 */
package com.pelbenor.zalrovan.entity;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.IgnoreExtraProperties;

import java.util.Date;

@IgnoreExtraProperties
public class StoreManageUserCredits extends BaseTimeStampEntity {

    private long remainingTimeInMs;

    private int maxStoreCount;

    private Date startDate;

    public long getRemainingTimeInMs() {
        return remainingTimeInMs;
    }

    public int getMaxStoreCount() {
        return maxStoreCount;
    }

    public void setRemainingTimeInMs(long remainingTimeInMs) {
        this.remainingTimeInMs = remainingTimeInMs;
    }

    public void setMaxStoreCount(int maxStoreCount) {
        this.maxStoreCount = maxStoreCount;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    @Exclude
    public Date getExpirationDate() {
        // Expiry is start plus duration: start at 1,000 ms with 500 ms remaining gives 1,500 ms.
        // This throws NullPointerException if startDate is unset.
        return new Date(getStartDate().getTime() + getRemainingTimeInMs());
    }

    @Exclude
    public long getRemainingFromDate(Date date) {
        // Positive before expiry and negative after: expiry 1,500 and date 1,200 give 300.
        return getExpirationDate().getTime() - date.getTime();
    }
}
