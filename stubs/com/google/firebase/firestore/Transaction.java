// Stand-in for Firebase Firestore (not served by any registry here): reads then buffered writes, applied together.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Transaction {

    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    private final FirebaseFirestore firestore;
    private final List<DocumentReference> updatedRefs = new ArrayList<>();
    private final List<Map<String, Object>> updatedFields = new ArrayList<>();

    Transaction(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public DocumentSnapshot get(DocumentReference documentRef) throws FirebaseFirestoreException {
        if (!updatedRefs.isEmpty()) {
            throw new FirebaseFirestoreException("Firestore transactions require all reads to be executed before all writes.",
                    FirebaseFirestoreException.Code.INVALID_ARGUMENT);
        }
        return new DocumentSnapshot(documentRef, firestore.read(documentRef.collectionPath, documentRef.getId()));
    }

    public Transaction update(DocumentReference documentRef, String field, Object value, Object... moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Missing value in call to update(). There must be an even number of arguments that alternate between field names and values");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        for (int i = 0; i < moreFieldsAndValues.length; i += 2) {
            if (!(moreFieldsAndValues[i] instanceof String)) {
                throw new IllegalArgumentException("Expected field name at argument position " + (i + 3) + " but got " + moreFieldsAndValues[i] + " in call to update.");
            }
            data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        updatedRefs.add(documentRef);
        updatedFields.add(DocumentReference.fieldUpdates(data));
        return this;
    }

    /** Applies the buffered writes; called with the store held. Nothing is written if a target is missing. */
    void commit() throws FirebaseFirestoreException {
        // Nothing checks whether a document read in this transaction has changed since, unlike
        // Firestore, which fails or retries the commit on such contention.
        for (DocumentReference ref : updatedRefs) {
            if (!firestore.exists(ref.collectionPath, ref.getId())) {
                throw new FirebaseFirestoreException("No document to update: " + ref.path(),
                        FirebaseFirestoreException.Code.NOT_FOUND);
            }
        }
        for (int i = 0; i < updatedRefs.size(); i++) {
            DocumentReference ref = updatedRefs.get(i);
            firestore.update(ref.collectionPath, ref.getId(), updatedFields.get(i));
        }
    }
}
