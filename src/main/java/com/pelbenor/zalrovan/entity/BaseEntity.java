package com.pelbenor.zalrovan.entity;

import com.google.firebase.firestore.Exclude;

import java.io.Serializable;

/**
 * The string id and owner of a cloud document. setModified marks unsaved changes; the flag is not
 * stored.
 */
public class BaseEntity implements Serializable {

	private String id;

	private String userId;

	private boolean changed;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Exclude
	public boolean isChanged() {
		return changed;
	}

	public void setChanged(boolean changed) {
		this.changed = changed;
	}

	protected void setModified() {
		this.changed = true;
	}
}
