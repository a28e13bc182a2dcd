package signin;

/**
 * Stub implementation of SignInCallbacks that does nothing.
 */
public class DefaultSignInCallbacks extends SignInCallbacksStub {
    /**
     * The resolved account is ignored.
     */
    @Override
    public void onResolveAccount(ResolveAccountResponse resolveAccountResponse) {
    }
}
