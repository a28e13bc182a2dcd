/*
 * Checks the parcelable types of the signin package, its service proxy and its callbacks stub
 * against Play services classes. Each parcel type is written, read back through its creator and
 * written again by readBack, which EltarenTest also uses; statuses are checked on built objects;
 * the proxy's call is caught by a local Binder that records what it reads; and the stub is driven
 * through transact with hand-built parcels that start with the callbacks interface token.
 */
package signin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.internal.base.zac;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import auth.IdTokenCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sign-in parcels, the service proxy and the callbacks stub, against the real Play services. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Interface descriptors: the fake service enforces SERVICE on every call it gets, and each
     * parcel sent to the stub starts with CALLBACKS.
     */
    private static final String SERVICE = "com.google.android.gms.signin.internal.ISignInService";
    private static final String CALLBACKS = "com.google.android.gms.signin.internal.ISignInCallbacks";

    private static byte[] bytes(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] data = parcel.marshall();
        // Recycling returns the parcel to the pool once its bytes are copied out.
        parcel.recycle();
        return data;
    }

    /** Reads value back through creator and checks the copy writes the very same bytes (also for EltarenTest). */
    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T readBack(Parcelable value, Parcelable.Creator<?> creator) {
        byte[] data = bytes(value);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(data, 0, data.length);
        // unmarshall leaves the position at the end, so it is set back to 0 before the creator
        // reads.
        parcel.setDataPosition(0);
        T copy = (T) creator.createFromParcel(parcel);
        // Every byte must be consumed: a creator that reads fewer fields than were written fails
        // here.
        assertEquals("whole parcel read", parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        // The copy must write byte for byte what the original wrote, so a field read but not
        // written back fails too.
        assertArrayEquals(data, bytes(copy));
        return copy;
    }

    @Test
    public void creatorsReadBackWhatWriteToParcelWrote() {
        AuthAccountRequest request = readBack(new AuthAccountRequest(3,
                new zat(new Account("ana@example.com", "com.google"), 7, null)), AuthAccountRequest.CREATOR);
        // The version 3 given to the constructor survives.
        assertEquals(3, request.versionCode);

        ResolveAccountResponse response = readBack(
                new ResolveAccountResponse(1, new ConnectionResult(4), null), ResolveAccountResponse.CREATOR);
        // Error code 4 of the ConnectionResult survives, and the null accessor stays null.
        assertEquals(4, response.getConnectionResult().getErrorCode());
        assertNull(response.getAccountAccessor());

        SignInResult result = readBack(new SignInResult(2, 6, new Intent("resolve")), SignInResult.CREATOR);
        assertEquals(2, result.versionCode);

        // For GrantedScopesResult only the round trip itself is checked.
        readBack(new GrantedScopesResult(Arrays.asList("email", "profile"), "code"),
                GrantedScopesResult.CREATOR);

        // IdToken is read through IdTokenCreator from the auth package.
        IdToken token = readBack(new IdToken("com.google", "token-1"), new IdTokenCreator());
        assertEquals("com.google", token.getAccountType());
        assertEquals("token-1", token.getIdToken());
    }

    @Test
    public void resultStatusFollowsStatusCodeAndServerAuthCode() {
        // A SignInResult built with no arguments reports success.
        assertTrue(new SignInResult().getStatus().isSuccess());
        // With 6 as its second argument and no intent, the status is the shared
        // Status.RESULT_INTERNAL_ERROR instance.
        assertSame(Status.RESULT_INTERNAL_ERROR, new SignInResult(2, 6, null).getStatus());
        assertTrue(new GrantedScopesResult(new ArrayList<>(), "").getStatus().isSuccess());
        // With null scopes and null code the status is the same shared internal-error instance.
        assertSame(Status.RESULT_INTERNAL_ERROR, new GrantedScopesResult(null, null).getStatus());
    }

    @Test
    public void proxySendsSignInRequestAndCallbacksToTheBinder() throws Exception {
        List<Object> received = new ArrayList<>();
        // The fake service reads the request and then the binder, the order the proxy must write
        // them in.
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(SERVICE);
                received.add(code);
                received.add(zac.zaa(data, AuthAccountRequest.CREATOR));
                received.add(data.readStrongBinder());
                // A one-way call has no reply parcel, so the no-exception header is written only
                // when one exists.
                if (reply != null) {
                    reply.writeNoException();
                }
                return true;
            }
        };
        DefaultSignInCallbacks callbacks = new DefaultSignInCallbacks();

        new SignInServiceProxy(service).signIn(new AuthAccountRequest(5, null), callbacks);

        // signIn goes out as transaction code 12.
        assertEquals(12, received.get(0));
        assertEquals(5, ((AuthAccountRequest) received.get(1)).versionCode);
        // Within one process the binder read back is the callbacks object itself.
        assertSame(callbacks, received.get(2));
    }

    @Test
    public void callbacksStubHandsOnlyResolveAccountToItsCallback() throws Exception {
        List<ResolveAccountResponse> resolved = new ArrayList<>();
        // Only onResolveAccount is overridden, to record what reaches it.
        IBinder stub = new SignInCallbacksStub() {
            @Override
            public void onResolveAccount(ResolveAccountResponse response) {
                resolved.add(response);
            }
        }.asBinder();

        Parcel scopes = Parcel.obtain();
        scopes.writeInterfaceToken(CALLBACKS);
        zac.zac(scopes, new GrantedScopesResult(Arrays.asList("email"), "code"));
        // Code 9 with a GrantedScopesResult is accepted but must not reach onResolveAccount.
        assertTrue(stub.transact(9, scopes, Parcel.obtain(), 0));
        assertTrue(resolved.isEmpty());

        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(CALLBACKS);
        zac.zac(data, new ResolveAccountResponse(1, new ConnectionResult(0), null));
        Parcel reply = Parcel.obtain();
        // Code 8 carries a ResolveAccountResponse with result code 0.
        assertTrue(stub.transact(8, data, reply, 0));
        reply.setDataPosition(0);
        // readException throws if the stub wrote an exception into the reply, so passing it shows
        // a normal return.
        reply.readException();

        assertEquals(1, resolved.size());
        // Result code 0 reads back as success.
        assertTrue(resolved.get(0).getConnectionResult().isSuccess());

        Parcel unknown = Parcel.obtain();
        unknown.writeInterfaceToken(CALLBACKS);
        // Code 2 is not handled, so transact returns false.
        assertFalse(stub.transact(2, unknown, Parcel.obtain(), 0));
    }
}
