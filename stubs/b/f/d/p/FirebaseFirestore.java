// Stand-in for the document database client (the real server cannot be had here): in-memory
// collections of documents, shared by the whole process.
package b.f.d.p;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The database: collections by name, each a map of document id to fields. One instance per
 * process; every read and write locks it.
 */
public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();

    public static FirebaseFirestore b() {
        return INSTANCE;
    }

    public CollectionReference a(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** The documents of a collection, made empty on first use; call while holding this lock. */
    Map<String, Map<String, Object>> documents(String collectionPath) {
        return collections.computeIfAbsent(collectionPath, k -> new LinkedHashMap<>());
    }
}
