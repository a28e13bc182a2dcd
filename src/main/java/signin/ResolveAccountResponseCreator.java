package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.v0_2;

public final class ResolveAccountResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int position = SafeParcelReader.N(in);
        // Defaults of 0 and null stand for fields missing from the parcel.
        int versionCode = 0;
        v4.b_2 connectionResult = null;
        v0_2 accountAccessor = null;
        while (in.dataPosition() < position) {
            int header = SafeParcelReader.E(in);
            int parameter = SafeParcelReader.w(header);
            if (parameter != 1) {
                if (parameter != 2) {
                    if (parameter != 3) {
                        // Ids other than 1, 2 and 3 go to SafeParcelReader.M, and their values are
                        // never stored.
                        SafeParcelReader.M(in, header);
                    } else {
                        accountAccessor =
                                SafeParcelReader.p(in, header, v0_2.CREATOR);
                    }
                } else {
                    connectionResult =
                            SafeParcelReader.p(in, header, v4.b_2.CREATOR);
                }
            } else {
                versionCode = SafeParcelReader.G(in, header);
            }
        }
        // SafeParcelReader.v is given the same end position the loop ran to.
        SafeParcelReader.v(in, position);
        return new ResolveAccountResponse(versionCode, connectionResult, accountAccessor);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResolveAccountResponse[size];
    }
}
