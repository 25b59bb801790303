package app.database.dao;

import app.model.ImageMetrics;

/**
 * Data access for `save_table`. Same layout as `like_table`, with `save_id` as the key.
 */
public final class SaveDao implements SaveQueries {
    public final d.t.e_2 database;
    public final d.t.c_2 insertionAdapter;
    public final d.t.h_2 deleteStatement;

    public SaveDao(d.t.e_2 database) {
        this.database = database;
        insertionAdapter = new d.t.c_2(database) {
            @Override
            public void a(d.v.a.f.e_2 statement, Object value) {
                ImageMetrics metrics = (ImageMetrics) value;
                // Goes through `nullif(?, 0)`, so a saveId of 0 gets a new id from SQLite. A
                // nonzero value is kept and aborts on a duplicate.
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
                // Column order fixes bind positions 1 to 7 above.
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
                // Removes all rows with this documentId, regardless of imageOrVideo.
                return "DELETE FROM save_table WHERE documentId=?";
            }
        };
    }
}
