package com.pelbenor.zalrovan.util;

import com.pelbenor.zalrovan.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import settings.RemoteConfigSettings;

public class RemoteConfigLoader {

    public static void fetchRemoteConfig(OnCompleteListener<Boolean> completeListener) {
        // If any call here throws, the error is only logged and the listener may never be called,
        // so callers must not wait on it.
        try {
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            firebaseRemoteConfig.u(new RemoteConfigSettings.Builder().build());
            firebaseRemoteConfig.w(R.xml.remote_config_defaults);
            firebaseRemoteConfig.i().addOnCompleteListener(completeListener);
        } catch (Throwable th) {
            BrewUtils.logException(th);
        }
    }
}
