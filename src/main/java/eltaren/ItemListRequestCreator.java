/*
 * Reads an ItemListRequest back from a parcel. Field 1 becomes the version code, field 2 becomes a
 * typed list of DataRecord entries, and any other field id is skipped.
 */
package eltaren;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ItemListRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {

        int versionCode = 0;
        ArrayList items = null;

        // Despite its name, start holds the end offset of the object, which bounds the loop and is
        // checked by ensureAtEnd.
        int start = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < start) {

            int idx = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(idx)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, idx);
                    break;
                case 2:
                    items = SafeParcelReader.createTypedList(parcel, idx, DataRecord.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, idx);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, start);
        // If field 2 never appeared, items is still null here and the constructor's null check
        // rejects it.
        return new ItemListRequest(versionCode, items);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ItemListRequest[size];
    }
}
