/*
 * Static helpers for a brewing app, with no state of their own beyond one private
 * SharedPreferences file. They store settings and counters, format ratios, times and temperatures,
 * and pick ad unit ids by build and test environment. They also resolve a user id from
 * FirebaseAuth with a locally persisted fallback, and build lowercase prefix sets used as search
 * terms. Every preference accessor goes through getUserPrefs, so all keys share the "UserPrefs"
 * file. Error paths run from logExceptionWithMessage through logException to reportException and
 * Crashlytics, and handleFirestoreError adds a user-facing toast.
 */
package com.pelbenor.zalrovan.util;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import ads.AdFreeStatus;
import app.zalrovan.feature.AnonymousSignIn;
import task.BackgroundTask;
import com.pelbenor.zalrovan.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.UserInfo;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

public class BrewUtils {
    /**
     * Whole values drop the decimals and others keep one digit, so 16.0 gives "1 : 16" and 15.55
     * gives "1 : 15.6". The value is compared with its truncated long to decide. String.format
     * uses the default locale, so the decimal separator may be a comma.
     */
    public static String formatRatio(double value) {
        long longValue = (long) value;
        String numberString;
        if (value == longValue)
            numberString = String.format("1 : %d", longValue);
        else
            numberString = String.format("1 : %.1f", value);
        return numberString;
    }

    public static String getInterstitialAdId(Context ctx) {
        // Debug builds and Test Lab devices get a fixed test unit id, and all other runs get the
        // production id.
        if (isDebugBuild() || isTestEnvironment(ctx)) {
            return "ca-app-pub-3940256099942544/1033173712"; //test
        }
        return "YOUR_INTERSTITIAL_AD_UNIT_ID";
    }

    private static void showErrorToastAsync(Context ctx) {
        showErrorToast(ctx);
    }

    /**
     * The cast holds because animatePulse builds its animator with ofFloat, so the animated value
     * is a Float.
     */
    private static void applyScale(ImageView pulse, ValueAnimator animation) {
        pulse.setScaleX((float) animation.getAnimatedValue());
        pulse.setScaleY((float) animation.getAnimatedValue());
    }

    public static String getNativeAdId(Context ctx) {
        if (isDebugBuild() || isTestEnvironment(ctx)) {
            return "ca-app-pub-3940256099942544/2247696110"; //test
        }
        return "YOUR_NATIVE_AD_UNIT_ID";
    }

    public static String getBannerAdId(Context ctx) {
        if (isDebugBuild() || isTestEnvironment(ctx))
            return "ca-app-pub-3940256099942544/6300978111";
        return "YOUR_BANNER_AD_UNIT_ID";
    }

    public static String getTemperatureUnitSymbol(Context ctx) {
        // Defaults to the Celsius symbol until setTemperatureUnit has stored one. The stored value
        // is the unit's symbol, not the enum name.
        return getUserPrefs(ctx).getString("celciusPref",HeatUnit.CELCIUS.getSymbol());
    }

    public static void setTemperatureUnit(Context ctx,HeatUnit heatUnit){
        final SharedPreferences.Editor editor = getUserPrefs(ctx).edit();
        editor.putString("celciusPref",heatUnit.getSymbol());
        // commit writes synchronously on the calling thread, so a getter called right after sees
        // the new value.
        editor.commit();
    }

    public static void disableRatePopup(Context ctx) {
        final SharedPreferences.Editor editor = getUserPrefs(ctx).edit();
        editor.putBoolean("ratePopupDisabled", true);
        editor.commit();
    }

    /**
     * Returns null when the key was never written, so callers can tell "no choice yet" apart from
     * an explicit false. This is why the return type is a boxed Boolean.
     */
    public static Boolean getNightModePreference(Context ctx) {
        Boolean nightMode = null;
        if (getUserPrefs(ctx).contains("nightModePreference")) {
            nightMode = getUserPrefs(ctx).getBoolean("nightModePreference", false);
        }
        return nightMode;
    }

    public static void setNightModePreference(Context ctx, boolean isNightMode) {
        final SharedPreferences.Editor editor = getUserPrefs(ctx).edit();
        editor.putBoolean("nightModePreference", isNightMode);
        editor.commit();
    }

