/*
 * Sends a text line to the Crashlytics log; any Throwable from that call goes to
 * BrewUtils.logException instead of propagating.
 */
package com.pelbenor.zalrovan.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashLogger {
    public static void log(String text) {
        try {
            FirebaseCrashlytics.getInstance().log(text);
        } catch (Throwable e) {
            BrewUtils.logException(e);
        }
    }
}
