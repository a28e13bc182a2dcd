/*
 * Round-trips an AccountRequest and an ItemListRequest holding DataRecords through their CREATORs
 * with SignInTest.readBack, which also checks that each copy writes identical bytes. A second test
 * checks that a name given without an Account yields an account of type "com.google", while an
 * empty name leaves the account null.
 */
package eltaren;

import static org.junit.Assert.assertEquals;
import static signin.SignInTest.readBack;

import android.accounts.Account;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account requests and data records read back through their creators. */
@RunWith(RobolectricTestRunner.class)
public class EltarenTest {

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
        // Both records survive, the second with a null name and null details.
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
        // Checked on the constructed object, without a parcel round trip.
        assertEquals(null, new AccountRequest(1, 0, "", null).account);
    }
}
