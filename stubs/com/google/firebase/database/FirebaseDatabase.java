/*
 * Stand-in for the Firebase Realtime Database (not served): one in-process tree of nodes kept in
 * memory for the life of the process. Values are stored as maps of plain values, as the real one
 * stores JSON; reads are answered on the main thread, as the real one answers them.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final Map<String, Object> root = new LinkedHashMap<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new java.util.ArrayList<>());
    }

    // The value at path, or null.
    @SuppressWarnings("unchecked")
    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<String, Object>) node).get(key);
        }
        return node == null ? null : GSON.fromJson(GSON.toJsonTree(node), Object.class);
    }

    @SuppressWarnings("unchecked")
    synchronized void write(List<String> path, Object value) {
        Map<String, Object> node = root;
        for (String key : path.subList(0, path.size() - 1)) {
            Object child = node.get(key);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                node.put(key, child);
            }
            node = (Map<String, Object>) child;
        }
        String last = path.get(path.size() - 1);
        if (value == null) {
            // Emptied parents stay as empty maps; in Firebase a node without children ceases to
            // exist.
            node.remove(last);
        } else {
            node.put(last, GSON.fromJson(GSON.toJsonTree(value), Object.class));
        }
    }

    void post(Runnable runnable) {
        mainThread.post(runnable);
    }
}
