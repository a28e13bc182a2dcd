/*
 * Inflates the privacy layout and fades it in through MaterialFadeThrough. Once the view exists,
 * it puts the privacy policy string into the layout's text view.
 */
package com.pelbenor.zalrovan.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelbenor.zalrovan.MainActivity;
import com.pelbenor.zalrovan.R;

import app.edit.BaseActivityFragment;
import app.binding.PrivacyBinding;
import com.google.android.material.transition.MaterialFadeThrough;

/**
 * Shows the privacy text, the drawer's privacy destination.
 */
public class PrivacyFragment extends BaseActivityFragment<MainActivity> {

    /**
     * Set in onCreateView, so it is only usable from that call onward.
     */
    PrivacyBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setEnterTransition(new MaterialFadeThrough());
        // Opts the fragment into options-menu callbacks, though the fragment adds no menu code of
        // its own.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PrivacyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs on every view creation, so a view rebuilt after a return from the back stack
        // shows the text again.
        binding.privacyText.setText(R.string.privacyPolicyText);
    }

}
