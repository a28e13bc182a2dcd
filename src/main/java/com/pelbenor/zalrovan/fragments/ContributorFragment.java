/*
 * Shows the contributors screen from its view binding, fading through on entry and enabling the
 * options menu.
 */
package com.pelbenor.zalrovan.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.edit.BaseActivityFragment;
import app.binding.FragmentContributorsBinding;
import com.pelbenor.zalrovan.MainActivity;

import com.google.android.material.transition.MaterialFadeThrough;

public class ContributorFragment extends BaseActivityFragment<MainActivity> {

  private FragmentContributorsBinding binding;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setEnterTransition(new MaterialFadeThrough());
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The binding is kept in a field for the lifetime of the view; the layout needs no further
    // setup.
    binding = FragmentContributorsBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }
}
