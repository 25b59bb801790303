/*
 * Reads and writes save_table rows as ImageMetrics objects, finding and deleting them by
 * documentId. The constructor builds the insertion adapter and the delete statement that
 * insertSave and deleteSave reuse. getSavedImages passes its listing query to a SaveLiveData,
 * which runs the query and registers a SaveObserver on save_table. Writes run between database.b()
 * and database.c(), with f() called only when the statement returns normally.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.model.ImageMetrics;

import java.util.List;

public final class SaveDao implements MemeDao {
    /**
     * SaveLiveData reads this field through saveDao.database to run its query and to register its
     * observer.
     */
    public final d.t.RoomDatabase database;
    public final d.t.c_2 insertionAdapter;
    public final d.t.h_2 deleteStatement;

    public SaveDao(d.t.RoomDatabase database) {
        this.database = database;
        insertionAdapter = new d.t.c_2(database) {
            @Override
            public void a(d.v.a.f.e_2 statement, Object value) {
                ImageMetrics metrics = (ImageMetrics) value;
                // Slot 1 feeds nullif(?, 0), so a saveId of 3, for example, is inserted as 3, and
                // OR ABORT stops the insert if save_id 3 already exists.
                statement.c.bindLong(1, metrics.saveId);
                statement.c.bindLong(2, metrics.imageOrVideo);
                String url = metrics.url;
                if (url == null) {
                    statement.c.bindNull(3);
                } else {
                    statement.c.bindString(3, url);
                }
                statement.c.bindLong(4, metrics.likesCount);
                statement.c.bindLong(5, metrics.shareCount);
                String documentId = metrics.documentId;
                if (documentId == null) {
                    statement.c.bindNull(6);
                } else {
                    statement.c.bindString(6, documentId);
                }
                statement.c.bindLong(7, metrics.timestamp);
            }

            @Override
            public String c() {
                // The column list has the same order as the bind positions 1 to 7 used above;
                // changing one requires changing the other.
                return "INSERT OR ABORT INTO `save_table`(`save_id`,`imageOrVideo`,`url`,`likesCount`,`shareCount`,`documentId`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        // Deletion and update adapters; created but not kept
        new d.t.b_2<ImageMetrics>(database) {
            @Override
            public String c() {
                return "DELETE FROM `save_table` WHERE `save_id` = ?";
            }
        };
        new d.t.b_2<ImageMetrics>(database) {
            @Override
            public String c() {
                return "UPDATE OR ABORT `save_table` SET `save_id` = ?,`imageOrVideo` = ?,`url` = ?,`likesCount` = ?,`shareCount` = ?,`documentId` = ?,`timestamp` = ? WHERE `save_id` = ?";
            }
        };
        deleteStatement = new d.t.h_2(database) {
            @Override
            public String c() {
                // Deletes by documentId alone, so every saved row for that document is removed in
                // one call.
                return "DELETE FROM save_table WHERE documentId=?";
            }
        };
    }

    /**
     * All rows of `save_table`, newest id first, recomputed after every committed write to it.
     */
    public LiveData<List<ImageMetrics>> getSavedImages() {
        // The 0 matches the query's lack of placeholders. SaveLiveData keeps this statement and
        // calls h() on it only in finalize.
        d.t.g_2 statement = d.t.g_2.a("SELECT * FROM save_table ORDER BY save_id DESC", 0);
        return new SaveLiveData(this, database.b_4, statement).b;
    }

    /**
     * Returns the first row with this documentId, or null when none matches.
     */
    public ImageMetrics getSave(String documentId) {
        // LIMIT 1 returns at most one row even when documentIds repeat; a null documentId is bound
        // as NULL and matches nothing.
        d.t.g_2 statement = d.t.g_2.a("SELECT * FROM save_table WHERE documentId=? LIMIT 1", 1);
        if (documentId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, documentId);
        }
        Cursor cursor = database.a(statement);
        ImageMetrics metrics = null;
        try {
            if (cursor.moveToFirst()) {
                metrics = new ImageMetrics();
                // Each column index is looked up inline; an absent column throws
                // IllegalArgumentException, and the finally block still closes the cursor.
                metrics.saveId = cursor.getInt(cursor.getColumnIndexOrThrow("save_id"));
                metrics.imageOrVideo = cursor.getInt(cursor.getColumnIndexOrThrow("imageOrVideo"));
                metrics.url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
                metrics.likesCount = cursor.getInt(cursor.getColumnIndexOrThrow("likesCount"));
                metrics.shareCount = cursor.getInt(cursor.getColumnIndexOrThrow("shareCount"));
                metrics.documentId = cursor.getString(cursor.getColumnIndexOrThrow("documentId"));
                metrics.timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"));
            }
        } finally {
            // The cursor and the statement are both released here on every path.
            cursor.close();
            statement.h();
        }
        return metrics;
    }

    /**
     * Inserts one row in its own transaction; a saveId of 0 gets a new id.
     */
    public void insertSave(ImageMetrics metrics) {
        database.b();
        try {
            insertionAdapter.a(metrics);
            database.f();
        } finally {
            database.c();
        }
    }

    /**
     * Removes every row with this documentId.
     */
    public void deleteSave(String documentId) {
        // Obtained before b() is called, and handed back to deleteStatement after c() in the
        // finally block.
        d.v.a.f.e_2 statement = deleteStatement.a();
        database.b();
        try {
            if (documentId == null) {
                statement.c.bindNull(1);
            } else {
                statement.c.bindString(1, documentId);
            }
            statement.a();
            // Skipped when statement.a() throws, while c() in finally still runs.
            database.f();
        } finally {
            database.c();
            deleteStatement.a(statement);
        }
    }
}
