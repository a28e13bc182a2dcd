/*
 * Wraps a map delegate and rejects a null one when constructed, keeping it for the object's
 * lifetime.
 */
package app.maps;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.maps.internal.IGoogleMapDelegate;

public final class MapsDelegate {
    private final IGoogleMapDelegate delegate;

    public MapsDelegate(IGoogleMapDelegate delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }
}
