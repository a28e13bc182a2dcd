/*
 * Passes the base context through LocaleHelper.applySavedLanguage when it is attached, and calls
 * it again after each configuration change; on that later call the returned context is not used.
 */
package com.pelbenor.zalrovan;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import app.zalrovan.feature.LocaleHelper;

public class MainApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.applySavedLanguage(base));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleHelper.applySavedLanguage(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
