package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.v0_2;

/**
 * Payload of callback code 8 in SignInCallbacksStub.
 */
public final class ResolveAccountResponse extends w4.a_2 {
    public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new ResolveAccountResponseCreator();
    final int versionCode;
    private final v4.b_2 connectionResult;
    private final v0_2 accountAccessor;

    ResolveAccountResponse(
            int versionCode, v4.b_2 connectionResult, v0_2 accountAccessor) {
        this.versionCode = versionCode;
        this.connectionResult = connectionResult;
        this.accountAccessor = accountAccessor;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = w4.b_2.a(out);
        // Ids 1 to 3 must match ResolveAccountResponseCreator.
        w4.b_2.u(out, 1, versionCode);
        w4.b_2.D(out, 2, connectionResult, flags, false);
        w4.b_2.D(out, 3, accountAccessor, flags, false);
        w4.b_2.b(out, start);
    }

    /**
     * Null when the parcel carried no field 2.
     */
    public final v4.b_2 getConnectionResult() {
        return connectionResult;
    }

    public final v0_2 getAccountAccessor() {
        return accountAccessor;
    }
}
