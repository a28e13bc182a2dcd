// Stand-in for Firebase Auth (not served by any registry here): a sign-in credential from an identity provider.
package com.google.firebase.auth;

public class AuthCredential {

    final String providerId;
    final String idToken;
    final String accessToken;

    AuthCredential(String providerId, String idToken, String accessToken) {
        this.providerId = providerId;
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
