/*
 * Serializable holder for a list of GrinderSetting objects; serialization succeeds only if the
 * list and its elements are serializable too.
 */
package com.pelbenor.zalrovan.entity;

import com.pelbenor.zalrovan.entity.sqlite.GrinderSetting;

import java.io.Serializable;
import java.util.List;

public class GrinderSettingsWrapper implements Serializable {

	private List<GrinderSetting> grinderSettings;

	public GrinderSettingsWrapper(List<GrinderSetting> grinderSettings) {
		this.grinderSettings = grinderSettings;
	}

	public List<GrinderSetting> getGrinderSettings() {
		return grinderSettings;
	}

	public void setGrinderSettings(List<GrinderSetting> grinderSettings) {
		this.grinderSettings = grinderSettings;
	}

	/**
	 * Leaves the list null until setGrinderSettings is called.
	 */
	public GrinderSettingsWrapper() {
	}
}
