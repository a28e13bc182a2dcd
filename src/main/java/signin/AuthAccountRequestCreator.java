package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.t0_2;

public final class AuthAccountRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int position = SafeParcelReader.N(in);
        // A request without field 1 gets version 0. Without field 2 it gets a null accessor.
        int versionCode = 0;
        t0_2 accountAccessor = null;
        while (in.dataPosition() < position) {
            int header = SafeParcelReader.E(in);
            int parameter = SafeParcelReader.w(header);
            if (parameter != 1) {
                if (parameter != 2) {
                    // Ids other than 1 and 2 go to SafeParcelReader.M, and their values are never
                    // stored.
                    SafeParcelReader.M(in, header);
                } else {
                    accountAccessor =
                            SafeParcelReader.p(in, header, t0_2.CREATOR);
                }
            } else {
                versionCode = SafeParcelReader.G(in, header);
            }
        }
        SafeParcelReader.v(in, position);
        return new AuthAccountRequest(versionCode, accountAccessor);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AuthAccountRequest[size];
    }
}
