package eltaren;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * One entry of an ItemListRequest. Written from its callers: RecordCreator builds it from field
 * ids 1–6, in constructor order, and ItemListRequestCreator reads a list of them.
 */
public class DataRecord extends AbstractSafeParcelable {

    public static final Parcelable.Creator<DataRecord> CREATOR = new RecordCreator();

    final int source;
    final long startTime;
    final String unit;
    final int dataType;
    final int metric;
    final String details;

    DataRecord(int source, long startTime, String unit, int dataType, int metric, String details) {
        this.source = source;
        this.startTime = startTime;
        this.unit = unit;
        this.dataType = dataType;
        this.metric = metric;
        this.details = details;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // Field ids 1–6 must match the cases in RecordCreator.
        SafeParcelWriter.writeInt(dest, 1, source);
        SafeParcelWriter.writeLong(dest, 2, startTime);
        SafeParcelWriter.writeString(dest, 3, unit, false);
        SafeParcelWriter.writeInt(dest, 4, dataType);
        SafeParcelWriter.writeInt(dest, 5, metric);
        SafeParcelWriter.writeString(dest, 6, details, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