    public static void setBrewInBackground(Context ctx, boolean isEnabled) {
        final SharedPreferences.Editor editor = getUserPrefs(ctx).edit();
        editor.putBoolean("brewInBackground", isEnabled);
        editor.commit();
    }

    public static void setRatioLocked(Context ctx,boolean isLocked){
        final SharedPreferences.Editor editor = getUserPrefs(ctx).edit();
        editor.putBoolean("lockRatioPref",isLocked);
        editor.commit();
    }

    /**
     * The animation runs from fromScale to toScale and, with one reversed repeat, back again, so a
     * full pulse takes twice the duration. Both axes get the same value so the image scales
     * uniformly.
     */
    public static void animatePulse(final float fromScale, final float toScale, int duration, final ImageView imageView) {
        try {
            ValueAnimator pulseAnimation = ValueAnimator.ofFloat(fromScale, toScale);
            pulseAnimation.setDuration(duration);
            pulseAnimation.addUpdateListener(animation -> applyScale(imageView, animation));
            pulseAnimation.setRepeatCount(1);
            pulseAnimation.setRepeatMode(ValueAnimator.REVERSE);
            pulseAnimation.start();
        } catch (Throwable t) {
            // In a debug build logException rethrows, so this catch only swallows the failure in
            // other builds.
            BrewUtils.logException(t);
        }
    }

    public static void setFilterMostRecent(Context ctx, boolean isMostRecent) {
        final SharedPreferences.Editor editor = getUserPrefs(ctx).edit();
        editor.putBoolean("filterMostRecent", isMostRecent);
        editor.commit();
    }

    public static boolean isFilterMostRecent(Context ctx) {
        // Defaults to true, so a user who never chose a filter sees the most recent items first.
        return getUserPrefs(ctx).getBoolean("filterMostRecent", true);
    }

    public static void setWeightVolumeUnit(Context ctx,WeightVolumeUnit weightVolumeUnit) {
        final SharedPreferences.Editor editor = getUserPrefs(ctx).edit();
        // The weight/volume symbol is kept under "celciusUnitPref", a key separate from the
        // temperature key "celciusPref". Renaming either key would make previously saved choices
        // fall back to their defaults.
        editor.putString("celciusUnitPref",weightVolumeUnit.getSymbol());
        editor.commit();
    }

