// Stand-in for Firebase Firestore (not served by any registry here): a collection of the in-memory store.
package com.google.firebase.firestore;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String collectionPath) {
        super(firestore, collectionPath);
    }

    public DocumentReference document(String documentPath) {
        if (documentPath == null) {
            throw new NullPointerException("Provided document path must not be null.");
        }
        if (documentPath.isEmpty() || documentPath.contains("/")) {
            throw new IllegalArgumentException("Invalid document id: \"" + documentPath + "\"");
        }
        return new DocumentReference(firestore, collectionPath, documentPath);
    }

    /** A reference to a new document with a random 20-character id. */
    public DocumentReference document() {
        return new DocumentReference(firestore, collectionPath, FirebaseFirestore.newId(20));
    }
}
