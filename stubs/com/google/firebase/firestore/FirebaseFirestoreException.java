// Stand-in for Firebase Firestore (not served by any registry here): a failed store operation with its code.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {

    private static final long serialVersionUID = 1L;

    public enum Code {
        INVALID_ARGUMENT,
        NOT_FOUND,
        PERMISSION_DENIED
    }

    private final Code code;

    public FirebaseFirestoreException(String detailMessage, Code code) {
        super(detailMessage);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
