package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.t0_2;

/**
 * Parcelable request that SignInServiceProxy sends with sign-in.
 */
public final class AuthAccountRequest extends w4.a_2 {
    public static final Parcelable.Creator<AuthAccountRequest> CREATOR = new AuthAccountRequestCreator();
    final t0_2 accountAccessor;
    final int versionCode;

    AuthAccountRequest(int versionCode, t0_2 accountAccessor) {
        this.versionCode = versionCode;
        this.accountAccessor = accountAccessor;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = w4.b_2.a(out);
        // Ids 1 and 2 must match AuthAccountRequestCreator.
        w4.b_2.u(out, 1, versionCode);
        w4.b_2.D(out, 2, accountAccessor, flags, false);
        w4.b_2.b(out, start);
    }
}
