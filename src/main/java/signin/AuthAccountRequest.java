/*
 * A parcelable request holding a version code and an account accessor, written in the SafeParcel
 * field format and read back by AuthAccountRequestCreator.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.zat;

public final class AuthAccountRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthAccountRequest> CREATOR = new AuthAccountRequestCreator();
    final zat accountAccessor;
    final int versionCode;

    AuthAccountRequest(int versionCode, zat accountAccessor) {
        this.versionCode = versionCode;
        this.accountAccessor = accountAccessor;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Field ids 1 and 2 must match the ids AuthAccountRequestCreator reads; the returned start
        // position is needed to close the header once the fields are written.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeParcelable(out, 2, accountAccessor, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
