/*
 * Shows the app's settings screen: temperature and weight/volume unit switches, the night theme,
 * the background-brewing switch, language choice, ad consent, and links to the default recipe,
 * brew method, grinder and store-terms screens. Each switch is set from its stored preference
 * before its listener is attached, so filling the screen does not write preferences back. Two
 * activity-result launchers, created while the fragment is constructed, handle returns from the
 * consent and language screens. A language result either recreates the activity or asks for a
 * restart.
 */
package com.pelbenor.zalrovan.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.annotation.NonNull;
import androidx.navigation.Navigation;

import com.pelbenor.zalrovan.CoffeeStoreTermofUseActivity;
import com.pelbenor.zalrovan.EditTextActivity;
import com.pelbenor.zalrovan.MainActivity;
import com.pelbenor.zalrovan.PersonalInformationConsentActivity;
import com.pelbenor.zalrovan.R;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.EditableTextType;
import com.pelbenor.zalrovan.util.HeatUnit;
import com.pelbenor.zalrovan.util.RdpPreferences;
import com.pelbenor.zalrovan.util.WeightVolumeUnit;

import app.zalrovan.feature.AnalyticsLogger;
import app.zalrovan.feature.LocaleHelper;
import app.binding.SettingsBinding;
import app.edit.BaseActivityFragment;

import consent.ConsentFormController;
import consent.ConsentLauncher;

import consentform.ConsentFormCallback;

import com.google.android.material.transition.MaterialFadeThrough;
import com.google.android.material.transition.MaterialSharedAxis;

import java.util.Locale;

public class SettingsFragment extends BaseActivityFragment<MainActivity> {

    private SettingsBinding binding;

    AnalyticsLogger analytics;
    /**
     * Both launchers are registered in field initializers, so they exist before the fragment is
     * created, as `registerForActivityResult` requires.
     */
    ActivityResultLauncher<Intent> consentLauncher =
            registerForActivityResult(new StartActivityForResult(), this::onConsentResult);
    ActivityResultLauncher<Intent> languageLauncher =
            registerForActivityResult(new StartActivityForResult(), this::onLocaleResult);

