// Stand-in for Firebase Firestore (not served by any registry here): a copy of one document as it was when read.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {

    private final DocumentReference reference;
    /** null when the document did not exist. */
    final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    /** The document as an object of the given class, or null when the document does not exist. */
    public <T> T toObject(Class<T> valueType) {
        if (data == null) {
            return null;
        }
        return PojoMapper.toObject(data, valueType);
    }

    /** The number at the field path, or null when the document or the field does not exist. */
    public Long getLong(String field) {
        Object value = field(field);
        if (value == null) {
            return null;
        }
        if (!(value instanceof Number)) {
            throw new RuntimeException("Field '" + field + "' is not a java.lang.Number");
        }
        return ((Number) value).longValue();
    }

    /** The stored value at the field path; Values.MISSING when absent. */
    Object fieldOrMissing(String field) {
        return data == null ? Values.MISSING : Values.getField(data, field);
    }

    private Object field(String field) {
        Object value = fieldOrMissing(field);
        return value == Values.MISSING ? null : value;
    }
}
