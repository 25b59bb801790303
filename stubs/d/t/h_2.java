// Stand-in for the SQL persistence library's shared statement (Room's SharedSQLiteStatement, shrunk
// to d.t.h): one compiled statement reused by whoever acquires it first.
package d.t;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class h_2 {
    /** Set while the shared statement `c` is acquired. */
    public final AtomicBoolean a = new AtomicBoolean(false);
    /** The shared statement, compiled on first use. */
    public volatile d.v.a.f.e_2 c;
    private final RoomDatabase database;

    public h_2(RoomDatabase database) {
        this.database = database;
    }

    /** The SQL of the statement. */
    public abstract String c();

    /** Acquires the shared statement, or a new one while the shared one is in use. */
    public d.v.a.f.e_2 a() {
        if (a.compareAndSet(false, true)) {
            if (c == null) {
                c = database.compileStatement(c());
            }
            return c;
        }
        return database.compileStatement(c());
    }

    /** Hands back a statement from a(). */
    public void a(d.v.a.f.e_2 statement) {
        if (statement == c) {
            a.set(false);
        }
    }
}
