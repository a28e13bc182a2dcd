package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

/**
 * Status depends only on serverAuthCode, never on scopes.
 */
public final class GrantedScopesResult extends w4.a_2 implements com.google.android.gms.common.api.h_2 {
    public static final Parcelable.Creator<GrantedScopesResult> CREATOR = new GrantedScopesResultCreator();
    private final List<String> scopes;
    private final String serverAuthCode;

    public GrantedScopesResult(List<String> scopes, String serverAuthCode) {
        this.scopes = scopes;
        this.serverAuthCode = serverAuthCode;
    }

    @Override
    public final Status getStatus() {
        // A non-null code gives Status.l, including an empty one. Null gives Status.p.
        if (serverAuthCode != null) {
            return Status.l;
        }
        return Status.p;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = w4.b_2.a(out);
        // Ids 1 and 2 must match GrantedScopesResultCreator.
        w4.b_2.H(out, 1, this.scopes, false);
        w4.b_2.F(out, 2, this.serverAuthCode, false);
        w4.b_2.b(out, start);
    }
}
