// Stand-in for Firebase Auth (not served by any registry here): in-memory users and the current signed-in user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Users live only in memory for the life of the process. A Google account is recognised by its ID
 * token, so signing in again with the same account returns the same user.
 */
public class FirebaseAuth {

    private static final String UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private static FirebaseAuth instance;

    private FirebaseUser currentUser;
    /** provider id + ":" + account key -> the user that account is linked to */
    private final Map<String, FirebaseUser> linkedAccounts = new HashMap<>();

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** The uid of the current user, or null when nobody is signed in. */
    public synchronized String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    /** Keeps a current anonymous user; otherwise signs in a new anonymous user. */
    public synchronized Task<AuthResult> signInAnonymously() {
        if (currentUser == null || !currentUser.isAnonymousUser()) {
            currentUser = new FirebaseUser(this, newUid());
        }
        return Tasks.forResult(new AuthResult(currentUser));
    }

    /** Signs in the user linked to the credential's account, creating one when the account is new. */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential == null) {
            throw new NullPointerException("credential must not be null");
        }
        String key = accountKey(credential);
        FirebaseUser user = linkedAccounts.get(key);
        if (user == null) {
            user = new FirebaseUser(this, newUid());
            user.addProvider(credential.providerId);
            linkedAccounts.put(key, user);
        }
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /** Links the credential's account to the user; fails when either is already linked elsewhere. */
    synchronized Task<AuthResult> link(FirebaseUser user, AuthCredential credential) {
        if (credential == null) {
            throw new NullPointerException("credential must not be null");
        }
        String key = accountKey(credential);
        FirebaseUser owner = linkedAccounts.get(key);
        if (owner != null && owner != user) {
            return Tasks.forException(new IllegalStateException(
                    "This credential is already associated with a different user account."));
        }
        if (user.hasProvider(credential.providerId)) {
            return Tasks.forException(new IllegalStateException(
                    "User has already been linked to the given provider."));
        }
        user.addProvider(credential.providerId);
        linkedAccounts.put(key, user);
        return Tasks.forResult(new AuthResult(user));
    }

    /** The ID token names the Google account. */
    private static String accountKey(AuthCredential credential) {
        String account = credential.idToken != null ? credential.idToken : "access:" + credential.accessToken;
        return credential.providerId + ":" + account;
    }

    private static String newUid() {
        StringBuilder sb = new StringBuilder(28);
        for (int i = 0; i < 28; i++) {
            sb.append(UID_CHARS.charAt(RANDOM.nextInt(UID_CHARS.length())));
        }
        return sb.toString();
    }
}
