// Stand-in for Firebase Firestore (not served by any registry here): one document of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    String path() {
        return collectionPath + "/" + id;
    }

    public String getId() {
        return id;
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(this, firestore.read(collectionPath, id)));
    }

    /** With SetOptions.merge() the given fields are merged into the stored document (nested maps too). */
    public Task<Void> set(Object data, SetOptions options) {
        if (options == null) {
            throw new NullPointerException("Provided options must not be null.");
        }
        firestore.set(collectionPath, id, PojoMapper.toDocumentData(data), options.merge);
        return Tasks.forResult(null);
    }

    /** Keys are field paths ("a.b" names field b of map field a). Fails with NOT_FOUND when the document does not exist. */
    public Task<Void> update(Map<String, Object> data) {
        Map<String, Object> fields = fieldUpdates(data);
        try {
            firestore.update(collectionPath, id, fields);
            return Tasks.forResult(null);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> delete() {
        firestore.delete(collectionPath, id);
        return Tasks.forResult(null);
    }

    static Map<String, Object> fieldUpdates(Map<String, Object> data) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : data.entrySet()) {
            String path = e.getKey();
            if (path == null || path.isEmpty() || path.startsWith(".") || path.endsWith(".") || path.contains("..")) {
                throw new IllegalArgumentException("Invalid field path (" + path + ")");
            }
            out.put(path, PojoMapper.toPlain(e.getValue()));
        }
        return out;
    }
}
