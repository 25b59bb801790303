/*
 * Creates the like, save and article tables, plus the room_master_table row, when a(d.v.a.b_2) is
 * called. The argument is cast to d.v.a.f.a without a check. The column names and types here are
 * the ones every DAO binds and reads, so renaming a column means changing both places. CREATE
 * TABLE IF NOT EXISTS leaves existing tables and their rows untouched.
 */
package app.database.dao;

import com.beldatro.ourdailylearning.Database.MemeDatabase_Impl;

public class MemeOpenHelperDelegate extends d.t.f_2.a {

    public final MemeDatabase_Impl database;

    public MemeOpenHelperDelegate(MemeDatabase_Impl database , int version){
        super(version);
        this.database = database;
    }

    @Override
    public void a(d.v.a.b_2 _db) {
        //Create the tables
        ((d.v.a.f.a) _db).c
                .execSQL("CREATE TABLE IF NOT EXISTS `like_table` (`like_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imageOrVideo` INTEGER NOT NULL, `url` TEXT, `likesCount` INTEGER NOT NULL, `shareCount` INTEGER NOT NULL, `documentId` TEXT, `timestamp` INTEGER NOT NULL)");
        final d.v.a.f.a _db2 = (d.v.a.f.a) _db;
        _db2.c.execSQL("CREATE TABLE IF NOT EXISTS `save_table` (`save_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imageOrVideo` INTEGER NOT NULL, `url` TEXT, `likesCount` INTEGER NOT NULL, `shareCount` INTEGER NOT NULL, `documentId` TEXT, `timestamp` INTEGER NOT NULL)");
        // article_id is the only key. Nothing makes the documentId and isLikeorSave pair unique,
        // so repeated inserts can store duplicate pairs, which getArticle then reduces to the
        // first row.
        _db2.c.execSQL("CREATE TABLE IF NOT EXISTS `articles_database` (`documentId` TEXT, `article_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `title` TEXT, `articles_1` TEXT, `articles_2` TEXT, `articles_3` TEXT, `articles_4` TEXT, `articles_5` TEXT, `articles_6` TEXT, `articles_7` TEXT, `articles_8` TEXT, `likesCount` INTEGER NOT NULL, `art_image` TEXT, `isLikeorSave` INTEGER NOT NULL, `name` TEXT, `ratings` TEXT, `amazon_link` TEXT)");
        _db2.c.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites this row on every run instead of failing when it already
        // exists.
        _db2.c.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"eb251befff2381f2223f336c311a329d\")");
    }
}
