package app.maps;

import com.google.android.gms.common.internal.Preconditions;

import app.maps.internal.RemoteMapDelegate;

public final class MapsDelegate {
    private final RemoteMapDelegate delegate;

    /**
     * A null delegate fails here at construction rather than on later use.
     */
    public MapsDelegate(RemoteMapDelegate delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }
}
