/*
 * Robolectric unit tests of the static helpers in BrewUtils: ratio and time text, rounding,
 * temperature conversion, the stored unit preferences, the user id fallback and search-term
 * generation. Each test calls the helpers directly on the application context, with no screen
 * involved.
 */
package com.pelbenor.zalrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.pelbenor.zalrovan.util.BrewUtils;
import com.pelbenor.zalrovan.util.HeatUnit;
import com.pelbenor.zalrovan.util.WeightVolumeUnit;

import java.util.Locale;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrewUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void ratioTextDropsDecimalsOnlyForWholeValues() {
        // Pins a locale that uses a dot as the decimal point, so the expected strings match.
        Locale.setDefault(Locale.US);
        assertEquals("1 : 15", BrewUtils.formatRatio(15.0));
        // 250 / 15.0 is 16.666..., shown to one decimal as 16.7, while 15.0 loses its decimals
        // entirely.
        assertEquals("1 : 16.7", BrewUtils.formatRatio(250 / 15.0));
    }

    @Test
    public void roundingAndTimeFormatting() {
        // 2.675 rounds up to 2.68 at two places, compared with zero tolerance.
        assertEquals(2.68, BrewUtils.roundToScale(2.675f, 2), 0);
        // 125 seconds is 2 minutes and 5 seconds, each part padded to two digits.
        assertEquals("02:05", BrewUtils.formatSeconds(125));
        // The suffix is a dot and one digit: 3 for 12345.
        assertEquals(".3", BrewUtils.getTenthsSuffix(12345));
    }

    @Test
    public void unitsConvertAndPersist() {
        assertEquals(212, BrewUtils.convertTemperature(HeatUnit.CELCIUS, HeatUnit.FEHREINHEIT, 100));
        // 75 F is about 23.9 C, so the result is rounded to the nearest degree, 24, not cut down
        // to 23.
        assertEquals(24, BrewUtils.convertTemperature(HeatUnit.FEHREINHEIT, HeatUnit.CELCIUS, 75));
        // Before any setter runs, the symbols are C and ml.
        assertEquals("C", BrewUtils.getTemperatureUnitSymbol(context));
        assertEquals("ml", BrewUtils.getWeightVolumeUnitSymbol(context));
        // The setters store the choice for the context, so the next reads return F and g.
        BrewUtils.setTemperatureUnit(context, HeatUnit.FEHREINHEIT);
        BrewUtils.setWeightVolumeUnit(context, WeightVolumeUnit.GRAM);
        assertEquals("F", BrewUtils.getTemperatureUnitSymbol(context));
        assertEquals("g", BrewUtils.getWeightVolumeUnitSymbol(context));
    }

    @Test
    public void userIdIsTheSignedInUidElseOneStoredLocalId() {
        FirebaseAuth.getInstance().signOut();
        // When signed out, the id is a locally made one starting with BT, and a second call
        // returns the same value.
        String local = BrewUtils.getOrCreateUserId(context);
        assertTrue(local.startsWith("BT"));
        assertEquals(local, BrewUtils.getOrCreateUserId(context));

        FirebaseAuth.getInstance().signInAnonymously();
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // With a signed-in user the uid wins over the stored local id; an anonymous session is not
        // a Google sign-in.
        assertEquals(uid, BrewUtils.getOrCreateUserId(context));
        assertFalse(BrewUtils.isSignedInWithGoogle());
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void searchTermsAreLowerCasePrefixesOfWordsAndWordRuns() {
        Set<String> terms = BrewUtils.getSearchTerms("Cold Brew Coffee");
        // co is a prefix of both cold and coffee. cold coffee skips brew, so terms combine words
        // in order and not only adjacent runs, and cold brew cof ends on a prefix.
        assertTrue(terms.contains("co"));
        assertTrue(terms.contains("cold brew"));
        assertTrue(terms.contains("cold coffee"));
        assertTrue(terms.contains("cold brew cof"));
        for (String term : terms) {
            assertEquals(term, term.toLowerCase());
        }
    }
}
