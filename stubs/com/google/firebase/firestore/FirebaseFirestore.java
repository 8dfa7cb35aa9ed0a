/*
 * Stand-in for Cloud Firestore (not served): an in-process database that keeps its documents in
 * memory for the life of the process. Collections hold documents as maps of plain values; queries
 * filter, order and limit them as the real one does for the calls this app makes.
 */
package com.google.firebase.firestore;

import com.google.firebase.database.Exclude;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    // Objects become maps of strings, booleans, Long or Double numbers, lists and maps, as stored
    // documents do; fields marked @Exclude are left out.
    static final Gson GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    // Only the Realtime Database's @Exclude is honoured here, while Firestore's
                    // own mapper reads com.google.firebase.firestore.Exclude.
                    return f.getAnnotation(Exclude.class) != null;
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            })
            .create();

    private final Map<String, Map<String, Map<String, Object>>> collections = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    synchronized Map<String, Map<String, Object>> documents(String collection) {
        return collections.computeIfAbsent(collection, k -> new LinkedHashMap<>());
    }

    String newId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(random.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }

    static Map<String, Object> toData(Object object) {
        return GSON.fromJson(GSON.toJsonTree(object), new TypeToken<Map<String, Object>>() {}.getType());
    }

    static <T> T toObject(Map<String, Object> data, Class<T> valueType) {
        return GSON.fromJson(GSON.toJsonTree(data), valueType);
    }
}
