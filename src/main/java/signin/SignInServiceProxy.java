/*
 * Client-side binder proxy that sends sign-in requests to the sign-in service.
 */
package signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;

public final class SignInServiceProxy extends zaa {
    SignInServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void signIn(
            AuthAccountRequest accountRequest, SignInCallbacks callbacks)
            throws RemoteException {
        // The request is written before the callbacks into the parcel from zaa(), and the parcel
        // is sent as transaction code 12.
        Parcel out = zaa();
        zac.zac(out, accountRequest);
        zac.zad(out, callbacks);
        zac(12, out);
    }

}
