/*
 * ORMLite record of a purchase: order id, package name, SKU, purchase token, signature, auto-renew
 * flag, purchase time and validity end. Every column is NOT NULL, so each string and both Date
 * fields must be set or the insert fails. The getters and setters only store and return values and
 * check nothing.
 */
package com.pelbenor.zalrovan.entity.sqlite;

import com.j256.ormlite.field.DatabaseField;

import java.util.Date;

public class PurchaseLog extends BaseSqlEntity {

    /**
     * ORMLite takes the column name from the field, so the column is isAutoRenewing, while the
     * accessors are isAutoRenewing and setAutoRenewing.
     */
    @DatabaseField(canBeNull = false)
    private boolean isAutoRenewing;

    @DatabaseField(canBeNull = false)
    private String orderId;

    @DatabaseField(canBeNull = false)
    private String packageName;

    /**
     * Kept as a Date, alongside the raw long in purchaseTimeGP.
     */
    @DatabaseField(canBeNull = false)
    private Date purchaseTime;

    /**
     * Raw long copy of the purchase time. It is set separately from purchaseTime, and nothing here
     * keeps the two in sync.
     */
    @DatabaseField(canBeNull = false)
    private long purchaseTimeGP;

    /**
     * Stored as plain text in the local table.
     */
    @DatabaseField(canBeNull = false)
    private String purchaseToken;

    @DatabaseField(canBeNull = false)
    private String signature;

    @DatabaseField(canBeNull = false)
    private String sku;

    /**
     * End of validity as a Date; nothing in this class compares it with the current time.
     */
    @DatabaseField(canBeNull = false)
    private Date validThrough;

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public Date getPurchaseTime() {
        return purchaseTime;
    }

    public long getPurchaseTimeGP() {
        return purchaseTimeGP;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getSignature() {
        return signature;
    }

    public String getSku() {
        return sku;
    }

    public Date getValidThrough() {
        return validThrough;
    }

    public boolean isAutoRenewing() {
        return isAutoRenewing;
    }

    public void setAutoRenewing(boolean autoRenewing) {
        isAutoRenewing = autoRenewing;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPurchaseTime(Date purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public void setPurchaseTimeGP(long purchaseTimeGP) {
        this.purchaseTimeGP = purchaseTimeGP;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setValidThrough(Date validThrough) {
        this.validThrough = validThrough;
    }
}
