/*
 * Plain data holder for one purchase record: order id, package name, sku, purchase token,
 * purchaser id and a completion flag, plus the inherited update time. Setters only assign, with no
 * change tracking or checks.
 */
package com.pelbenor.zalrovan.entity;

public class PurchaseTokenUser extends BaseTimeStampEntity {

	private String orderId;

	private String packageName;

	private String sku;

	private String purchaseToken;

	private String purchaserId;

	private boolean isCompleted;

	public String getOrderId() {
		return orderId;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getPurchaseToken() {
		return purchaseToken;
	}

	public String getPurchaserId() {
		return purchaserId;
	}

	public String getSku() {
		return sku;
	}

	/**
	 * Under bean naming the isCompleted field appears as a property called completed.
	 */
	public boolean isCompleted() {
		return isCompleted;
	}

	public void setCompleted(boolean completed) {
		isCompleted = completed;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setPurchaseToken(String purchaseToken) {
		this.purchaseToken = purchaseToken;
	}

	public void setPurchaserId(String purchaserId) {
		this.purchaserId = purchaserId;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}
}
