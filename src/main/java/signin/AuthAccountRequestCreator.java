/*
 * Rebuilds an AuthAccountRequest from a parcel by reading tagged fields, in whatever order they
 * appear, up to the end position given by the object header.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zat;

public final class AuthAccountRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int position = SafeParcelReader.validateObjectHeader(in);
        // Values kept when a field is absent: version 0 and a null accessor.
        int versionCode = 0;
        zat accountAccessor = null;
        while (in.dataPosition() < position) {
            int header = SafeParcelReader.readHeader(in);
            int parameter = SafeParcelReader.getFieldId(header);
            if (parameter != 1) {
                if (parameter != 2) {
                    // Ids other than 1 and 2 go to SafeParcelReader.skipUnknownField, and their
                    // values are never stored.
                    SafeParcelReader.skipUnknownField(in, header);
                } else {
                    accountAccessor =
                            SafeParcelReader.createParcelable(in, header, zat.CREATOR);
                }
            } else {
                versionCode = SafeParcelReader.readInt(in, header);
            }
        }
        // Runs after the loop to check that reading stopped exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(in, position);
        return new AuthAccountRequest(versionCode, accountAccessor);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AuthAccountRequest[size];
    }
}
