package com.pelbenor.zalrovan.entity.sqlite;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * The generated Long id behind every ORMLite table.
 */
public class BaseSqlEntity implements Serializable {

	@DatabaseField(generatedId = true)
	private Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
