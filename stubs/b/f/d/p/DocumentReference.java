// Stand-in for the document database client (the real server cannot be had here): in-memory
// collections of documents, shared by the whole process.
package b.f.d.p;

import b.f.b.b.l.Task;

import java.util.HashMap;
import java.util.Map;

/** One document of a collection, by id. */
public class DocumentReference {
    private final FirebaseFirestore db;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore db, String collectionPath, String id) {
        this.db = db;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    /** Deletes the document (nothing happens if it does not exist). */
    public Task<Void> a() {
        synchronized (db) {
            db.documents(collectionPath).remove(id);
        }
        Task<Void> task = new Task<>();
        task.setResult(null);
        return task;
    }

    /** Reads the document; a missing one gives a snapshot without data. */
    public Task<DocumentSnapshot> b() {
        Map<String, Object> data;
        synchronized (db) {
            data = db.documents(collectionPath).get(id);
            if (data != null) data = new HashMap<>(data);
        }
        Task<DocumentSnapshot> task = new Task<>();
        task.setResult(new DocumentSnapshot(id, data));
        return task;
    }

    /** Sets one field of an existing document; fails if the document does not exist. */
    public Task<Void> a(String field, Object value) {
        Task<Void> task = new Task<>();
        synchronized (db) {
            Map<String, Object> data = db.documents(collectionPath).get(id);
            if (data == null) {
                task.setException(new Exception("No document to update: " + collectionPath + "/" + id));
                return task;
            }
            data.put(field, Query.normalize(value));
        }
        task.setResult(null);
        return task;
    }
}
