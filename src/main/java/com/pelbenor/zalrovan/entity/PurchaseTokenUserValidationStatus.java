/*
 * Plain data holder linking a purchase token and purchaser id to a validity flag and a numeric
 * updateTrigger, plus the inherited update time. Every setter assigns directly, and none records a
 * change.
 */
package com.pelbenor.zalrovan.entity;

public class PurchaseTokenUserValidationStatus extends BaseTimeStampEntity {


	private String purchaseToken;

	private String purchaserId;

	private long updateTrigger;

	private boolean isValid;

	public String getPurchaseToken() {
		return purchaseToken;
	}

	public String getPurchaserId() {
		return purchaserId;
	}

	public long getUpdateTrigger() {
		return updateTrigger;
	}

	/**
	 * Under bean naming this reads as a property called valid.
	 */
	public boolean isValid() {
		return isValid;
	}

	public void setPurchaseToken(String purchaseToken) {
		this.purchaseToken = purchaseToken;
	}

	public void setPurchaserId(String purchaserId) {
		this.purchaserId = purchaserId;
	}

	public void setUpdateTrigger(long updateTrigger) {
		this.updateTrigger = updateTrigger;
	}

	public void setValid(boolean valid) {
		isValid = valid;
	}
}
