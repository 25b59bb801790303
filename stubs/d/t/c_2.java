// Stand-in for the SQL persistence library's insertion adapter (Room's EntityInsertionAdapter,
// shrunk to d.t.c): binds an entity to the INSERT statement and runs it.
package d.t;

public abstract class c_2 extends h_2 {

    public c_2(RoomDatabase database) {
        super(database);
    }

    /** Binds the entity's values to the statement. */
    public abstract void a(d.v.a.f.e_2 statement, Object entity);

    /** Inserts one entity. */
    public final void a(Object entity) {
        d.v.a.f.e_2 statement = a();
        try {
            a(statement, entity);
            statement.d.executeInsert();
        } finally {
            // a(d.v.a.f.e_2): hands the statement back.
            a(statement);
        }
    }
}
