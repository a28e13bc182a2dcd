/*
 * Gives typed access to every view the settings screen needs, so callers use fields instead of
 * repeated id lookups. inflate builds the tree from R.layout.fragment_settings_v2 and hands its
 * root to bind. bind looks up each required child in the same order as the field declarations and
 * aborts with an exception at the first one that is missing. Only when all are found does it pass
 * them, with the root, to the private constructor, which stores them in final fields. getRoot then
 * returns the top view of the layout for the caller to display or attach.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelbenor.zalrovan.R;

public final class SettingsBinding {
    /**
     * Kept private and reached only through getRoot. It is the very view passed to bind, cast
     * there, so the layout's top element must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public view field is final and assigned exactly once in the constructor from a lookup
     * in bind that already proved it non-null, so callers can use these fields without null checks
     * for the whole life of the binding.
     */
    @NonNull
    public final ImageView adsIconView;

    @NonNull
    public final ImageView brewMethodOrderImageView;

    @NonNull
    public final TextView brewMethodOrderTextView;

    @NonNull
    public final TextView celcius;

    @NonNull
    public final ConstraintLayout changeBrewMethodOrderContainer;

    @NonNull
    public final ImageView changeGrindersArrowImageView;

    @NonNull
    public final ImageView changeRecipesArrowImageView;

    @NonNull
    public final ImageView coffeeShopIconView;

    @NonNull
    public final TextView coffeeShopSettingTextView;

    @NonNull
    public final ConstraintLayout coffeeShopSettingsContainer;

    @NonNull
    public final ImageView cupIconView;

    @NonNull
    public final TextView displayConsentPopupTextLink;

    @NonNull
    public final TextView fahrenheit;

    @NonNull
    public final ImageView gotoStoreManagementImageView;

    @NonNull
    public final TextView gram;

    @NonNull
    public final ImageView grinderIconView;

    @NonNull
    public final TextView grinderSettingTextView;

    @NonNull
    public final ImageView heatIconView;

    @NonNull
    public final TextView heatMetricDescText;

    /**
     * Declared as SwitchCompat, so bind's cast throws ClassCastException unless the layout element
     * for this id is a SwitchCompat or a subclass. The same rule holds for nightThemeSwitch,
     * notificationBackgroundSwitch, shopOwnerSwitch and waterUnitSwitch. Callers can therefore use
     * the CompoundButton checked-state API on these fields directly.
     */
    @NonNull
    public final SwitchCompat heatUnitSwitch;

    /**
     * Filled from R.id.languageChangeDesc, not from an id matching the field name, so searches of
     * the layout or of the error message must use the shorter id.
     */
    @NonNull
    public final TextView languageChangeDescText;

    @NonNull
    public final ConstraintLayout languageContainer;

    @NonNull
    public final ImageView languageImageView;

    @NonNull
    public final ConstraintLayout manageDefaultRecipeStatusContainer;

    @NonNull
    public final TextView manageDefaultRecipesText;

    @NonNull
    public final ImageView manageRecipesArrowImageView;

    @NonNull
    public final TextView ml;

    @NonNull
    public final ConstraintLayout nightThemeContainer;

    @NonNull
    public final ImageView nightThemeIconView;

    @NonNull
    public final TextView nightThemeSelectDescText;

    @NonNull
    public final SwitchCompat nightThemeSwitch;

    @NonNull
    public final TextView noNightViewTextView;

    @NonNull
    public final TextView noTextView;

    @NonNull
    public final TextView notificationBackgroundSelectDescText;

    @NonNull
    public final SwitchCompat notificationBackgroundSwitch;

    @NonNull
    public final ConstraintLayout notificationContainer;

    @NonNull
    public final ConstraintLayout outerGrinderSettingsContainer;

    @NonNull
    public final ImageView parchmentImageView;

    @NonNull
    public final TextView personalInfoConsentText;

    @NonNull
    public final ConstraintLayout personalInformationConsentContainer;

    @NonNull
    public final TextView personalizedAdsConsentSelectionText;

    @NonNull
    public final TextView selectedLanguageTextView;

    @NonNull
    public final SwitchCompat shopOwnerSwitch;

    /**
     * Typed LinearLayout, unlike the ConstraintLayout containers around it. Changing this
     * element's type in the layout means changing this field, the constructor parameter and the
     * cast in bind together, or binding fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout storeManagementContainer;

    @NonNull
    public final ConstraintLayout tempContainer;

    @NonNull
    public final ConstraintLayout waterContainer;

    @NonNull
    public final ImageView waterIconView;

    @NonNull
    public final TextView waterMetricDescText;

    @NonNull
    public final SwitchCompat waterUnitSwitch;

    @NonNull
    public final TextView yesNightViewTextView;

    @NonNull
    public final TextView yesTextView;

    /**
     * Parameters follow the field order exactly, and many share a type. Swapping two TextView or
     * ImageView arguments would still compile but wire the wrong view to a field, so bind's call
     * must match this list position by position.
     */
    private SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adsIconView,
        @NonNull ImageView brewMethodOrderImageView, @NonNull TextView brewMethodOrderTextView,
        @NonNull TextView celcius, @NonNull ConstraintLayout changeBrewMethodOrderContainer,
        @NonNull ImageView changeGrindersArrowImageView,
        @NonNull ImageView changeRecipesArrowImageView, @NonNull ImageView coffeeShopIconView,
        @NonNull TextView coffeeShopSettingTextView,
        @NonNull ConstraintLayout coffeeShopSettingsContainer, @NonNull ImageView cupIconView,
        @NonNull TextView displayConsentPopupTextLink, @NonNull TextView fahrenheit,
        @NonNull ImageView gotoStoreManagementImageView, @NonNull TextView gram,
        @NonNull ImageView grinderIconView, @NonNull TextView grinderSettingTextView,
        @NonNull ImageView heatIconView, @NonNull TextView heatMetricDescText,
        @NonNull SwitchCompat heatUnitSwitch, @NonNull TextView languageChangeDescText,
        @NonNull ConstraintLayout languageContainer, @NonNull ImageView languageImageView,
        @NonNull ConstraintLayout manageDefaultRecipeStatusContainer,
        @NonNull TextView manageDefaultRecipesText,
        @NonNull ImageView manageRecipesArrowImageView, @NonNull TextView ml,
        @NonNull ConstraintLayout nightThemeContainer, @NonNull ImageView nightThemeIconView,
        @NonNull TextView nightThemeSelectDescText, @NonNull SwitchCompat nightThemeSwitch,
        @NonNull TextView noNightViewTextView, @NonNull TextView noTextView,
        @NonNull TextView notificationBackgroundSelectDescText,
        @NonNull SwitchCompat notificationBackgroundSwitch,
        @NonNull ConstraintLayout notificationContainer,
        @NonNull ConstraintLayout outerGrinderSettingsContainer,
        @NonNull ImageView parchmentImageView, @NonNull TextView personalInfoConsentText,
        @NonNull ConstraintLayout personalInformationConsentContainer,
        @NonNull TextView personalizedAdsConsentSelectionText,
        @NonNull TextView selectedLanguageTextView, @NonNull SwitchCompat shopOwnerSwitch,
        @NonNull LinearLayout storeManagementContainer,
        @NonNull ConstraintLayout tempContainer, @NonNull ConstraintLayout waterContainer,
        @NonNull ImageView waterIconView, @NonNull TextView waterMetricDescText,
        @NonNull SwitchCompat waterUnitSwitch, @NonNull TextView yesNightViewTextView,
        @NonNull TextView yesTextView) {
        // No validation happens here; the non-null contract on every field rests entirely on bind
        // having exited on any null lookup before reaching this constructor.
        this.rootView = rootView;
        this.adsIconView = adsIconView;
        this.brewMethodOrderImageView = brewMethodOrderImageView;
        this.brewMethodOrderTextView = brewMethodOrderTextView;
        this.celcius = celcius;
        this.changeBrewMethodOrderContainer = changeBrewMethodOrderContainer;
        this.changeGrindersArrowImageView = changeGrindersArrowImageView;
        this.changeRecipesArrowImageView = changeRecipesArrowImageView;
        this.coffeeShopIconView = coffeeShopIconView;
        this.coffeeShopSettingTextView = coffeeShopSettingTextView;
        this.coffeeShopSettingsContainer = coffeeShopSettingsContainer;
        this.cupIconView = cupIconView;
        this.displayConsentPopupTextLink = displayConsentPopupTextLink;
        this.fahrenheit = fahrenheit;
        this.gotoStoreManagementImageView = gotoStoreManagementImageView;
        this.gram = gram;
        this.grinderIconView = grinderIconView;
        this.grinderSettingTextView = grinderSettingTextView;
        this.heatIconView = heatIconView;
        this.heatMetricDescText = heatMetricDescText;
        this.heatUnitSwitch = heatUnitSwitch;
        this.languageChangeDescText = languageChangeDescText;
        this.languageContainer = languageContainer;
        this.languageImageView = languageImageView;
        this.manageDefaultRecipeStatusContainer = manageDefaultRecipeStatusContainer;
        this.manageDefaultRecipesText = manageDefaultRecipesText;
        this.manageRecipesArrowImageView = manageRecipesArrowImageView;
        this.ml = ml;
        this.nightThemeContainer = nightThemeContainer;
        this.nightThemeIconView = nightThemeIconView;
        this.nightThemeSelectDescText = nightThemeSelectDescText;
        this.nightThemeSwitch = nightThemeSwitch;
        this.noNightViewTextView = noNightViewTextView;
        this.noTextView = noTextView;
        this.notificationBackgroundSelectDescText = notificationBackgroundSelectDescText;
        this.notificationBackgroundSwitch = notificationBackgroundSwitch;
        this.notificationContainer = notificationContainer;
        this.outerGrinderSettingsContainer = outerGrinderSettingsContainer;
        this.parchmentImageView = parchmentImageView;
        this.personalInfoConsentText = personalInfoConsentText;
        this.personalInformationConsentContainer = personalInformationConsentContainer;
        this.personalizedAdsConsentSelectionText = personalizedAdsConsentSelectionText;
        this.selectedLanguageTextView = selectedLanguageTextView;
        this.shopOwnerSwitch = shopOwnerSwitch;
        this.storeManagementContainer = storeManagementContainer;
        this.tempContainer = tempContainer;
        this.waterContainer = waterContainer;
        this.waterIconView = waterIconView;
        this.waterMetricDescText = waterMetricDescText;
        this.waterUnitSwitch = waterUnitSwitch;
        this.yesNightViewTextView = yesNightViewTextView;
        this.yesTextView = yesTextView;
    }

    /**
     * Returns the object that bind received, which after inflate is the layout's own root rather
     * than the parent it may have been added to.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the whole settings tree and binds it in one step, so a layout missing any required id
     * fails here at creation time, not later when a field is first used.
     */
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the inflater return the layout root that bind
        // needs, instead of the parent. Passing parent still lets the inflater give the root
        // layout parameters suited to that parent.
        View root = inflater.inflate(R.layout.fragment_settings_v2, parent, false);
        // The view is added by hand only on request, so parent must be non-null whenever
        // attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any existing tree whose top view is a ConstraintLayout, not only on one built by
     * inflate. Lookups run one by one in field order, and the first missing view ends the search.
     */
    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its value survives a break and can be reported by
        // the code after the block.
        int id;
        // Each lookup either falls through to the next or breaks here; the return at the end of
        // the block is the only successful exit, and every break leads to the throw below.
        missingId: {
            // id is assigned before its lookup so that, if this view turns out missing, the code
            // after the block names exactly this id.
            id = R.id.adsIconView;
            // ViewBindings.findChildViewById searches the views beneath rootView for the id and
            // returns null when none matches, which sends control to the error path.
            ImageView adsIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (adsIconView == null) {
                break missingId;
            }

            id = R.id.brewMethodOrderImageView;
            ImageView brewMethodOrderImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (brewMethodOrderImageView == null) {
                break missingId;
            }

            id = R.id.brewMethodOrderTextView;
            TextView brewMethodOrderTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (brewMethodOrderTextView == null) {
                break missingId;
            }

            id = R.id.celcius;
            TextView celcius = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (celcius == null) {
                break missingId;
            }

            // The cast expects a ConstraintLayout; a layout that changes this container's type
            // makes bind throw ClassCastException rather than take the missing-view path.
            id = R.id.changeBrewMethodOrderContainer;
            ConstraintLayout changeBrewMethodOrderContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (changeBrewMethodOrderContainer == null) {
                break missingId;
            }

            id = R.id.changeGrindersArrowImageView;
            ImageView changeGrindersArrowImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (changeGrindersArrowImageView == null) {
                break missingId;
            }

            id = R.id.changeRecipesArrowImageView;
            ImageView changeRecipesArrowImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (changeRecipesArrowImageView == null) {
                break missingId;
            }

            id = R.id.coffeeShopIconView;
            ImageView coffeeShopIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (coffeeShopIconView == null) {
                break missingId;
            }

            id = R.id.coffeeShopSettingTextView;
            TextView coffeeShopSettingTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (coffeeShopSettingTextView == null) {
                break missingId;
            }

            id = R.id.coffeeShopSettingsContainer;
            ConstraintLayout coffeeShopSettingsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (coffeeShopSettingsContainer == null) {
                break missingId;
            }

            id = R.id.cupIconView;
            ImageView cupIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cupIconView == null) {
                break missingId;
            }

            id = R.id.displayConsentPopupTextLink;
            TextView displayConsentPopupTextLink = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (displayConsentPopupTextLink == null) {
                break missingId;
            }

            id = R.id.fahrenheit;
            TextView fahrenheit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fahrenheit == null) {
                break missingId;
            }

            id = R.id.gotoStoreManagementImageView;
            ImageView gotoStoreManagementImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (gotoStoreManagementImageView == null) {
                break missingId;
            }

            id = R.id.gram;
            TextView gram = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (gram == null) {
                break missingId;
            }

            id = R.id.grinderIconView;
            ImageView grinderIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (grinderIconView == null) {
                break missingId;
            }

            id = R.id.grinderSettingTextView;
            TextView grinderSettingTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (grinderSettingTextView == null) {
                break missingId;
            }

            id = R.id.heatIconView;
            ImageView heatIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (heatIconView == null) {
                break missingId;
            }

            id = R.id.heatMetricDescText;
            TextView heatMetricDescText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (heatMetricDescText == null) {
                break missingId;
            }

            id = R.id.heatUnitSwitch;
            SwitchCompat heatUnitSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (heatUnitSwitch == null) {
                break missingId;
            }

            // The id differs from the field name languageChangeDescText. If this view is absent,
            // the error names languageChangeDesc, not the field.
            id = R.id.languageChangeDesc;
            TextView languageChangeDescText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (languageChangeDescText == null) {
                break missingId;
            }

            id = R.id.languageContainer;
            ConstraintLayout languageContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (languageContainer == null) {
                break missingId;
            }

            id = R.id.languageImageView;
            ImageView languageImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (languageImageView == null) {
                break missingId;
            }

            id = R.id.manageDefaultRecipeStatusContainer;
            ConstraintLayout manageDefaultRecipeStatusContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (manageDefaultRecipeStatusContainer == null) {
                break missingId;
            }

            id = R.id.manageDefaultRecipesText;
            TextView manageDefaultRecipesText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (manageDefaultRecipesText == null) {
                break missingId;
            }

            id = R.id.manageRecipesArrowImageView;
            ImageView manageRecipesArrowImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (manageRecipesArrowImageView == null) {
                break missingId;
            }

            id = R.id.ml;
            TextView ml = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ml == null) {
                break missingId;
            }

            id = R.id.nightThemeContainer;
            ConstraintLayout nightThemeContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (nightThemeContainer == null) {
                break missingId;
            }

            id = R.id.nightThemeIconView;
            ImageView nightThemeIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (nightThemeIconView == null) {
                break missingId;
            }

            id = R.id.nightThemeSelectDescText;
            TextView nightThemeSelectDescText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nightThemeSelectDescText == null) {
                break missingId;
            }

            id = R.id.nightThemeSwitch;
            SwitchCompat nightThemeSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (nightThemeSwitch == null) {
                break missingId;
            }

            id = R.id.noNightViewTextView;
            TextView noNightViewTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noNightViewTextView == null) {
                break missingId;
            }

            id = R.id.noTextView;
            TextView noTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noTextView == null) {
                break missingId;
            }

            id = R.id.notificationBackgroundSelectDescText;
            TextView notificationBackgroundSelectDescText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (notificationBackgroundSelectDescText == null) {
                break missingId;
            }

            id = R.id.notificationBackgroundSwitch;
            SwitchCompat notificationBackgroundSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (notificationBackgroundSwitch == null) {
                break missingId;
            }

            id = R.id.notificationContainer;
            ConstraintLayout notificationContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (notificationContainer == null) {
                break missingId;
            }

            id = R.id.outerGrinderSettingsContainer;
            ConstraintLayout outerGrinderSettingsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (outerGrinderSettingsContainer == null) {
                break missingId;
            }

            id = R.id.parchmentImageView;
            ImageView parchmentImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (parchmentImageView == null) {
                break missingId;
            }

            id = R.id.personalInfoConsentText;
            TextView personalInfoConsentText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (personalInfoConsentText == null) {
                break missingId;
            }

            id = R.id.personalInformationConsentContainer;
            ConstraintLayout personalInformationConsentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (personalInformationConsentContainer == null) {
                break missingId;
            }

            id = R.id.personalizedAdsConsentSelectionText;
            TextView personalizedAdsConsentSelectionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (personalizedAdsConsentSelectionText == null) {
                break missingId;
            }

            id = R.id.selectedLanguageTextView;
            TextView selectedLanguageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selectedLanguageTextView == null) {
                break missingId;
            }

            id = R.id.shopOwnerSwitch;
            SwitchCompat shopOwnerSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (shopOwnerSwitch == null) {
                break missingId;
            }

            // The one container cast to LinearLayout. It must agree with the field type and the
            // layout element, or this line throws ClassCastException.
            id = R.id.storeManagementContainer;
            LinearLayout storeManagementContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (storeManagementContainer == null) {
                break missingId;
            }

            id = R.id.tempContainer;
            ConstraintLayout tempContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (tempContainer == null) {
                break missingId;
            }

            id = R.id.waterContainer;
            ConstraintLayout waterContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (waterContainer == null) {
                break missingId;
            }

            id = R.id.waterIconView;
            ImageView waterIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (waterIconView == null) {
                break missingId;
            }

            id = R.id.waterMetricDescText;
            TextView waterMetricDescText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (waterMetricDescText == null) {
                break missingId;
            }

            id = R.id.waterUnitSwitch;
            SwitchCompat waterUnitSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (waterUnitSwitch == null) {
                break missingId;
            }

            id = R.id.yesNightViewTextView;
            TextView yesNightViewTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (yesNightViewTextView == null) {
                break missingId;
            }

            // The last lookup; passing this check means every required view was found and the
            // block's return is reached.
            id = R.id.yesTextView;
            TextView yesTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (yesTextView == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException unless the bound root is a
            // ConstraintLayout. Arguments are listed in constructor-parameter order.
            return new SettingsBinding((ConstraintLayout) rootView, adsIconView,
                    brewMethodOrderImageView, brewMethodOrderTextView, celcius,
                    changeBrewMethodOrderContainer, changeGrindersArrowImageView,
                    changeRecipesArrowImageView, coffeeShopIconView, coffeeShopSettingTextView,
                    coffeeShopSettingsContainer, cupIconView, displayConsentPopupTextLink,
                    fahrenheit, gotoStoreManagementImageView, gram, grinderIconView,
                    grinderSettingTextView, heatIconView, heatMetricDescText, heatUnitSwitch,
                    languageChangeDescText, languageContainer, languageImageView,
                    manageDefaultRecipeStatusContainer, manageDefaultRecipesText,
                    manageRecipesArrowImageView, ml, nightThemeContainer, nightThemeIconView,
                    nightThemeSelectDescText, nightThemeSwitch, noNightViewTextView, noTextView,
                    notificationBackgroundSelectDescText, notificationBackgroundSwitch,
                    notificationContainer, outerGrinderSettingsContainer, parchmentImageView,
                    personalInfoConsentText, personalInformationConsentContainer,
                    personalizedAdsConsentSelectionText, selectedLanguageTextView, shopOwnerSwitch,
                    storeManagementContainer, tempContainer, waterContainer, waterIconView,
                    waterMetricDescText, waterUnitSwitch, yesNightViewTextView, yesTextView);
        }
        // Reached only through a break, with id holding the first id whose lookup returned null.
        // Example: if adsIconView is found but brewMethodOrderImageView is not, id equals
        // R.id.brewMethodOrderImageView here. getResourceName then yields that id's full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing rather than returning null, so bind never returns
        // null. Only the first missing id in lookup order is named even when several are absent,
        // so fixing one may reveal the next on the following run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
