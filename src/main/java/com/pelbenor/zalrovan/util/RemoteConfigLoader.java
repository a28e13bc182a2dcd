/*
 * Applies default settings and the bundled XML defaults to the Firebase Remote Config singleton,
 * then fetches and activates remote values and reports completion to the caller's listener. Any
 * throwable is logged and swallowed. If it is thrown before the listener is attached, the listener
 * is never called.
 */
package com.pelbenor.zalrovan.util;

import com.pelbenor.zalrovan.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class RemoteConfigLoader {

    public static void fetchRemoteConfig(OnCompleteListener<Boolean> completeListener) {
        try {
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            firebaseRemoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().build());
            firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
            firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(completeListener);
        } catch (Throwable th) {
            BrewUtils.logException(th);
        }
    }
}
