/*
 * Stand-in for the Realtime Database's DatabaseReference (not served): a path in the in-memory
 * tree, read as a query and changed by transactions.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(Arrays.asList(pathString.split("/")));
        return new DatabaseReference(database, childPath);
    }

    // The handler runs against the current value and its result is written in one step, so no
    // other change comes in between.
    public void runTransaction(Transaction.Handler handler, boolean fireLocalEvents) {
        String key = path.get(path.size() - 1);
        DatabaseError error = null;
        boolean committed = false;
        synchronized (database) {
            try {
                // The handler is called once with the stored value; Firebase may first call it
                // with null and retry.
                MutableData data = new MutableData(database.read(path));
                if (handler.doTransaction(data).isSuccess()) {
                    database.write(path, data.getValue());
                    committed = true;
                }
            } catch (RuntimeException e) {
                error = DatabaseError.fromException(e);
            }
        }
        DataSnapshot snapshot = new DataSnapshot(key, database.read(path));
        DatabaseError result = error;
        boolean done = committed;
        database.post(() -> handler.onComplete(result, done, snapshot));
    }
}