    private ConsentFormController createConsentForm() {
        // Only loading gives feedback here, as a long toast; consent changes and errors are
        // ignored in this callback.
        return new ConsentFormController(requireActivity(), new ConsentFormCallback() {
            @Override
            public void onConsentChanged(boolean nonPersonalized) {
            }

            @Override
            public void onFormLoading() {
                Toast.makeText(requireContext(),
                        R.string.waitLoading, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    private MaterialSharedAxis createExitTransition() {
        MaterialSharedAxis fadeTransition = new MaterialSharedAxis(MaterialSharedAxis.X, false);
        fadeTransition.setDuration(400);
        return fadeTransition;
    }

    /**
     * The legacy path opens a separate consent activity. Otherwise one consent form controller is
     * reset once here and reused by every tap.
     */
    private void setupAdsConsent() {
        if (ConsentLauncher.isLegacyConsent()) {
            binding.personalInformationConsentContainer.setOnClickListener(this::openConsentActivity);
        } else {
            ConsentFormController controller = createConsentForm();
            controller.resetForm();
            binding.personalInformationConsentContainer.setOnClickListener(view -> showConsentForm(controller, view));
        }
    }

    private void openConsentActivity(View v) {
        Intent intent = new Intent(getContext(), PersonalInformationConsentActivity.class);
        intent.putExtra("forceSelect", false);
        consentLauncher.launch(intent);
    }

    private static void showConsentForm(ConsentFormController controller, View v) {
        controller.showForm();
    }

    /**
     * After the consent screen returns, the consent row is refreshed to show the new choice.
     */
    private void onConsentResult(ActivityResult result) {
        updateAdsConsentVisibility();
    }

    private void onLocaleResult(ActivityResult result) {
        Intent intent = result.getData();
        // Only an OK result with extras is handled. A blank `locale` string means no fixed
        // language and becomes `null`, which `applyLocale` treats as a return to the default.
        if (result.getResultCode() == Activity.RESULT_OK && intent.getExtras() != null) {
            String selection = intent.getStringExtra("locale");
            Locale locale = BrewUtils.isBlank(selection) ? null : new Locale(selection);
            applyLocale(locale);
        }
    }

    private void onBrewInBackgroundToggled(CompoundButton cb, boolean checked) {
        BrewUtils.setBrewInBackground(activity, checked);
    }

    private void onHeatUnitToggled(CompoundButton buttonView, boolean isChecked) {
        // Checked means `FEHREINHEIT`; this matches the mapping `initHeatUnit` uses to set the
        // switch.
        HeatUnit heatValue = isChecked ? HeatUnit.FEHREINHEIT : HeatUnit.CELCIUS;
        BrewUtils.setTemperatureUnit(activity, heatValue);
    }

    private void onDefaultRecipesClick(View v) {
        navigateToDefaultRecipes();
    }

    private void onBrewMethodClick(View v) {
        navigateToBrewMethods();
    }

    private void onGrinderClick(View v) {
        navigateToGrinders();
    }

    private void onLanguageClick(View v) {
        openLanguageEditor();
    }

    private void onSettingsClick(View v) {
        markFromSettings();
    }

    /**
     * Saves the preference, then sends the local broadcast `updateThemePreference` so other
     * screens can react, and finally swaps the icon.
     */
    private void onThemeToggled(CompoundButton v, boolean isChecked) {
        BrewUtils.setNightModePreference(activity, isChecked);

        // Broadcast so other activities can respond to the theme change
        androidx.localbroadcastmanager.content.LocalBroadcastManager
                .getInstance(requireContext())
                .sendBroadcast(new Intent("updateThemePreference"));

        updateThemeIcon(isChecked);
    }

    private void onWeightUnitToggled(CompoundButton buttonView, boolean isChecked) {
        // Checked means `GRAM` and unchecked means `MILILITER`, the same mapping `initWeightUnit`
        // uses.
        WeightVolumeUnit waterValue = isChecked ? WeightVolumeUnit.GRAM : WeightVolumeUnit.MILILITER;
        BrewUtils.setWeightVolumeUnit(activity, waterValue);
    }

    /**
     * Binds the background-brewing switch to its stored preference.
     */
    private void initPersonalizedAds() {
        binding.notificationBackgroundSwitch.setChecked(BrewUtils.isBrewInBackground(activity));
        binding.notificationBackgroundSwitch.setOnCheckedChangeListener(this::onBrewInBackgroundToggled);
    }

    private void initHeatUnit() {
        HeatUnit current = HeatUnit.getSafeValueOf(BrewUtils.getTemperatureUnitSymbol(activity));
        binding.heatUnitSwitch.setChecked(current == HeatUnit.FEHREINHEIT);
        binding.heatUnitSwitch.setOnCheckedChangeListener(this::onHeatUnitToggled);
    }

    private void initClickListeners() {
        setupAdsConsent();
        binding.manageDefaultRecipeStatusContainer.setOnClickListener(this::onDefaultRecipesClick);
        binding.changeBrewMethodOrderContainer.setOnClickListener(this::onBrewMethodClick);
        binding.outerGrinderSettingsContainer.setOnClickListener(this::onGrinderClick);
        binding.languageContainer.setOnClickListener(this::onLanguageClick);
        binding.storeManagementContainer.setOnClickListener(this::onSettingsClick);
    }

    private void initThemeToggle() {
        Boolean nightMode = BrewUtils.getNightModePreference(activity);
        // A preference that was never stored (`null`) counts as off. The icon is updated directly,
        // because no listener was attached when the switch was set.
        binding.nightThemeSwitch.setChecked(nightMode != null && nightMode);
        binding.nightThemeSwitch.setOnCheckedChangeListener(this::onThemeToggled);
        updateThemeIcon(binding.nightThemeSwitch.isChecked());
    }

    private void initPlaceholder() {

    }

    private void initWeightUnit() {
        WeightVolumeUnit current = WeightVolumeUnit.getSafeValueOf(BrewUtils.getWeightVolumeUnitSymbol(activity));
        binding.waterUnitSwitch.setChecked(current == WeightVolumeUnit.GRAM);
        binding.waterUnitSwitch.setOnCheckedChangeListener(this::onWeightUnitToggled);
    }

    /**
     * A new controller is built on each call. The consent row is hidden when no form is available.
     * On the legacy path it shows yes or no with matching colors from the stored consent;
     * otherwise the selection text is hidden. Errors show a toast on the UI thread.
     */
    private void updateAdsConsentVisibility() {
        try {
            ConsentFormController controller = createConsentForm();
            boolean available = controller.isFormAvailable();
            if (! available) {
                binding.personalInformationConsentContainer.setVisibility(View.GONE);
                return;
            }
            binding.personalInformationConsentContainer.setVisibility(View.VISIBLE);
            if (ConsentLauncher.isLegacyConsent()) {
                boolean acceptAdsTrackingVisibility = RdpPreferences.isRdpAccepted(activity);
                if (acceptAdsTrackingVisibility) {
                    binding.personalizedAdsConsentSelectionText.setText(R.string.showPersonizedAdsYes);
                    binding.personalizedAdsConsentSelectionText.setTextColor(getResources().getColor(R.color.material_wave_color_dark_v2));
                } else {
                    binding.personalizedAdsConsentSelectionText.setText(R.string.showPersonizedAdsNo);
                    binding.personalizedAdsConsentSelectionText.setTextColor(getResources().getColor(R.color.material_wave_accent_v2));
                }
            } else {
                binding.personalizedAdsConsentSelectionText.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            BrewUtils.showErrorToastOnUiThread(getAppContext(), activity);
            BrewUtils.logException(e);
        }
    }

    /**
     * The language row appears only where locale lists are supported. A blank saved language, or
     * one whose `Locale` cannot be built, shows the default name; otherwise the language is shown
     * by its display name in the current locale.
     */
    private void updateLanguageLabel() {
        if (! LocaleHelper.supportsLocaleList()) {
            binding.languageContainer.setVisibility(View.GONE);
            return;
        }
        binding.languageContainer.setVisibility(View.VISIBLE);
        String selection = LocaleHelper.getSavedLanguage(activity);
        Locale locale = null;
        if (! BrewUtils.isBlank(selection)) {
            try {
                locale = new Locale(selection);
            } catch (Throwable e) {
                BrewUtils.logUnexpectedState("minor exception locale bulunamad\u0131" + e.getMessage());
            }
        }
        if (locale == null) {
            binding.selectedLanguageTextView.setText(R.string.defaultName);
        }
        else {
            binding.selectedLanguageTextView.setText(locale.getDisplayLanguage());
        }
    }

    /**
     * Stores and logs only the language code. Choosing the default needs a restart to take effect.
     * Choosing a specific locale recreates the activity so its resources reload.
     */
    private void applyLocale(Locale locale) {
        LocaleHelper.setLanguage(getAppContext(), locale == null ? null : locale.getLanguage());
        analytics.logLanguageChanged(locale == null ? null : locale.getLanguage());

        if (locale == null) {
            Toast.makeText(getAppContext(), R.string.restartForChangesToTakeEffect, Toast.LENGTH_LONG).show();
        }
        else {
            activity.recreate();
        }
    }

    private void updateThemeIcon(boolean checked) {
        if (checked) {
            binding.nightThemeIconView.setImageResource(R.drawable.ic_night_mode);
        }
        else {
            binding.nightThemeIconView.setImageResource(R.drawable.ic_day_mode);
        }
    }

    public void navigateToGrinders() {
        Navigation
                .findNavController(binding.getRoot())
                .navigate(R.id.action_nav_settings_fragment_to_nav_grinder_list_fragment);
    }

    public void markFromSettings() {
        Intent intent = new Intent(getContext(), CoffeeStoreTermofUseActivity.class);
        intent.putExtra("fromSettings", true);
        startActivity(intent);
    }

    public void openLanguageEditor() {
        Intent intent = new Intent(getContext(), EditTextActivity.class);
        intent.putExtra("editType", EditableTextType.CHANGE_LANGUAGE.toString());
        // The current language is sent under `locale`, the same key `onLocaleResult` reads back.
        intent.putExtra("locale", LocaleHelper.getSavedLanguage(activity));
        languageLauncher.launch(intent);
    }

    public void navigateToBrewMethods() {
        Navigation
                .findNavController(binding.getRoot())
                .navigate(R.id.action_nav_settings_fragment_to_nav_brew_method_fragment);
    }

    public void navigateToDefaultRecipes() {
        Navigation
                .findNavController(binding.getRoot())
                .navigate(R.id.action_nav_settings_fragment_to_nav_default_recipes_fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setEnterTransition(new MaterialFadeThrough());
        setExitTransition(createExitTransition());

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SettingsBinding.inflate(inflater, container, false);
        // Click listeners, including the consent setup, are attached as soon as the binding
        // exists.
        initClickListeners();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // `analytics` is created before `applyLocale` can run, because language results only
        // arrive after the view exists.
        analytics = new AnalyticsLogger(getAppContext());
        initHeatUnit();
        initWeightUnit();
        initThemeToggle();
        initPersonalizedAds();
        updateAdsConsentVisibility();
        updateLanguageLabel();
        initPlaceholder();

    }
}
