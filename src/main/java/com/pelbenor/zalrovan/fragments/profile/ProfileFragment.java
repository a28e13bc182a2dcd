/*
 * Shows the user profile screen and, once the view exists, starts ProfileStatsTask to fill in the
 * favourite method, login label and brew count. Tapping the delete-account row opens a yes/no
 * dialog; yes opens the web address from the deleteAccountLink string resource through an
 * ACTION_VIEW intent, and no cancels the dialog.
 */
package com.pelbenor.zalrovan.fragments.profile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelbenor.zalrovan.MainActivity;
import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.util.BrewUtils;

import app.binding.ProfileBinding;
import app.edit.BaseActivityFragment;

import com.google.android.material.transition.MaterialFadeThrough;

public class ProfileFragment extends BaseActivityFragment<MainActivity> {
    /**
     * Public so ProfileStatsTask can write its results into these views; assigned in onCreateView.
     */
    public ProfileBinding binding;

    public ProfileFragment() {
    }

    private void onDeleteAccountConfirmed(DialogInterface dialog, int which) {
        try {
            String url = getString(R.string.deleteAccountLink);
            Uri webpage = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            // Throws ActivityNotFoundException when no app can open the link, which is caught
            // below, logged and reported with a toast.
            startActivity(intent);
        } catch (Throwable e) {
            BrewUtils.logException(e);
            BrewUtils.showErrorToast(requireContext());
        }
    }

    private static void onDeleteAccountCancelled(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private void onDeleteAccountClicked(View view) {
        showDeleteDialog();
    }

    private void showDeleteDialog() {
        new AlertDialog.Builder(requireContext())
                .setMessage(R.string.deleteAccountDescription)
                .setPositiveButton(R.string.yes, (dlg, which) -> onDeleteAccountConfirmed(dlg, which))
                .setNegativeButton(R.string.no, (dlg, which) -> onDeleteAccountCancelled(dlg, which))
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setEnterTransition(new MaterialFadeThrough());
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ProfileBinding.inflate(inflater, container, false);
        binding.deleteAccountContainer.setOnClickListener(this::onDeleteAccountClicked);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so binding is already set when the task writes into it.
        BrewUtils.insertAll(new ProfileStatsTask(this), new Void[0]);
    }
}