    public static SharedPreferences getUserPrefs(Context ctx) {
        // MODE_PRIVATE keeps the file readable only by this app. Every preference helper in this
        // class reads and writes here.
        return ctx.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE);
    }

    public static String getGrindSizeLabel(Resources resources, GrindSize grindSize) {
        int resId = 0;
        if (grindSize == GrindSize.TURKISH)
            resId = R.string.turkishGrind;
        else if (grindSize == GrindSize.EXTRA_FINE)
            resId = R.string.extraFine;
        else if (grindSize == GrindSize.FINE)
            resId = R.string.fine;
        else if (grindSize == GrindSize.MEDIUM_FINE)
            resId = R.string.medium_fine;
        else if (grindSize == GrindSize.MEDIUM)
            resId = R.string.medium;
        else if (grindSize == GrindSize.MEDIUM_COARSE)
            resId = R.string.medium_coarse;
        else if (grindSize == GrindSize.COARSE)
            resId = R.string.coarse;
        // A null or unmatched grind size leaves resId at 0, and since valid resource ids are
        // positive this yields an empty label instead of a lookup failure.
        if (resId <= 0)
            return "";
        return resources.getString(resId);
    }

    /**
     * Returns an empty string when nobody is signed in. Unlike getOrCreateUserId, it never falls
     * back to a local id.
     */
    public static String getCurrentUserUid() {
        String userId = "";
        if (FirebaseAuth.getInstance().getCurrentUser() != null)
            userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        return userId;
    }

    public static boolean isSignedInWithGoogle() {
        // A user counts as Google-signed-in when any linked provider reports "google.com".
        // Anonymous users have no such entry and get false.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            for (UserInfo userInfo : FirebaseAuth.getInstance().getCurrentUser().getProviderData()) {
                if (userInfo.getProviderId().equals("google.com")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Forwards the varargs array unchanged to the task's execute.
     */
    public static <T> void insertAll(BackgroundTask<T,?,?> backgroundTask,T ... beverages) {
        backgroundTask.execute(beverages);
    }

    public static void debugLog(String logKey, String logMsg) {
        if (isDebugBuild()) {
            Log.d(logKey, logMsg);
        }
    }

    /**
     * Only the exact string "true" in that system setting counts. A missing setting or any failure
     * while reading it yields false.
     */
    public static boolean isFirebaseTestLab(Context ctx) {
        try {
            final String testLabSetting =
                    Settings.System.getString(ctx.getContentResolver(), "firebase.test.lab");
            return "true".equals(testLabSetting);
        } catch (Throwable t) {
            BrewUtils.logException(t);
            return false;
        }
    }

    public static boolean isTestEnvironment(Context ctx) {
        return isFirebaseTestLab(ctx);
    }

    /**
     * Resolution order is the signed-in Firebase uid, then a previously stored local id, then a
     * new "BT"-prefixed random UUID. Once persisted, that local id is returned on every later call
     * until a Firebase user exists.
     */
    public static String getOrCreateUserId(Context ctx) {
        String authId = FirebaseAuth.getInstance().getUid();
        if (!isBlank(authId)) {
            return authId;
        } else {
            String fakeId = getFakeUserId(ctx);
            if (!isBlank(fakeId)) {
                return fakeId;
            } else {
                // No signed-in user and no stored id yet: generate and persist a local one
                fakeId = "BT" + UUID.randomUUID().toString();
                saveFakeUserId(ctx, fakeId);
                return fakeId;
            }
        }
    }

    private static void saveFakeUserId(Context ctx, String fakeId) {
        final SharedPreferences.Editor editor = getUserPrefs(ctx).edit();
        editor.putString("fakeUserId", fakeId);
        editor.commit();
    }

    /**
     * Both arguments must be non-null to match, so two nulls give false. Compare equalsNullable,
     * where two nulls are equal.
     */
    public static boolean stringsEqualNonNull(String s1, String s2) {
        boolean eq = false;
        if (s1 != null && s2 != null) {
            eq = s1.equals(s2);
        }
        return eq;
    }

    public static String getFakeUserId(Context ctx) {
        return getUserPrefs(ctx).getString("fakeUserId", null);
    }

    public static String getWeightVolumeUnitSymbol(Context ctx) {
        return getUserPrefs(ctx).getString("celciusUnitPref",WeightVolumeUnit.MILILITER.getSymbol());
    }

    public static void animateRotation(float fromAngle, float toAngle, int duration, ImageView imageView){
        try {
            ValueAnimator rotationAnim = ValueAnimator.ofFloat(fromAngle,toAngle);
            rotationAnim.setDuration(duration);
            rotationAnim.addUpdateListener(animation -> applyRotation(imageView,animation) );
            rotationAnim.start();
        } catch (Throwable t) {
            BrewUtils.logException(t);
        }
    }

    private static void applyRotation(ImageView icon, ValueAnimator animation) {
        icon.setRotation((float) animation.getAnimatedValue());
    }

    /**
     * Going through Float.toString makes the BigDecimal use the float's short decimal form rather
     * than its exact binary expansion. For example, 2.675f becomes 2.675 and rounds half-up to
     * 2.68 with two digits. A negative digit count rounds to tens, hundreds and so on.
     */
    public static double roundToScale(float number, int digitsAfterPoint) {
        BigDecimal bd = new BigDecimal(Float.toString(number));
        bd = bd.setScale(digitsAfterPoint, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }

    public static String formatDateTime(Date date) {
        // Uses the short date and short time styles of the device's default locale.
        return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault()).format(date);
    }

    public static void incrementAppOpenCount(Context ctx) {
        // The read and the write are separate steps, so the count advances by one per call based
        // on the value stored at that moment.
        int updatedCount = getAppOpenCount(ctx) + 1;
        final SharedPreferences.Editor editor = getUserPrefs(ctx).edit();
        editor.putInt("appOpenCountN", updatedCount);
        editor.commit();
    }

    public static int getAppOpenCount(Context ctx) {
        return getUserPrefs(ctx).getInt("appOpenCountN", 0);
    }

    public static boolean isInternalBuild() {
        return false;
    }

    public static boolean isRatePopupDisabled(Context ctx) {
        return getUserPrefs(ctx).getBoolean("ratePopupDisabled", false);
    }

    /**
     * Takes the milliseconds within the current second and keeps their hundreds, so 12345 ms gives
     * 3. A negative input gives a negative digit, for example -150 gives -1.
     */
    public static long getTenthsDigit(long timeLeftInMillis) {
        return (timeLeftInMillis % 1000) / 100;
    }

    /**
     * Returns the new count, so a caller can act on thresholds without a second read.
     */
    public static int incrementRecipeRunCount(Context ctx) {
        int updatedCount = getRecipeRunCount(ctx) + 1;
        final SharedPreferences.Editor editor = getUserPrefs(ctx).edit();
        editor.putInt("recipeRunCount", updatedCount);
        editor.commit();
        return updatedCount;
    }

    public static int getRecipeRunCount(Context ctx){
        return getUserPrefs(ctx).getInt("recipeRunCount", 0);
    }

    public static boolean isBrewInBackground(Context ctx) {
        // Defaults to true, so background brewing is on until the user turns it off.
        return getUserPrefs(ctx).getBoolean("brewInBackground", true);
    }

    /**
     * Converts only between Celsius and Fahrenheit; same-unit pairs and any other combination
     * return the input unchanged. Adding 0.5 and truncating rounds positive results to the nearest
     * degree: 93°C gives 199.4, then 199.9, then 199. Truncation moves toward zero, so 0°F gives
     * -17.78 plus 0.5, which truncates to -17.
     */
    public static int convertTemperature(HeatUnit sourceUnit,HeatUnit targetUnit,int tempVal) {
        double convertedTempVal;
        if(sourceUnit == HeatUnit.CELCIUS && targetUnit == HeatUnit.FEHREINHEIT){
            convertedTempVal = 1.8 * (double) tempVal + 32;
        }else if (sourceUnit == HeatUnit.FEHREINHEIT && targetUnit == HeatUnit.CELCIUS) {
            convertedTempVal = ((double) tempVal - 32) * 5.0 / 9.0;
        }else{
            return tempVal;
        }
        return (int)(convertedTempVal + 0.5);
    }

    public static boolean isRatioLocked(Context ctx){
        return getUserPrefs(ctx).getBoolean("lockRatioPref",false);
    }

    /**
     * For example, 125 seconds become 2 minutes and 5 seconds, giving "02:05". Minutes are not
     * wrapped into hours, so 3600 seconds gives "60:00".
     */
    public static String formatSeconds(int seconds) {
        int remainder = seconds % 60;
        int minutes = seconds / 60;
        return formatMinutesSeconds(minutes, remainder);
    }

    public static void hideKeyboard(Context ctx,View viewToHide) {
        // Hiding uses the view's window token, so the view must belong to the window that
        // currently shows the keyboard.
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(viewToHide.getWindowToken(),0);
    }

    public static void logExceptionWithMessage(Throwable throwable,String message){
        logException(throwable);
        // The throwable's message is appended directly to the caller's text. When the message is
        // null, the literal "null" ends up in the log.
        logUnexpectedState(message + throwable.getMessage());
    }

    public static void logException(Throwable throwable){
        reportException(throwable,false);
    }

    public static void logError(int code, String tag, String message, Throwable throwable) {
        logMessage(code + " " + tag + " " + message);
        // The text goes to Crashlytics as its own synthesized exception, separate from the
        // recorded throwable.
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    /**
     * In a debug build, unless the error came from a popup path, the throwable is printed,
     * recorded and rethrown as a RuntimeException so the failure stops the app. Otherwise it is
     * only recorded as a non-fatal Crashlytics event.
     */
    public static void reportException(Throwable throwable,boolean isPopup) {
        if(isDebugBuild() && !isPopup){
            throwable.printStackTrace();
            BrewUtils.logMessage("HATAAAA OLDUNEXT2");
            FirebaseCrashlytics.getInstance().recordException(throwable);
            throw new RuntimeException("HATAAAA OLDU",throwable);
        }else{
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }
    }

    public static void logMessage(String message){
        // Plain messages are wrapped in a RuntimeException because Crashlytics records them
        // through recordException, so each one shows up as a non-fatal event.
        FirebaseCrashlytics.getInstance().recordException(new RuntimeException(message));
    }

    public static void logUnexpectedState(String details){
        // Debug builds print to stderr only, while other builds send the details to Crashlytics.
        if(isDebugBuild()){
            System.err.println("HATA BENZERI BİR ŞEY OLDU" + details);
        }else {
            BrewUtils.logMessage("Beklenmeyen durum oldu sanırım " + details);
        }
    }

    public static void setAdsNextDisplayCount(Context ctx, long adsNextDisplayCount) {
        final SharedPreferences.Editor editor = getUserPrefs(ctx).edit();
        editor.putLong("adsNextDisplayCount", adsNextDisplayCount);
        // Unlike the other setters, this writes with apply, so the change is queued asynchronously
        // and the call does not block on disk.
        editor.apply();
    }

    public static int getFailedAnonymousSignInCount(Context context){
        return getUserPrefs(context).getInt("failedAnonymousSignInCount",0);
    }

    public static void setFailedAnonymousSignInCount(Context context,int count){
        final SharedPreferences.Editor editor = getUserPrefs(context).edit();
        editor.putInt("failedAnonymousSignInCount",count);
        editor.commit();
    }

    public static boolean isDebugBuild() {
        return false;
    }

    public static boolean isLoggingEnabled() {
        return isDebugBuild();
    }

    public static boolean useDebugCollections(Context ctx) {
        return isDebugBuild();
    }

    public static boolean isBlank(String str) {
        // Whitespace-only strings count as blank because trim removes them before the length
        // check.
        return str == null || str.trim().length() <= 0;
    }

    /**
     * Each field is zero-padded to two digits only when below 10. Values of 100 or more print in
     * full, and negative values get a "0" prefix in front of the minus sign.
     */
    public static String formatMinutesSeconds(int minutes, int seconds) {
        String minutes_s = minutes >= 10 ? "" + minutes : "0" + minutes;
        String seconds_s = seconds >= 10 ? "" + seconds : "0" + seconds;
        return minutes_s + ":" + seconds_s;
    }

    public static String getTenthsSuffix(long timeRemaining) {
        return "." + getTenthsDigit(timeRemaining);
    }

    public static void showErrorToast(Context ctx) {
        Toast.makeText(ctx, R.string.somethingWentWrongTryLater, Toast.LENGTH_LONG).show();
    }

    public static void showNoConnectionMessage(Context ctx) {
        Toast.makeText(ctx, R.string.noConnectionMessage, Toast.LENGTH_SHORT).show();
    }

    public static boolean isAdsDisabled(Context ctx) {
        // Ads are off for internal builds or when AdFreeStatus reports the device as ad-free.
        return isInternalBuild() || AdFreeStatus.isAdFree(ctx);
    }

    public static void showUnauthorizedToast(Context context){
        Toast.makeText(context, R.string.unauthorizedFirebaseException, Toast.LENGTH_LONG).show();
    }

    public static void handleFirestoreError(Throwable throwable,Context ctx) {
        // The log text carries the anonymous sign-in attempt count and whether a sign-in is
        // running. Both are concatenated without separators, for example "FailedCount :3In
        // Progress? : false".
        BrewUtils.logExceptionWithMessage(throwable,"FailedCount :" + AnonymousSignIn.getAttemptCount() + "In Progress? : " + AnonymousSignIn.isSigningIn());
        // Permission-denied Firestore errors get the unauthorized toast, shown directly on the
        // calling thread. Every other error posts the generic toast to the main looper, so it can
        // be raised from background callbacks.
        if (throwable instanceof FirebaseFirestoreException && ((FirebaseFirestoreException) throwable).getCode() == FirebaseFirestoreException.Code.PERMISSION_DENIED) {
           BrewUtils.showUnauthorizedToast(ctx);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> BrewUtils.showErrorToastAsync(ctx));
        }
    }

    public static void showErrorToastOnUiThread(Activity activity){
        // runOnUiThread runs the toast at once when already on the UI thread and posts it
        // otherwise.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, R.string.somethingWentWrongTryLater, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same as the single-argument overload, except the toast is built from the given context while
     * the activity only supplies the UI thread.
     */
    public static void showErrorToastOnUiThread(Context ctx,Activity activity){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ctx, R.string.somethingWentWrongTryLater, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Forwards the key and the varargs array to the task's executeWithKey.
     */
    public static <T> void insertWithKey(BackgroundTask<T,?,?> backgroundTask, BackgroundTask.Key k,T ... beverages) {
        backgroundTask.executeWithKey(k,beverages);
    }

    public static void setShopOwnerTosAccepted(Context ctx,boolean isAccepted) {
        final SharedPreferences.Editor editor = getUserPrefs(ctx).edit();
        editor.putBoolean("shopOwnerTosPref", isAccepted);
        editor.commit();
    }

    /**
     * Collects the prefixes of every string into one set, in list order, with duplicates kept
     * once. Strings shorter than two characters contribute nothing.
     */
    public static Set<String> getPrefixesOfAll(List<String> prefixables) {
        Set<String> searchTerms = new LinkedHashSet<>();
        for(String prefixable : prefixables){
            searchTerms.addAll(getPrefixes(prefixable));
        }
        return searchTerms;
    }

    /**
     * Splits on single spaces and builds, for each word, its own prefixes. It also adds each
     * earlier word joined to each of those prefixes, and the whole preceding phrase joined to
     * them. For "Cold Brew" this adds c, co, col, cold, b, br, bre, brew and "cold b" through
     * "cold brew". The pair entry and the phrase entry coincide here and are stored once.
     */
    public static Set<String> getSearchTerms(String input) {
        Set<String> result = new LinkedHashSet<>();
        if(isBlank(input))
            return result;
        String[] terms = input.trim().split(" ");

        // join terms and their prefixes
        String joinedTerm = "";
        for(int i = 0; i < terms.length; i++) {
           String term = terms[i];
           String termLower = term.toLowerCase();

           Set<String> prefixes = getPrefixes(termLower);
           result.addAll(prefixes);

           // For three words such as "iced cold brew", this loop adds "iced br…" and "cold br…",
           // while the joined-phrase step below adds "iced cold br…".
           for(int j = 0; j < i; j++) {
               // An empty term, produced by consecutive spaces, has no prefixes of its own. As an
               // earlier term, though, it yields entries that start with a space.
               String prevTermLower = terms[j].toLowerCase();
               for (String prefix : prefixes) {
                   result.add(prevTermLower + " " + prefix);
               }
           }

           if (!isBlank(joinedTerm)) {
               for (String prefix : prefixes) {
                   result.add(joinedTerm + " " + prefix);
               }
           }

           // The phrase accumulates lowercased words, and trim drops the leading space added on
           // the first word.
           joinedTerm = (joinedTerm + " " + termLower).trim();

        }

        return result;
    }

    /**
     * For sources of two or more characters, every prefix from the first character up to the full
     * string is added in lowercase, so "Tea" gives t, te, tea. Single-character and blank sources
     * give an empty set.
     */
    private static Set<String> getPrefixes(String source) {
        Set<String> result = new LinkedHashSet<>();
        if(isBlank(source))
            return result;
        if(source.length() < 2)
            return result;

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < source.length(); i++) {
            sb.append(source.charAt(i));
            String prefix = sb.toString();
            result.add(prefix.toLowerCase());
        }
        return result;
    }

    public static boolean equalsNullable(String one, String two) {
        // Null-tolerant equality: two nulls are equal, and a null never equals a non-null.
        return one == null ? two == null : one.equals(two);
    }
}
