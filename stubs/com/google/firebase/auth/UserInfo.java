// Stand-in for Firebase Auth (not served by any registry here): one identity provider linked to a user.
package com.google.firebase.auth;

public interface UserInfo {

    String getProviderId();
}
