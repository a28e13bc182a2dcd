/*
 * Enumerates fifteen brewing methods, each holding a drawable id and a string resource id.
 * getDefaultMainMethods and getOtherMethodCoffeeTypes each build a new list that splits the
 * constants eight and seven in a fixed display order. getAllDefaultMethods joins those two lists
 * so that every constant appears exactly once. getByUrlParameter maps text back to a constant by
 * matching its name with the underscores removed.
 */
package com.pelbenor.zalrovan.util;

import androidx.annotation.Keep;

import com.pelbenor.zalrovan.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Keep
public enum CoffeeType {
    AEROPRESS(R.drawable.ic_aeropress_v2, R.string.aeroPress), MOKA_POT(R.drawable.ic_moka_pot_v2, R.string.mokapot), V60(R.drawable
                                                                                                         .ic_v60_v2, R.string.hariov60), FRENCH_PRESS(R.drawable.ic_french_press_v2, R.string.frenchPress), CHEMEX(R.drawable.ic_chemex_v2, R.string.chemex), CUSTOM(R.drawable.ic_custom_icon_v2, R.string.customMethod), KALITA_WAVE(R.drawable.ic_kalita_v2, R.string.kalitaWave), TURKISH_COFFEE(R.drawable.ic_cezve_v2, R.string.turkishCoffee), CLEVER_DRIPPER(R.drawable.ic_clever_dripper_v2, R.string.cleverDripper), SYPHON_COFFEE(R.drawable.ic_syphon_v2, R.string.syphon), PERCOLATOR(R.drawable.ic_percolator_v2, R.string
            .percolator), MELLITA(R.drawable.ic_melitta_v2, R.string.mellita), BONAVITA(R.drawable.ic_bonavita_v2, R.string
            .bonavita), BLUE_BOTTLE(R.drawable.ic_blue_bottle_dipper_v2, R.string.blueBottleDripper), DELTER_PRESS(R.drawable.ic_delter_press_v2, R.string
            .delterPress);

    int iconId;

    int iconTextId;

    CoffeeType(int iconId, int iconTextId) {
        this.iconId = iconId;
        this.iconTextId = iconTextId;
    }

    /**
     * Appending is allowed because getDefaultMainMethods returns a new list on each call; the main
     * eight come first, then the other seven.
     */
    public static List<CoffeeType> getAllDefaultMethods() {
        List<CoffeeType> allDefaultMethods = getDefaultMainMethods();
        allDefaultMethods.addAll(getOtherMethodCoffeeTypes());
        return allDefaultMethods;
    }

    /**
     * Checks the constants in declaration order and returns the first whose lowercase,
     * underscore-free name occurs anywhere in the text, so "kalitawave_recipe" gives KALITA_WAVE.
     * The match is case-sensitive: "v60" finds V60 but "V60" does not. Blank input and text with
     * no match both return null.
     */
    public static CoffeeType getByUrlParameter(String urlParameter) {
        if (!BrewUtils.isBlank(urlParameter)) {
            CoffeeType[] coffeeTypes = values();
            int length = coffeeTypes.length;

            for (int i = 0; i < length; ++i) {
                CoffeeType ct = coffeeTypes[i];
                // Relies on name(), so renaming a constant changes which parameters it matches;
                // @Keep stops shrinking from doing that.
                String pureEnumValue = ct.name()
                                         .replace("_", "")
                                         .toLowerCase(Locale.ROOT);
                if (urlParameter.contains(pureEnumValue)) {
                    return ct;
                }
            }
        }

        return null;
    }

    public static List<CoffeeType> getDefaultMainMethods() {
        List<CoffeeType> defaultCoffeeTypes = new ArrayList<>();
        defaultCoffeeTypes.add(AEROPRESS);
        defaultCoffeeTypes.add(DELTER_PRESS);
        defaultCoffeeTypes.add(FRENCH_PRESS);
        defaultCoffeeTypes.add(CHEMEX);
        defaultCoffeeTypes.add(V60);
        defaultCoffeeTypes.add(KALITA_WAVE);
        defaultCoffeeTypes.add(MOKA_POT);
        defaultCoffeeTypes.add(CUSTOM);
        return defaultCoffeeTypes;
    }

    public static List<CoffeeType> getOtherMethodCoffeeTypes() {
        List<CoffeeType> otherMethodCoffeeTypes = new ArrayList<>();
        otherMethodCoffeeTypes.add(CLEVER_DRIPPER);
        otherMethodCoffeeTypes.add(SYPHON_COFFEE);
        otherMethodCoffeeTypes.add(PERCOLATOR);
        otherMethodCoffeeTypes.add(MELLITA);
        otherMethodCoffeeTypes.add(BONAVITA);
        otherMethodCoffeeTypes.add(BLUE_BOTTLE);
        otherMethodCoffeeTypes.add(TURKISH_COFFEE);
        return otherMethodCoffeeTypes;
    }

    public int getIconId() {
        return this.iconId;
    }

    public int getIconTextId() {
        return this.iconTextId;
    }
}
