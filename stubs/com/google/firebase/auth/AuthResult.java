// Stand-in for Firebase Auth (not served by any registry here): the outcome of a successful sign-in or link.
package com.google.firebase.auth;

public final class AuthResult {

    /** The user signed in or linked; the app reads nothing from the result. */
    final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }
}
