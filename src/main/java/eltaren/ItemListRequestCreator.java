package eltaren;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ItemListRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {

        int versionCode = 0;
        // items stays null when field 2 is absent, and is passed to the constructor as is.
        ArrayList items = null;

        int start = SafeParcelReader.N(parcel);
        while (parcel.dataPosition() < start) {

            int idx = SafeParcelReader.E(parcel);
            // Ids must match ItemListRequest.writeToParcel: 1 versionCode, 2 items.
            switch (SafeParcelReader.w(idx)) {
                case 1:
                    versionCode = SafeParcelReader.G(parcel, idx);
                    break;
                case 2:
                    // Elements are read with DataRecord.CREATOR, so field 2 must hold DataRecord
                    // entries.
                    items = SafeParcelReader.u(parcel, idx, DataRecord.CREATOR);
                    break;
                default:
                    SafeParcelReader.M(parcel, idx);
            }
        }

        SafeParcelReader.v(parcel, start);
        return new ItemListRequest(versionCode, items);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ItemListRequest[size];
    }
}
