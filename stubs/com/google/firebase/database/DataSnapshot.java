/*
 * Stand-in for the Realtime Database's DataSnapshot (not served): a copy of a node and, for a
 * query, its children in the query's order.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    final Object value;
    private final List<DataSnapshot> children;

    DataSnapshot(String key, Object value) {
        this(key, value, childrenOf(value));
    }

    DataSnapshot(String key, Object value, List<DataSnapshot> children) {
        this.key = key;
        this.value = value;
        this.children = children;
    }

    /**
     * Children come in the order the map holds them, not sorted by key as Firebase orders a
     * snapshot read without a query.
     */
    private static List<DataSnapshot> childrenOf(Object value) {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    public String getKey() {
        return key;
    }

    public boolean hasChildren() {
        return !children.isEmpty();
    }

    public Iterable<DataSnapshot> getChildren() {
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : FirebaseDatabase.GSON.fromJson(FirebaseDatabase.GSON.toJsonTree(value), valueType);
    }
}
