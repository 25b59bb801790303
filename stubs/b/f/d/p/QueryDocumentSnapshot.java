// Stand-in for the document database client (the real server cannot be had here): in-memory
// collections of documents, shared by the whole process.
package b.f.d.p;

import java.util.Map;

/** A document returned by a query (it always exists). */
public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(String id, Map<String, Object> data) {
        super(id, data);
    }
}
