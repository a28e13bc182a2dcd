/*
 * Base entity carrying an update time: Firestore fills a null value with server time on write, and
 * transient leaves it out of Java serialization.
 */
package com.pelbenor.zalrovan.entity;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.ServerTimestamp;
import com.j256.ormlite.field.DatabaseField;

public class BaseTimeStampEntity extends BaseEntity {

	@ServerTimestamp
	@DatabaseField
	private transient Timestamp updateTime;

	public Timestamp getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Timestamp updateTime) {
		this.updateTime = updateTime;
	}
}
