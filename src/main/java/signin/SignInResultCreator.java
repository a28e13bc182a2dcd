/*
 * Rebuilds a SignInResult from a parcel, reading tagged fields up to the object's end position and
 * then checking that reading stopped there.
 */
package signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int position = SafeParcelReader.validateObjectHeader(in);
        // If field 2 is absent the status code stays 0, which SignInResult.getStatus reports as
        // success; a missing version likewise stays 0, not the 2 that the no-argument constructor
        // uses.
        int statusCode = 0;
        Intent resolution = null;
        int versionCode = 0;
        while (in.dataPosition() < position) {
            int header = SafeParcelReader.readHeader(in);
            int parameter = SafeParcelReader.getFieldId(header);
            if (parameter != 1) {
                if (parameter != 2) {
                    if (parameter != 3) {
                        // Field ids other than 1, 2 and 3 go to
                        // SafeParcelReader.skipUnknownField, and their values are never stored.
                        SafeParcelReader.skipUnknownField(in, header);
                    } else {
                        resolution =
                                SafeParcelReader.createParcelable(in, header, Intent.CREATOR);
                    }
                } else {
                    statusCode = SafeParcelReader.readInt(in, header);
                }
            } else {
                versionCode = SafeParcelReader.readInt(in, header);
            }
        }
        SafeParcelReader.ensureAtEnd(in, position);
        // Uses the package-private constructor so the version read from the parcel is kept.
        return new SignInResult(versionCode, statusCode, resolution);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInResult[size];
    }
}
