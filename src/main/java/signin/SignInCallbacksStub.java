/*
 * Dispatches incoming sign-in callback transactions by code. Every known code consumes its
 * arguments from the parcel, but only code 8 reaches an overridable method, onResolveAccount.
 */
package signin;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.base.zab;
import com.google.android.gms.internal.base.zac;

public abstract class SignInCallbacksStub extends zab implements SignInCallbacks {
    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    protected final boolean zaa(int code, Parcel in, Parcel out, int flags) {
        // Codes 3, 4, 6, 7 and 9 read their arguments with the matching CREATOR and then drop
        // them; only code 8 passes its rebuilt ResolveAccountResponse on.
        switch (code) {
            case 3:
                zac.zaa(in, ConnectionResult.CREATOR);
                zac.zaa(in, SignInResult.CREATOR);
                break;
            case 4:
                zac.zaa(in, Status.CREATOR);
                break;
            case 6:
                zac.zaa(in, Status.CREATOR);
                break;
            case 7:
                zac.zaa(in, Status.CREATOR);
                zac.zaa(in, GoogleSignInAccount.CREATOR);
                break;
            case 8: // onResolveAccount
                onResolveAccount(zac.zaa(in, ResolveAccountResponse.CREATOR));
                break;
            case 9:
                zac.zaa(in, GrantedScopesResult.CREATOR);
                break;
            default:
                // Unknown codes return false without writing a reply, so the transaction is
                // reported as not handled.
                return false;
        }
        // Written only for handled codes, after their arguments have been read.
        out.writeNoException();
        return true;
    }
}
