// Stand-in for the document database client (the real server cannot be had here): in-memory
// collections of documents, shared by the whole process.
package b.f.d.p;

import b.f.b.b.l.Task;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/** A collection: a query over all of its documents, plus adding documents. */
public class CollectionReference extends Query {
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final Random RANDOM = new Random();

    CollectionReference(FirebaseFirestore db, String collectionPath) {
        super(db, collectionPath);
    }

    /** The document with this id (it need not exist yet). */
    public DocumentReference a(String documentId) {
        return new DocumentReference(db, collectionPath, documentId);
    }

    /** Adds the object's public fields as a new document with a generated id. */
    public Task<DocumentReference> b(Object pojo) {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        Map<String, Object> data = toMap(pojo);
        synchronized (db) {
            db.documents(collectionPath).put(id.toString(), data);
        }
        Task<DocumentReference> task = new Task<>();
        task.setResult(a(id.toString()));
        return task;
    }

    /** Public instance fields by property name; the document-id field is not stored. */
    static Map<String, Object> toMap(Object pojo) {
        Map<String, Object> data = new HashMap<>();
        try {
            for (Field field : pojo.getClass().getFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(d_2.class)) continue;
                v name = field.getAnnotation(v.class);
                data.put(name != null ? name.value() : field.getName(), normalize(field.get(pojo)));
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return data;
    }
}
