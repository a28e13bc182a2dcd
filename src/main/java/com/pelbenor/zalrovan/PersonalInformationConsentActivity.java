/*
 * Asks the user to choose personalized or non-personalized ads, or to skip, and can list the ad
 * providers with links to their privacy policies. A personalized or non-personalized choice stores
 * the RDP preference and consent status, logs it, broadcasts "consentSelectionDone" locally and
 * finishes. Skipping only informs the ConsentController. Back first closes the provider list and
 * is otherwise refused with a toast until choiceMade is true.
 */
package com.pelbenor.zalrovan;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ads.ConsentController;

import app.binding.PersonalInfoConsentBinding;
import app.zalrovan.feature.AnalyticsLogger;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.RdpPreferences;
import com.google.ads.consent.AdProvider;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.material.chip.Chip;

import java.util.List;

public class PersonalInformationConsentActivity extends AppCompatActivity {

    /**
     * Null until the provider list is first shown; once it is set, addProviderChips returns at
     * once, so chips are added only once.
     */
    List<AdProvider> adProviders;
    private PersonalInfoConsentBinding binding;
    /**
     * Controls whether back may close the screen; set by any choice, by skipping or by a false
     * forceSelect extra.
     */
    boolean choiceMade = false;
    private ConsentController consentController;
    private AnalyticsLogger analytics;

    private void addProviderChips() {
        try {
            if (adProviders != null) {
                return;
            }
            final ConsentInformation consentInformation = ConsentInformation.getInstance(this);
            adProviders = consentInformation.getAdProviders();

            // The app's own entry, with its privacy policy URL from resources, is inserted at
            // index 0, so its chip comes first.
            AdProvider ownProvider = new AdProvider();
            ownProvider.setName(getString(R.string.app_name));
            ownProvider.setPrivacyPolicyUrlString(getString(R.string.privacy_policy_url));
            adProviders.add(0, ownProvider);
            for (final AdProvider adProvider : adProviders) {
                final Chip chip = new Chip(this);
                chip.setText(adProvider.getName());
                chip.setClickable(true);

                // Each chip opens the privacy policy of its own provider.
                chip.setOnClickListener(v -> openPrivacyPolicy(adProvider, v));

                binding.consentFormChipGroup.addView(chip);
            }
        } catch (Throwable throwable) {
            BrewUtils.logException(throwable);
            BrewUtils.showErrorToast(this);
        }
    }

    private void openPrivacyPolicy(final AdProvider adProvider, final View v) {
        try {
            // A bad URL, or no app able to open it, ends in the catch, which logs and shows an
            // error toast.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adProvider.getPrivacyPolicyUrlString())));
        } catch (Throwable throwable) {
            BrewUtils.logException(throwable);
            BrewUtils.showErrorToast(getApplicationContext());
        }
    }

    private void onPersonalizedClick(View v) {
        setPersonalized();
    }

    private void onNonPersonalizedClick(View v) {
        setNonPersonalized();
    }

    private void onSkipClick(View v) {
        skipConsent();
    }

    private void onMoreInfoClick(View v) {
        showProviderList();
    }

    private void onCloseListClick(View v) {
        hideProviderList();
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered inside this app process get
     * it.
     */
    private void sendConsentBroadcast() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("consentSelectionDone"));
    }

    private void bindClickListeners() {
        binding.consentYesButton.setOnClickListener(this::onPersonalizedClick);
        binding.consentNoButton.setOnClickListener(this::onNonPersonalizedClick);
        binding.consentPayButton.setOnClickListener(this::onSkipClick);
        binding.linkText.setOnClickListener(this::onMoreInfoClick);
        binding.backImageView.setOnClickListener(this::onCloseListClick);
    }

    /**
     * Does not finish the activity or store a consent status; it only lets back close the screen
     * and notifies the controller.
     */
    public void skipConsent() {
        choiceMade = true;
        if (consentController != null) {
            consentController.onChoiceMade();
        }
    }

    public void hideProviderList() {
        binding.adProvidersDetailLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // An open provider list is closed first, so back never leaves the screen while the list is
        // visible.
        if (binding.adProvidersDetailLayout.getVisibility() == View.VISIBLE) {
            hideProviderList();
        } else {

            if (!choiceMade) {
                Toast.makeText(this, R.string.consentMakeChoice, Toast.LENGTH_LONG).show();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PersonalInfoConsentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindClickListeners();
        consentController = new ConsentController(this);
        consentController.start();
        analytics = new AnalyticsLogger(this);

        final Intent intent = getIntent();
        if (intent.getExtras() != null) {
            // forceSelect defaults to true, so only an explicit false lets back close the screen
            // without a choice; with no extras at all choiceMade stays false.
            this.choiceMade = !intent.getBooleanExtra("forceSelect", true);
        }
        binding.adProvidersDetailLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        if (consentController != null) {
            consentController.stop();
        }
        super.onDestroy();
    }

    public void setNonPersonalized() {
        choiceMade = true;
        // The flag is read before setRdp writes the preference, so it reflects the state from
        // before this choice. The status is set before the broadcast goes out.
        analytics.logConsentRejected(!RdpPreferences.hasRdpSetting(this));
        RdpPreferences.setRdp(this, false);
        ConsentInformation.getInstance(this).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        sendConsentBroadcast();
        finish();
    }

    public void showProviderList() {
        addProviderChips();
        binding.adProvidersDetailLayout.setVisibility(View.VISIBLE);
    }

    public void setPersonalized() {
        this.choiceMade = true;
        // Same order as setNonPersonalized: log, preference, consent status, broadcast, finish.
        analytics.logConsentAccepted(!RdpPreferences.hasRdpSetting(this));
        RdpPreferences.setRdp(this, true);
        ConsentInformation.getInstance(this).setConsentStatus(ConsentStatus.PERSONALIZED);
        sendConsentBroadcast();
        finish();
    }

}
