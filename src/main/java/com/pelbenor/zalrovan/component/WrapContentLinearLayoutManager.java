/*
 * Lays out RecyclerView items as a standard LinearLayoutManager does, with two changes: predictive
 * item animations are turned off, and any exception raised during child layout goes to
 * BrewUtils.logException instead of reaching the caller.
 */
package com.pelbenor.zalrovan.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbenor.zalrovan.util.BrewUtils;

/**
 * Linear layout manager that logs and swallows errors thrown while laying out children
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

	public WrapContentLinearLayoutManager(Context context) {
		super(context);
	}

	public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}

	public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
	                                      int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * Returning false makes RecyclerView skip the extra pre-layout pass that predictive animations
	 * need.
	 */
	@Override
	public boolean supportsPredictiveItemAnimations() {
		return false;
	}

	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		// Errors are caught as well as exceptions, and after logging the layout call simply
		// returns.
		try {
			super.onLayoutChildren(recycler, state);
		} catch (Throwable e) {
			BrewUtils.logException(e);
		}
	}
}
