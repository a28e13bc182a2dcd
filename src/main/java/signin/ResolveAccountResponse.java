/*
 * Holds the reply to an account resolution: a version code, a connection result and an account
 * accessor. writeToParcel writes them under field ids 1 to 3 for ResolveAccountResponseCreator to
 * read, and SignInCallbacksStub passes the rebuilt object to onResolveAccount. The getters return
 * the stored objects themselves.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.zav;

public final class ResolveAccountResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new ResolveAccountResponseCreator();
    final int versionCode;
    private final ConnectionResult connectionResult;
    private final zav accountAccessor;

    ResolveAccountResponse(
            int versionCode, ConnectionResult connectionResult, zav accountAccessor) {
        this.versionCode = versionCode;
        this.connectionResult = connectionResult;
        this.accountAccessor = accountAccessor;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // The ids 1, 2 and 3 match the creator's cases; an id changed here would be skipped as
        // unknown on read, leaving that field at its default.
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeParcelable(out, 2, connectionResult, flags, false);
        SafeParcelWriter.writeParcelable(out, 3, accountAccessor, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    public final ConnectionResult getConnectionResult() {
        return connectionResult;
    }

    public final zav getAccountAccessor() {
        return accountAccessor;
    }
}
