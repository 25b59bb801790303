package app.database.dao;

import app.model.MediaStats;

/**
 * Data access for `like_table`. Its columns mirror `save_table` except for the key name.
 */
public final class LikeDao implements LikeQueries {
    public final d.t.e_2 database;
    public final d.t.c_2 insertionAdapter;
    public final d.t.h_2 deleteStatement;

    public LikeDao(d.t.e_2 database) {
        this.database = database;
        insertionAdapter = new d.t.c_2(database) {
            @Override
            public void a(d.v.a.f.e_2 statement, Object value) {
                MediaStats stats = (MediaStats) value;
                // Goes through `nullif(?, 0)`, so a likeId of 0 lets SQLite assign a new id. A
                // nonzero value is stored as given and aborts on a duplicate.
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
                // Column order fixes bind positions 1 to 7 above.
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
                // Removes every row with this documentId, whatever its imageOrVideo value.
                return "DELETE FROM like_table WHERE documentId=?";
            }
        };
    }
}
