// Stand-in for the SQL persistence library's invalidation tracker (Room's InvalidationTracker,
// shrunk to d.t.d): triggers record writes per table in a temporary log; after a transaction
// commits, the observers of the written tables are told.
package d.t;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class d_2 {
    private final List<c_2> observers = new CopyOnWriteArrayList<>();
    /** Table names by their id in the log. */
    private final List<String> tables = new ArrayList<>();

    /** Adds an observer. */
    public void b(c_2 observer) {
        observers.add(observer);
    }

    /** Creates the change log and a trigger per table and write kind (on open). */
    synchronized void install(SQLiteDatabase db) {
        tables.clear();
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'"
                + " AND name NOT LIKE 'sqlite_%' AND name NOT IN ('android_metadata', 'room_master_table')", null);
        try {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        db.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log"
                + " (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
        for (int id = 0; id < tables.size(); id++) {
            db.execSQL("INSERT OR IGNORE INTO room_table_modification_log (table_id) VALUES (?)",
                    new Object[] {id});
            for (String kind : new String[] {"INSERT", "UPDATE", "DELETE"}) {
                // Trigger bodies cannot take parameters: the table id is written in.
                db.execSQL("CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_"
                        + tables.get(id) + "_" + kind + "` AFTER " + kind + " ON `" + tables.get(id)
                        + "` BEGIN UPDATE room_table_modification_log SET invalidated = 1 WHERE table_id = "
                        + id + " AND invalidated = 0; END");
            }
        }
    }

    /** Reads and clears the log, then tells each observer of a written table (after a commit). */
    void refresh(SQLiteDatabase db) {
        Set<String> changed = new HashSet<>();
        synchronized (this) {
            db.beginTransaction();
            try {
                Cursor cursor = db.rawQuery(
                        "SELECT table_id FROM room_table_modification_log WHERE invalidated = 1", null);
                try {
                    while (cursor.moveToNext()) {
                        changed.add(tables.get(cursor.getInt(0)));
                    }
                } finally {
                    cursor.close();
                }
                if (!changed.isEmpty()) {
                    db.execSQL("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        if (changed.isEmpty()) {
            return;
        }
        for (c_2 observer : observers) {
            Set<String> written = new HashSet<>(Arrays.asList(observer.tables));
            written.retainAll(changed);
            if (!written.isEmpty()) {
                observer.a(written);
            }
        }
    }

    /** Watches a set of tables. */
    public abstract static class c_2 {
        final String[] tables;

        public c_2(String firstTable, String... restTables) {
            tables = Arrays.copyOf(restTables, restTables.length + 1);
            tables[restTables.length] = firstTable;
        }

        /** Called with the watched tables that were written. */
        public abstract void a(Set<String> tables);
    }
}
