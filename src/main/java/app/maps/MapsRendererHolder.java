package app.maps;

import com.google.android.gms.common.internal.Preconditions;

import app.maps.internal.RendererDelegate;

/**
 * Holds the renderer once setup succeeds. Null is rejected.
 */
public final class MapsRendererHolder {
    private static RendererDelegate renderer;

    public static void setRenderer(RendererDelegate renderer) {
        MapsRendererHolder.renderer = Preconditions.checkNotNull(renderer);
    }
}
