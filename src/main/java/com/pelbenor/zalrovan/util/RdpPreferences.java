/*
 * Keeps one integer flag under "gad_rdp" in the private "UserPrefs" preferences, reached through
 * the activity's application context. -1 means it was never set. setRdp stores 0 for true and 1
 * for false, so isRdpAccepted is true only after setRdp(true).
 */
package com.pelbenor.zalrovan.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public final class RdpPreferences {
    // Returns 0 only when 0 was stored; an unset value counts as 1.
    public static int getRdpValue(Activity activity) {
        final SharedPreferences prefs = getPrefs(activity);
        final int rdpPrefVal = prefs.getInt("gad_rdp", -1);
        return (rdpPrefVal == 0) ? 0 : 1;
    }

    private static SharedPreferences getPrefs(Activity activity) {
        return activity.getApplicationContext().getSharedPreferences("UserPrefs", Context.MODE_PRIVATE);
    }

    public static boolean hasRdpSetting(Activity activity) {
        final SharedPreferences prefs = getPrefs(activity);
        // Separates never-set from stored values, which getRdpValue cannot do because it folds -1
        // into 1.
        return prefs.getInt("gad_rdp", -1) != -1;
    }

    public static boolean isRdpAccepted(Activity activity) {
        return (getRdpValue(activity) == 0);
    }

    public static void setRdp(Activity activity, boolean iAcceptRpp) {
        final SharedPreferences prefs = getPrefs(activity);
        final SharedPreferences.Editor editor = prefs.edit();
        final int i = iAcceptRpp ? 0 : 1;
        editor.putInt("gad_rdp", i);
        // commit writes synchronously on the calling thread, so a read made right after it sees
        // the new value.
        editor.commit();
    }
}
