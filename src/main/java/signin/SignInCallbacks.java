/*
 * Binder callback interface whose one method receives a resolved account response.
 */
package signin;

import android.os.IInterface;

public interface SignInCallbacks extends IInterface {
    void onResolveAccount(ResolveAccountResponse resolveAccountResponse);
}
