/*
 * Listens on the app-local broadcast bus for the updateThemePreference action and applies the
 * stored night-mode choice as AppCompat's default night mode. The constructor registers the
 * receiver at once, so each instance needs a matching unregister call with the same context. A
 * null preference leaves the current mode unchanged.
 */
package app.zalrovan.feature;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.appcompat.app.AppCompatDelegate;

import com.pelbenor.zalrovan.util.BrewUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class ThemePreferenceObserver {

    private final Context context;

    public ThemePreferenceObserver(Context context) {
        this.context = context;
        // Field initializers run before the constructor body, so themeReceiver is already assigned
        // when register uses it.
        register();
    }

    private void register() {
        IntentFilter intentFilter = new IntentFilter("updateThemePreference");
        LocalBroadcastManager.getInstance(context).registerReceiver(themeReceiver, intentFilter);
    }

    private final BroadcastReceiver themeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("updateThemePreference".equals(intent.getAction())) {
                applyTheme();
            }
        }
    };

    /**
     * Can also be called directly to apply the saved preference without a broadcast.
     */
    public void applyTheme() {
        try {
            Boolean nightModePreference = BrewUtils.getNightModePreference(context);
            if(nightModePreference!=null){
                if (nightModePreference) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                }
            }
        } catch (Throwable ex) {
            BrewUtils.logException(ex);
        }
    }

    public void unregister(){
        LocalBroadcastManager.getInstance(context).unregisterReceiver(themeReceiver);
    }
}
