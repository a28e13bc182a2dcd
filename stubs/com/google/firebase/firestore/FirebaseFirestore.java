// Stand-in for Firebase Firestore (not served by any registry here): in-memory, process-wide document store.
package com.google.firebase.firestore;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds every collection of the process in memory: collection path, then document id (sorted),
 * then the document's fields. All reads and writes synchronize on the instance, and every
 * operation completes before its Task is returned.
 */
public class FirebaseFirestore {

    private static final String TAG = "Firestore";
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private static FirebaseFirestore instance;
    private static volatile boolean loggingEnabled;

    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public static void setLoggingEnabled(boolean loggingEnabled) {
        FirebaseFirestore.loggingEnabled = loggingEnabled;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /**
     * Runs the function while holding the store, so no other write can interleave, then applies
     * its buffered writes. If the function or the commit fails, nothing is written.
     */
    public <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> updateFunction) {
        synchronized (this) {
            try {
                Transaction transaction = new Transaction(this);
                TResult result = updateFunction.apply(transaction);
                transaction.commit();
                return Tasks.forResult(result);
            } catch (Exception e) {
                log("transaction failed: " + e);
                return Tasks.forException(e);
            }
        }
    }

    // ---- store operations used by the references, queries and transactions ----

    static String newId(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return sb.toString();
    }

    static void log(String message) {
        if (loggingEnabled) {
            Log.d(TAG, message);
        }
    }

    /** A copy of the stored fields, or null when the document does not exist. */
    synchronized Map<String, Object> read(String collectionPath, String id) {
        TreeMap<String, Map<String, Object>> docs = collections.get(collectionPath);
        Map<String, Object> data = docs == null ? null : docs.get(id);
        log("get " + collectionPath + "/" + id + (data == null ? " (missing)" : ""));
        return data == null ? null : Values.copyMap(data);
    }

    /** Copies of all documents of a collection, in document id order. */
    synchronized List<QueryDocumentSnapshot> readAll(String collectionPath) {
        List<QueryDocumentSnapshot> out = new ArrayList<>();
        TreeMap<String, Map<String, Object>> docs = collections.get(collectionPath);
        if (docs != null) {
            for (Map.Entry<String, Map<String, Object>> e : docs.entrySet()) {
                DocumentReference ref = new DocumentReference(this, collectionPath, e.getKey());
                out.add(new QueryDocumentSnapshot(ref, Values.copyMap(e.getValue())));
            }
        }
        return out;
    }

    synchronized void set(String collectionPath, String id, Map<String, Object> data, boolean merge) {
        TreeMap<String, Map<String, Object>> docs = collections.get(collectionPath);
        if (docs == null) {
            docs = new TreeMap<>();
            collections.put(collectionPath, docs);
        }
        Map<String, Object> existing = docs.get(id);
        if (merge && existing != null) {
            Values.deepMerge(existing, data);
        } else {
            docs.put(id, Values.copyMap(data));
        }
        log((merge ? "merge " : "set ") + collectionPath + "/" + id + " " + data);
    }

    /** Writes the given field paths into an existing document; fails with NOT_FOUND when it is absent. */
    synchronized void update(String collectionPath, String id, Map<String, Object> fields) throws FirebaseFirestoreException {
        TreeMap<String, Map<String, Object>> docs = collections.get(collectionPath);
        Map<String, Object> existing = docs == null ? null : docs.get(id);
        if (existing == null) {
            throw new FirebaseFirestoreException("No document to update: " + collectionPath + "/" + id,
                    FirebaseFirestoreException.Code.NOT_FOUND);
        }
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            Values.setField(existing, e.getKey(), Values.deepCopy(e.getValue()));
        }
        log("update " + collectionPath + "/" + id + " " + fields);
    }

    synchronized boolean exists(String collectionPath, String id) {
        TreeMap<String, Map<String, Object>> docs = collections.get(collectionPath);
        return docs != null && docs.containsKey(id);
    }

    synchronized void delete(String collectionPath, String id) {
        TreeMap<String, Map<String, Object>> docs = collections.get(collectionPath);
        if (docs != null) {
            docs.remove(id);
        }
        log("delete " + collectionPath + "/" + id);
    }
}
