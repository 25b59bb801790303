// Stand-in for the SQL persistence library's database base class (Room's RoomDatabase, shrunk to
// d.t): the database handle over an android.database.sqlite database, with transactions, queries,
// a query executor and an invalidation tracker.
package d.t;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public abstract class RoomDatabase {
    /** Runs the queries of computed live data. */
    public Executor b_4;
    /** Tells observers about committed writes to their tables. */
    public d_2 d_4;
    private f_2 openHelper;

    /** The delegate that creates the tables; the generated `_Impl` subclass hands it on. */
    protected abstract f_2.a createOpenHelperDelegate();

    void init(Context context, String name, boolean requireMigration) {
        b_4 = Executors.newFixedThreadPool(4, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "db-query");
                thread.setDaemon(true);
                return thread;
            }
        });
        d_4 = new d_2();
        openHelper = new f_2(context, name, createOpenHelperDelegate(), d_4, requireMigration);
    }

    private SQLiteDatabase database() {
        return openHelper.getWritableDatabase();
    }

    /** Begins a transaction. */
    public void b() {
        database().beginTransaction();
    }

    /** Marks the current transaction successful. */
    public void f() {
        database().setTransactionSuccessful();
    }

    /** Ends the current transaction; once the outermost one ends, observers hear of the writes. */
    public void c() {
        SQLiteDatabase database = database();
        database.endTransaction();
        if (!database.inTransaction()) {
            d_4.refresh(database);
        }
    }

    /** Runs a query with its bound arguments. */
    public Cursor a(final g_2 query) {
        return database().rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
                    SQLiteQuery program) {
                query.bindTo(program);
                return new SQLiteCursor(driver, editTable, program);
            }
        }, query.sql, null, null);
    }

    d.v.a.f.e_2 compileStatement(String sql) {
        return new d.v.a.f.e_2(database().compileStatement(sql));
    }

    /** Builds a database: `Builder(context, MemeDatabase.class, "meme_db").a()`. */
    public static class Builder<T extends RoomDatabase> {
        private final Context context;
        private final Class<T> klass;
        private final String name;
        /** Whether a version change needs a migration; false drops and recreates the tables. */
        public boolean g = true;

        public Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        /** Instantiates the generated `<Class>_Impl` and opens the named database with it. */
        public T a() {
            T database;
            try {
                database = klass.cast(Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
                        .getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("cannot find implementation for " + klass.getCanonicalName()
                        + ". " + klass.getSimpleName() + "_Impl does not exist", e);
            }
            database.init(context, name, g);
            return database;
        }
    }
}
