// Stand-in for Firebase Firestore (not served by any registry here): write options for DocumentReference.set.
package com.google.firebase.firestore;

public final class SetOptions {

    private static final SetOptions MERGE = new SetOptions(true);

    /** True when the written fields are merged into the stored document instead of replacing it. */
    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    public static SetOptions merge() {
        return MERGE;
    }
}
