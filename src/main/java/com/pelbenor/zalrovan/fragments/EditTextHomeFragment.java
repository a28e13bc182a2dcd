/*
 * Inflates the EditTextHome layout and returns its root view, with no listeners, data loading or
 * other behaviour.
 */
package com.pelbenor.zalrovan.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.binding.EditTextHomeBinding;

public class EditTextHomeFragment extends Fragment {
	private EditTextHomeBinding binding;
	
	@Override
	public View onCreateView(LayoutInflater inflater,
	                         ViewGroup container, Bundle savedInstanceState) {
		// The binding is kept in a field, but nothing in this class reads it after onCreateView()
		// returns.
		binding = EditTextHomeBinding.inflate(inflater, container, false);
		return binding.getRoot();
		
	}
}
