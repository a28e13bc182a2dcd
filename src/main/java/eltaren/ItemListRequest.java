/*
 * Carries a version code and a list of records as a safe-parcelable object, written as fields 1
 * and 2 under one object header and read back by ItemListRequestCreator.
 */
package eltaren;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.Preconditions;

import java.util.List;

public class ItemListRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ItemListRequest> CREATOR = new ItemListRequestCreator();

    final List items;

    ItemListRequest(int versionCode, List items) {
        this.versionCode = versionCode;
        // A null list is rejected here, so a parcel without field 2 fails during creation instead
        // of yielding a request with no list.
        this.items = Preconditions.checkNotNull(items);
    }

    final int versionCode;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int x = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, versionCode);
        SafeParcelWriter.writeTypedList(dest, 2, items, false);
        SafeParcelWriter.finishObjectHeader(dest, x);
    }
}
