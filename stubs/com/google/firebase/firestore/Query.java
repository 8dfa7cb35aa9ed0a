/*
 * Stand-in for Cloud Firestore's Query (not served): filters, orders, starts and limits the
 * documents of one collection of the in-memory database when get() is called.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String collection;
    private final List<Predicate<Map<String, Object>>> filters;
    private final String orderField;
    private final Direction direction;
    private final Object startAt;
    private final long limit;

    Query(FirebaseFirestore firestore, String collection) {
        this(firestore, collection, new ArrayList<>(), null, Direction.ASCENDING, null, -1);
    }

    private Query(FirebaseFirestore firestore, String collection, List<Predicate<Map<String, Object>>> filters,
                  String orderField, Direction direction, Object startAt, long limit) {
        this.firestore = firestore;
        this.collection = collection;
        this.filters = filters;
        this.orderField = orderField;
        this.direction = direction;
        this.startAt = startAt;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        Object wanted = normalize(value);
        return where(doc -> doc.containsKey(field) && same(doc.get(field), wanted));
    }

    public Query whereLessThan(String field, Object value) {
        Object bound = normalize(value);
        return where(doc -> comparable(doc.get(field), bound) && compare(doc.get(field), bound) < 0);
    }

    public Query whereIn(String field, List<?> values) {
        // An empty list matches nothing here; Firestore rejects it as an invalid query.
        return where(doc -> doc.containsKey(field) && containsSame(values, doc.get(field)));
    }

    public Query whereArrayContainsAny(String field, List<?> values) {
        return where(doc -> {
            Object array = doc.get(field);
            if (!(array instanceof List)) return false;
            for (Object element : (List<?>) array) {
                if (containsSame(values, element)) return true;
            }
            return false;
        });
    }

    public Query orderBy(String field, Direction direction) {
        // A later orderBy replaces the earlier one here; Firestore adds it as a further sort key.
        return new Query(firestore, collection, filters, field, direction, startAt, limit);
    }

    public Query startAt(Object... fieldValues) {
        // Only the first value is kept; Firestore matches each value to an orderBy clause.
        return new Query(firestore, collection, filters, orderField, direction, normalize(fieldValues[0]), limit);
    }

    public Query limit(long limit) {
        return new Query(firestore, collection, filters, orderField, direction, startAt, limit);
    }

    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> result = new ArrayList<>();
        synchronized (firestore) {
            // Matches come in insertion order; Firestore sorts by document ID when no orderBy
            // applies.
            for (Map.Entry<String, Map<String, Object>> entry : firestore.documents(collection).entrySet()) {
                Map<String, Object> data = entry.getValue();
                if (filters.stream().allMatch(filter -> filter.test(data))
                        && (orderField == null || data.containsKey(orderField))) {
                    result.add(new DocumentSnapshot(entry.getKey(), FirebaseFirestore.toData(data)));
                }
            }
        }
        if (orderField != null) {
            int sign = direction == Direction.DESCENDING ? -1 : 1;
            result.sort((a, b) -> sign * compare(a.data.get(orderField), b.data.get(orderField)));
            if (startAt != null) {
                // Documents before the start value in the sort order are skipped.
                result.removeIf(doc -> sign * compare(doc.data.get(orderField), startAt) < 0);
            }
        }
        if (limit >= 0 && result.size() > limit) {
            result = new ArrayList<>(result.subList(0, (int) limit));
        }
        return Tasks.forResult(new QuerySnapshot(result));
    }

    private Query where(Predicate<Map<String, Object>> filter) {
        List<Predicate<Map<String, Object>>> all = new ArrayList<>(filters);
        all.add(filter);
        return new Query(firestore, collection, all, orderField, direction, startAt, limit);
    }

    // Values as a stored document holds them: whole numbers as Long, others as Double.
    static Object normalize(Object value) {
        return FirebaseFirestore.GSON.fromJson(FirebaseFirestore.GSON.toJsonTree(value), Object.class);
    }

    private static boolean containsSame(List<?> values, Object stored) {
        for (Object value : values) {
            if (same(stored, normalize(value))) return true;
        }
        return false;
    }

    private static boolean same(Object stored, Object wanted) {
        if (stored instanceof Number && wanted instanceof Number) {
            return ((Number) stored).doubleValue() == ((Number) wanted).doubleValue();
        }
        return stored == null ? wanted == null : stored.equals(wanted);
    }

    private static boolean comparable(Object a, Object b) {
        return (a instanceof Number && b instanceof Number) || (a instanceof String && b instanceof String);
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (comparable(a, b)) {
            return ((Comparable<Object>) a).compareTo(b);
        }
        // Mixed types compare equal here; Firestore orders values of different types by type.
        return 0;
    }
}
