/*
 * Carries a list of granted scope strings and a server auth code as a parcelable result. Whether
 * the code is present decides the reported status, and GrantedScopesResultCreator reads both
 * fields back.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.api.Status;

import java.util.List;

public final class GrantedScopesResult extends AbstractSafeParcelable implements com.google.android.gms.common.api.Result {
    public static final Parcelable.Creator<GrantedScopesResult> CREATOR = new GrantedScopesResultCreator();
    private final List<String> scopes;
    private final String serverAuthCode;

    public GrantedScopesResult(List<String> scopes, String serverAuthCode) {
        this.scopes = scopes;
        this.serverAuthCode = serverAuthCode;
    }

    @Override
    public final Status getStatus() {
        // A non-null code gives Status.RESULT_SUCCESS, including an empty one. Null gives
        // Status.RESULT_INTERNAL_ERROR.
        if (serverAuthCode != null) {
            return Status.RESULT_SUCCESS;
        }
        return Status.RESULT_INTERNAL_ERROR;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // Ids 1 and 2 must match the creator's cases. With false as the last argument, a null list
        // or code is left out rather than written, so on reading it back the creator keeps its
        // null default and getStatus then reports an internal error.
        SafeParcelWriter.writeStringList(out, 1, this.scopes, false);
        SafeParcelWriter.writeString(out, 2, this.serverAuthCode, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
