package eltaren;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account requests and data records read back through their creators. */
@RunWith(RobolectricTestRunner.class)
public class EltarenTest {

    private static byte[] bytes(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] data = parcel.marshall();
        parcel.recycle();
        return data;
    }

    /** Reads value back through its creator and checks the copy writes the very same bytes. */
    @SuppressWarnings("unchecked")
    private static <T extends Parcelable> T readBack(Parcelable value, Parcelable.Creator<?> creator) {
        byte[] data = bytes(value);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(data, 0, data.length);
        parcel.setDataPosition(0);
        T copy = (T) creator.createFromParcel(parcel);
        parcel.recycle();
        assertArrayEquals(data, bytes(copy));
        return copy;
    }

    @Test
    public void requestsAndRecordsReadBackWhatTheyWrote() {
        Account account = new Account("ana@example.com", "com.google");
        AccountRequest request = readBack(new AccountRequest(1, 4, "ana@example.com", account),
                AccountRequest.CREATOR);
        assertEquals(4, request.type);
        assertEquals(account, request.account);

        ItemListRequest list = readBack(new ItemListRequest(1, Arrays.asList(
                new DataRecord(1, 1700000000000L, "ana@example.com", 2, 9, "renamed"),
                new DataRecord(1, 42L, null, 3, 0, null))), ItemListRequest.CREATOR);
        assertEquals(2, list.items.size());
        DataRecord first = (DataRecord) list.items.get(0);
        assertEquals(1700000000000L, first.startTime);
        assertEquals("renamed", first.details);
    }

    @Test
    public void nameAloneStandsForAGoogleAccount() {
        AccountRequest request = readBack(new AccountRequest(1, 0, "bo@example.com", null),
                AccountRequest.CREATOR);
        assertEquals(new Account("bo@example.com", "com.google"), request.account);
        assertEquals(null, new AccountRequest(1, 0, "", null).account);
    }
}
