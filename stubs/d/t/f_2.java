// Stand-in for the SQL persistence library's open helper (Room's RoomOpenHelper, shrunk to d.t.f):
// opens the named android.database.sqlite database and lets the delegate create the tables.
package d.t;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class f_2 extends SQLiteOpenHelper {
    private final a delegate;
    private final d_2 tracker;
    private final boolean requireMigration;

    f_2(Context context, String name, a delegate, d_2 tracker, boolean requireMigration) {
        super(context, name, null, delegate.version);
        this.delegate = delegate;
        this.tracker = tracker;
        this.requireMigration = requireMigration;
        // One connection, so the temporary change log of the tracker is seen by every write.
        setWriteAheadLoggingEnabled(false);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        delegate.a(new d.v.a.f.a(db));
    }

    /** Without a migration the tables are dropped and created again (when allowed). */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (requireMigration) {
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                    + " was required but not found.");
        }
        List<String> tables = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'"
                + " AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'", null);
        try {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        for (String table : tables) {
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        delegate.a(new d.v.a.f.a(db));
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        tracker.install(db);
    }

    /** Creates the tables of one database version. */
    public abstract static class a {
        public final int version;

        public a(int version) {
            this.version = version;
        }

        /** Creates all tables. */
        public abstract void a(d.v.a.b_2 db);
    }
}
