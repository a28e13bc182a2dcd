/*
 * Rebuilds a DataRecord from a parcel by reading up to six header-tagged fields until the end
 * offset from the object header. Ids it does not know are skipped.
 */
package eltaren;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {

        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Any field missing from the parcel keeps its default here: zero for the numbers and null
        // for the strings.
        long startTime = 0;
        String details = null;

        int source = 0;
        int dataType = 0;
        int metric = 0;

        String unit = null;

        while (parcel.dataPosition() < end) {

            int header = SafeParcelReader.readHeader(parcel);
            // Ids map to 1 source, 2 startTime, 3 unit, 4 dataType, 5 metric and 6 details, and
            // the constructor call below passes them in this id order rather than in the order the
            // locals are declared.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    source = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    startTime = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    unit = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    dataType = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    metric = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    details = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Checks that reading stopped exactly at the end offset from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DataRecord(source, startTime, unit, dataType, metric, details);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array type matches the DataRecord that createFromParcel returns.
        return new DataRecord[size];
    }
}
