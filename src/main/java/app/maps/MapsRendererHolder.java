/*
 * Holds one camera-update factory delegate in a static field shared across the process; each
 * setRenderer call replaces it and rejects null.
 */
package app.maps;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;

public final class MapsRendererHolder {
    private static ICameraUpdateFactoryDelegate renderer;

    public static void setRenderer(ICameraUpdateFactoryDelegate renderer) {
        MapsRendererHolder.renderer = Preconditions.checkNotNull(renderer);
    }
}
