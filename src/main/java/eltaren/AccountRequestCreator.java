/*
 * Rebuilds an AccountRequest from a parcel by reading header-tagged fields up to the end offset
 * given by the object header, using the same ids as AccountRequest.writeToParcel. A field that is
 * absent from the parcel keeps its default of zero or null.
 */
package eltaren;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {

        // set up variables to store data
        int versionCode = 0;
        int type = 0;
        String accountName = null;
        Account account = null;

        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields may arrive in any order, and ids other than 1 to 4 are skipped, so a parcel
        // carrying extra fields still parses.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    type = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    accountName = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Checks that reading stopped exactly at the end offset from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // If field 4 was absent but a non-empty name was read, the constructor rebuilds the
        // Account from that name.
        return new AccountRequest(versionCode, type, accountName, account);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AccountRequest[size];
    }
}
