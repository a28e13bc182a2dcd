/*
 * Reads a GrantedScopesResult back from a parcel. It collects fields 1 and 2 by id up to the end
 * position from the header, then checks that reading ended there.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class GrantedScopesResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int position = SafeParcelReader.validateObjectHeader(in);
        // Both stay null when their field is missing; a missing id 2 makes the rebuilt result
        // report an internal error status.
        ArrayList<String> scopes = null;
        String serverAuthCode = null;

        while (in.dataPosition() < position) {
            int header = SafeParcelReader.readHeader(in);
            int parameter = SafeParcelReader.getFieldId(header);
            if (parameter != 1) {
                if (parameter != 2) {
                    // Ids other than 1 and 2 go to SafeParcelReader.skipUnknownField, and their
                    // values are never stored.
                    SafeParcelReader.skipUnknownField(in, header);
                } else {
                    serverAuthCode =
                            SafeParcelReader.createString(in, header);
                }
            } else {
                // A repeated id overwrites the earlier value, so the last occurrence wins.
                scopes = SafeParcelReader.createStringList(in, header);
            }
        }

        SafeParcelReader.ensureAtEnd(in, position);
        return new GrantedScopesResult(scopes, serverAuthCode);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GrantedScopesResult[size];
    }

}
