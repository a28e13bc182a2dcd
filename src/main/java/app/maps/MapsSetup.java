package app.maps;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.maps.internal.CreatorLoader;
import app.maps.internal.MapsCreator;
import app.maps.support.SupportDelegateHolder;

public final class MapsSetup {
    /**
     * Guarded by the class lock through the synchronized initialize.
     */
    private static boolean initialized = false;

    // Returns 0 on success, otherwise the Play Services error code.
    public static synchronized int initialize(Context context) {
        Preconditions.checkNotNull(context, "Context is null");
        if (initialized) {
            return 0;
        }
        MapsCreator creator = null;
        try {
            creator = CreatorLoader.load(context);
        } catch (GooglePlayServicesNotAvailableException e) {
            // initialized stays false, so a later call tries again.
            return e.errorCode;
        }
        try {
            MapsRendererHolder.setRenderer(creator.createRendererDelegate());
            SupportDelegateHolder.setDelegate(creator.createSupportDelegate());
            // Set only after both holders are filled. A RemoteException leaves it false and is
            // rethrown unchecked.
            initialized = true;
            return 0;
        } catch (RemoteException e2) {
            throw new RuntimeRemoteException(e2);
        }
    }
}
