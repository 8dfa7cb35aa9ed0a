/*
 * Stand-in for Cloud Firestore's CollectionReference (not served): a query over the whole
 * collection that also names its documents.
 */
package com.google.firebase.firestore;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public DocumentReference document() {
        return new DocumentReference(firestore, collection, firestore.newId());
    }

    public DocumentReference document(String id) {
        return new DocumentReference(firestore, collection, id);
    }
}
