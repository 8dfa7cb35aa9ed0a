/*
 * Stand-in for the Realtime Database's Query (not served): orders the children of a node by one
 * child's number, keeps those up to an end value and the last ones up to a limit.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    private final String orderByChild;
    private final Double endAt;
    private final int limitToLast;

    Query(FirebaseDatabase database, List<String> path) {
        this(database, path, null, null, -1);
    }

    private Query(FirebaseDatabase database, List<String> path, String orderByChild, Double endAt, int limitToLast) {
        this.database = database;
        this.path = path;
        this.orderByChild = orderByChild;
        this.endAt = endAt;
        this.limitToLast = limitToLast;
    }

    public Query orderByChild(String child) {
        return new Query(database, path, child, endAt, limitToLast);
    }

    public Query endAt(double value) {
        return new Query(database, path, orderByChild, value, limitToLast);
    }

    /**
     * A limit of zero or less is taken here, where Firebase throws; a negative limit keeps every
     * child.
     */
    public Query limitToLast(int limit) {
        return new Query(database, path, orderByChild, endAt, limit);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot = snapshot();
        database.post(() -> listener.onDataChange(snapshot));
    }

    private DataSnapshot snapshot() {
        String key = path.isEmpty() ? null : path.get(path.size() - 1);
        Object value = database.read(path);
        if (orderByChild == null || !(value instanceof Map)) {
            return new DataSnapshot(key, value);
        }
        List<DataSnapshot> children = new ArrayList<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Object order = entry.getValue() instanceof Map ? ((Map<?, ?>) entry.getValue()).get(orderByChild) : null;
            // Children without a numeric value for the child are dropped here, while Firebase
            // sorts those lacking it first and keeps them.
            if (order instanceof Number && (endAt == null || ((Number) order).doubleValue() <= endAt)) {
                children.add(new DataSnapshot((String) entry.getKey(), entry.getValue()));
            }
        }
        children.sort((a, b) -> Double.compare(orderValue(a), orderValue(b)));
        if (limitToLast >= 0 && children.size() > limitToLast) {
            children = new ArrayList<>(children.subList(children.size() - limitToLast, children.size()));
        }
        return new DataSnapshot(key, value, children);
    }

    private double orderValue(DataSnapshot child) {
        return ((Number) ((Map<?, ?>) child.value).get(orderByChild)).doubleValue();
    }
}
