/*
 * Initializes the maps library once per process. It obtains a creator from Play Services, passes
 * one of its results to MapsRendererHolder and another to BitmapDescriptorFactory, then sets a
 * flag so later calls return 0 at once. The method is synchronized, so two callers cannot both run
 * the setup.
 */
package app.maps;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.internal.zzcc;
import com.google.android.gms.maps.internal.zzf;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class MapsSetup {
    private static boolean initialized = false;

    // Returns 0 on success, otherwise the Play Services error code.
    public static synchronized int initialize(Context context) {
        Preconditions.checkNotNull(context, "Context is null");
        if (initialized) {
            return 0;
        }
        zzf creator = null;
        try {
            creator = zzcc.zza(context, null);
        } catch (GooglePlayServicesNotAvailableException e) {
            // When Play Services is unavailable, its error code is returned instead of thrown, and
            // the flag stays false, so a later call tries again.
            return e.errorCode;
        }
        try {
            MapsRendererHolder.setRenderer(creator.zze());
            BitmapDescriptorFactory.zza(creator.zzj());
            // The flag is set only after both handoffs succeed; a RemoteException leaves it false
            // and is rethrown as an unchecked RuntimeRemoteException.
            initialized = true;
            return 0;
        } catch (RemoteException e2) {
            throw new RuntimeRemoteException(e2);
        }
    }
}
