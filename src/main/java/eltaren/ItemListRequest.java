package eltaren;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.s_2;

import java.util.List;

public class ItemListRequest extends w4.a_2 {

    public static final Parcelable.Creator<ItemListRequest> CREATOR = new ItemListRequestCreator();

    final List items;

    ItemListRequest(int versionCode, List items) {
        // versionCode is final and declared below, but it is assigned only here.
        this.versionCode = versionCode;
        this.items = s_2.j(items);
    }

    final int versionCode;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int x = w4.b_2.a(dest);
        w4.b_2.u(dest, 1, versionCode);
        // Field ids 1 and 2 must match the cases in ItemListRequestCreator.
        w4.b_2.J(dest, 2, items, false);
        w4.b_2.b(dest, x);
    }
}
