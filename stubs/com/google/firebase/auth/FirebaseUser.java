// Stand-in for Firebase Auth (not served by any registry here): a user with a uid and its linked providers.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class FirebaseUser {

    private final FirebaseAuth auth;
    private final String uid;
    private final List<UserInfo> providerData = new ArrayList<>();

    FirebaseUser(FirebaseAuth auth, String uid) {
        this.auth = auth;
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    /** The identity providers linked to this user; empty for an anonymous user. */
    public List<? extends UserInfo> getProviderData() {
        synchronized (auth) {
            return new ArrayList<>(providerData);
        }
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        return auth.link(this, credential);
    }

    boolean isAnonymousUser() {
        synchronized (auth) {
            return providerData.isEmpty();
        }
    }

    boolean hasProvider(String providerId) {
        synchronized (auth) {
            for (UserInfo info : providerData) {
                if (info.getProviderId().equals(providerId)) {
                    return true;
                }
            }
            return false;
        }
    }

    void addProvider(final String providerId) {
        synchronized (auth) {
            providerData.add(new UserInfo() {
                @Override
                public String getProviderId() {
                    return providerId;
                }
            });
        }
    }
}
