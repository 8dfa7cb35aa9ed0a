/*
 * Stand-in for Cloud Firestore's DocumentSnapshot (not served): a copy of one document as it was
 * when read, or of its absence.
 */
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : FirebaseFirestore.toObject(data, valueType);
    }
}
