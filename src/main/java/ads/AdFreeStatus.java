package ads;

import android.content.Context;

import com.pelbenor.zalrovan.util.BrewUtils;

/**
 * The stored remove-ads state. It is false until a completed remove-ads purchase is stored.
 */
public class AdFreeStatus {

    public static boolean isAdFree(Context context) {
        return BrewUtils.getUserPrefs(context).getBoolean("adFree", false);
    }

    public static void setAdFree(Context context) {
        BrewUtils.getUserPrefs(context).edit().putBoolean("adFree", true).commit();
    }
}
