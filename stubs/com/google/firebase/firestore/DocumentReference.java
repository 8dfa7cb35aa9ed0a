/*
 * Stand-in for Cloud Firestore's DocumentReference (not served): reads and writes one document of
 * the in-memory database.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collection, String id) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Task<DocumentSnapshot> get() {
        synchronized (firestore) {
            Map<String, Object> data = firestore.documents(collection).get(id);
            return Tasks.forResult(new DocumentSnapshot(id, data == null ? null : FirebaseFirestore.toData(data)));
        }
    }

    public Task<Void> set(Object data) {
        Map<String, Object> document = FirebaseFirestore.toData(data);
        synchronized (firestore) {
            firestore.documents(collection).put(id, document);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> update(Map<String, Object> fields) {
        synchronized (firestore) {
            Map<String, Object> document = firestore.documents(collection).get(id);
            if (document == null) {
                // A missing document fails with IllegalStateException here; Firestore fails with a
                // FirebaseFirestoreException whose code is NOT_FOUND.
                return Tasks.forException(new IllegalStateException("No document to update: " + collection + "/" + id));
            }
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                // Dotted keys stay literal here; Firestore reads them as nested field paths.
                document.put(field.getKey(), Query.normalize(field.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        synchronized (firestore) {
            firestore.documents(collection).remove(id);
        }
        return Tasks.forResult(null);
    }
}
