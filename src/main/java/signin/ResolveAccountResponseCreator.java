/*
 * Rebuilds a ResolveAccountResponse from a parcel. It reads field headers up to the end position
 * from the object header, stores fields 1 to 3 by id, and builds the object from whatever it
 * found.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zav;

public final class ResolveAccountResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int position = SafeParcelReader.validateObjectHeader(in);
        // Values for absent fields are version 0, a null connection result and a null accessor; a
        // parcel holding only field 1 with value 2 yields version 2 and two nulls.
        int versionCode = 0;
        ConnectionResult connectionResult = null;
        zav accountAccessor = null;
        while (in.dataPosition() < position) {
            int header = SafeParcelReader.readHeader(in);
            // Dispatch depends only on the id, not on position, so fields may arrive in any order
            // and a repeated id replaces the earlier value.
            int parameter = SafeParcelReader.getFieldId(header);
            if (parameter != 1) {
                if (parameter != 2) {
                    if (parameter != 3) {
                        // Ids other than 1, 2 and 3 go to SafeParcelReader.skipUnknownField, and
                        // their values are never stored.
                        SafeParcelReader.skipUnknownField(in, header);
                    } else {
                        accountAccessor =
                                SafeParcelReader.createParcelable(in, header, zav.CREATOR);
                    }
                } else {
                    connectionResult =
                            SafeParcelReader.createParcelable(in, header, ConnectionResult.CREATOR);
                }
            } else {
                versionCode = SafeParcelReader.readInt(in, header);
            }
        }
        // SafeParcelReader.ensureAtEnd is given the same end position the loop ran to.
        SafeParcelReader.ensureAtEnd(in, position);
        return new ResolveAccountResponse(versionCode, connectionResult, accountAccessor);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResolveAccountResponse[size];
    }
}
