// Stand-in for the document database client (the real server cannot be had here): in-memory
// collections of documents, shared by the whole process.
package b.f.d.p;

import b.f.b.b.l.Task;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A query over one collection: equality filters, ordering, a start-after cursor and a limit, each
 * method returning a new query. As in the real database, ordering by a field leaves out documents
 * without it, and documents with equal values are ordered by id.
 */
public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    private record Filter(String field, Object value) {}

    private record Order(String field, Direction direction) {}

    final FirebaseFirestore db;
    final String collectionPath;
    private final List<Filter> filters;
    private final List<Order> orders;
    private final long limit;
    private final DocumentSnapshot startAfter;

    Query(FirebaseFirestore db, String collectionPath) {
        this(db, collectionPath, new ArrayList<>(), new ArrayList<>(), -1, null);
    }

    private Query(FirebaseFirestore db, String collectionPath, List<Filter> filters, List<Order> orders,
                  long limit, DocumentSnapshot startAfter) {
        this.db = db;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
        this.startAfter = startAfter;
    }

    /** Orders by a field. */
    public Query a(String field, Direction direction) {
        List<Order> more = new ArrayList<>(orders);
        more.add(new Order(field, direction));
        return new Query(db, collectionPath, filters, more, limit, startAfter);
    }

    /** Keeps documents whose field equals the value. */
    public Query a(String field, Object value) {
        List<Filter> more = new ArrayList<>(filters);
        more.add(new Filter(field, normalize(value)));
        return new Query(db, collectionPath, more, orders, limit, startAfter);
    }

    /** Returns at most this many documents. */
    public Query a(long count) {
        return new Query(db, collectionPath, filters, orders, count, startAfter);
    }

    /** Starts after this document in the query's order. */
    public Query a(DocumentSnapshot document) {
        return new Query(db, collectionPath, filters, orders, limit, document);
    }

    /** Runs the query. */
    public Task<QuerySnapshot> a() {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        synchronized (db) {
            for (Map.Entry<String, Map<String, Object>> entry : db.documents(collectionPath).entrySet()) {
                if (matches(entry.getValue())) {
                    found.add(new QueryDocumentSnapshot(entry.getKey(), new HashMap<>(entry.getValue())));
                }
            }
        }
        Comparator<DocumentSnapshot> order = order();
        found.sort(order);
        if (startAfter != null) found.removeIf(document -> order.compare(document, startAfter) <= 0);
        if (limit >= 0 && found.size() > limit) found = new ArrayList<>(found.subList(0, (int) limit));
        Task<QuerySnapshot> task = new Task<>();
        task.setResult(new QuerySnapshot(found));
        return task;
    }

    private boolean matches(Map<String, Object> data) {
        for (Filter filter : filters) {
            if (!data.containsKey(filter.field) || compare(data.get(filter.field), filter.value) != 0) return false;
        }
        for (Order order : orders) {
            if (!data.containsKey(order.field)) return false;
        }
        return true;
    }

    private Comparator<DocumentSnapshot> order() {
        return (x, y) -> {
            Direction last = Direction.ASCENDING;
            for (Order order : orders) {
                int c = compare(x.data.get(order.field), y.data.get(order.field));
                if (c != 0) return order.direction == Direction.DESCENDING ? -c : c;
                last = order.direction;
            }
            int c = x.id.compareTo(y.id);
            return last == Direction.DESCENDING ? -c : c;
        };
    }

    /** Stored form of a value: whole numbers as Long, other numbers as Double. */
    static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) return ((Float) value).doubleValue();
        return value;
    }

    /** Orders values: null, booleans, numbers, strings, then anything else by its text. */
    static int compare(Object x, Object y) {
        int rx = rank(x);
        int ry = rank(y);
        if (rx != ry) return Integer.compare(rx, ry);
        switch (rx) {
            case 0:
                return 0;
            case 1:
                return Boolean.compare((Boolean) x, (Boolean) y);
            case 2:
                if (x instanceof Long && y instanceof Long) return Long.compare((Long) x, (Long) y);
                return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
            case 3:
                return ((String) x).compareTo((String) y);
            default:
                return x.toString().compareTo(y.toString());
        }
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof String) return 3;
        return 4;
    }
}
