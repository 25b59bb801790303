/*
 * Reads and writes like_table rows as MediaStats objects, finding and deleting them by documentId.
 * The constructor builds the insertion adapter and the delete statement before any method uses
 * them. getLikedImages passes its listing query to a LikeLiveData, which runs the query and
 * registers a LikeObserver on like_table. Writes run between database.b() and database.c(), with
 * f() called only when the statement returns normally.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.model.MediaStats;

import java.util.List;

public final class LikeDao implements LikeStore {
    /**
     * LikeLiveData reads this field through likeDao.database to run its query and to register its
     * observer.
     */
    public final d.t.RoomDatabase database;
    public final d.t.c_2 insertionAdapter;
    public final d.t.h_2 deleteStatement;

    public LikeDao(d.t.RoomDatabase database) {
        this.database = database;
        insertionAdapter = new d.t.c_2(database) {
            @Override
            public void a(d.v.a.f.e_2 statement, Object value) {
                MediaStats stats = (MediaStats) value;
                // Slot 1 feeds nullif(?, 0) in the INSERT; a likeId of 7, for example, is stored
                // as 7, and OR ABORT stops the insert if 7 already exists.
                statement.c.bindLong(1, stats.likeId);
                statement.c.bindLong(2, stats.imageOrVideo);
                String url = stats.url;
                if (url == null) {
                    statement.c.bindNull(3);
                } else {
                    statement.c.bindString(3, url);
                }
                statement.c.bindLong(4, stats.likesCount);
                statement.c.bindLong(5, stats.shareCount);
                String documentId = stats.documentId;
                if (documentId == null) {
                    statement.c.bindNull(6);
                } else {
                    statement.c.bindString(6, documentId);
                }
                statement.c.bindLong(7, stats.timestamp);
            }

            @Override
            public String c() {
                return "INSERT OR ABORT INTO `like_table`(`like_id`,`imageOrVideo`,`url`,`likesCount`,`shareCount`,`documentId`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        // Update adapter; created but not kept
        new d.t.b_2<MediaStats>(database) {
            @Override
            public String c() {
                return "UPDATE OR ABORT `like_table` SET `like_id` = ?,`imageOrVideo` = ?,`url` = ?,`likesCount` = ?,`shareCount` = ?,`documentId` = ?,`timestamp` = ? WHERE `like_id` = ?";
            }
        };
        deleteStatement = new d.t.h_2(database) {
            @Override
            public String c() {
                // Matches on documentId alone, with no flag, so one call removes every like for
                // that document.
                return "DELETE FROM like_table WHERE documentId=?";
            }
        };
    }

    /**
     * All rows of `like_table`, newest id first, recomputed after every committed write to it.
     */
    public LiveData<List<MediaStats>> getLikedImages() {
        // The 0 matches the query's lack of placeholders. The statement is owned by LikeLiveData
        // from then on, which calls h() on it only in finalize.
        d.t.g_2 statement = d.t.g_2.a("SELECT * FROM like_table ORDER BY like_id DESC", 0);
        return new LikeLiveData(this, database.b_4, statement).b;
    }

    /**
     * Returns the first row with this documentId, or null when none matches.
     */
    public MediaStats getLike(String documentId) {
        // LIMIT 1 caps the result at one row even when several likes share a documentId; a null
        // documentId is bound as NULL and matches nothing.
        d.t.g_2 statement = d.t.g_2.a("SELECT * FROM like_table WHERE documentId=? LIMIT 1", 1);
        if (documentId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, documentId);
        }
        Cursor cursor = database.a(statement);
        MediaStats stats = null;
        try {
            if (cursor.moveToFirst()) {
                stats = new MediaStats();
                stats.likeId = cursor.getInt(cursor.getColumnIndexOrThrow("like_id"));
                stats.imageOrVideo = cursor.getInt(cursor.getColumnIndexOrThrow("imageOrVideo"));
                stats.url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
                stats.likesCount = cursor.getInt(cursor.getColumnIndexOrThrow("likesCount"));
                stats.shareCount = cursor.getInt(cursor.getColumnIndexOrThrow("shareCount"));
                stats.documentId = cursor.getString(cursor.getColumnIndexOrThrow("documentId"));
                stats.timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"));
            }
        } finally {
            // The cursor and the statement are both released here, even when a column lookup
            // throws.
            cursor.close();
            statement.h();
        }
        return stats;
    }

    /**
     * Inserts one row in its own transaction; a likeId of 0 gets a new id.
     */
    public void insertLike(MediaStats stats) {
        database.b();
        try {
            insertionAdapter.a(stats);
            database.f();
        } finally {
            database.c();
        }
    }

    /**
     * Removes every row with this documentId.
     */
    public void deleteLike(String documentId) {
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
