/*
 * Stores and reads rows of the articles_database table, where a row is picked by its documentId
 * together with an isLikeorSave value. The constructor must run first, because it builds the
 * insertion adapter and the delete statement that insertArticle and deleteArticle reuse. Both
 * write methods wrap their statement between database.b() and database.c(), and call f() only when
 * the statement returns normally. getArticle maps at most one row. getArticles returns a LiveData
 * whose a() runs the filtered query and, on its first run, registers an ArticleObserver on the
 * table. The column names here must match the schema created in MemeOpenHelperDelegate.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.model.ArticleEntity;

import java.util.ArrayList;
import java.util.List;

public final class ArticleDao implements ArticleStore {
    /**
     * Shared by every query and write in this class, and also reached by the getArticles object to
     * get its cursor and to register its observer through d_4.
     */
    public final d.t.RoomDatabase database;
    /**
     * Built once in the constructor. Its a(statement, value) binds the 18 ArticleEntity fields in
     * the same column order as the INSERT text returned by c().
     */
    public final d.t.c_2 insertionAdapter;
    /**
     * Holds the DELETE keyed by documentId and isLikeorSave. deleteArticle gets an e_2 from its
     * a() and passes that same e_2 back to a(statement) in the finally block.
     */
    public final d.t.h_2 deleteStatement;

    /**
     * Deletes the rows whose documentId and isLikeorSave both match. A null id is bound as SQL
     * NULL, and because documentId=NULL is never true in SQL, such a call matches no rows.
     */
    public void deleteArticle(String id, int isLikeOrSave) {
        // Fetched before the try block, so if a() throws, neither b() nor c() is called for this
        // delete.
        d.v.a.f.e_2 statement = deleteStatement.a();
        database.b();
        try {
            if (id == null) {
                statement.c.bindNull(1);
            } else {
                statement.c.bindString(1, id);
            }
            // Parameter 2 is the flag, so deleteArticle("x", 1) removes only rows flagged 1 and
            // leaves a row with documentId "x" flagged 0 in place.
            statement.c.bindLong(2, isLikeOrSave);
            statement.a();
            // Reached only when statement.a() returns normally; an exception skips f() but still
            // runs the finally block.
            database.f();
        } finally {
            // c() runs on both the success and the failure path, so every b() here is paired with
            // a c(). The statement is passed back to deleteStatement after that.
            database.c();
            deleteStatement.a(statement);
        }
    }

    /**
     * Builds a fresh two-parameter query on each call and returns the first matching row mapped to
     * an ArticleEntity.
     */
    public ArticleEntity getArticle(String id, int isLikeOrSave) {
        // The 2 equals the number of ? placeholders, and both are bound below before the query
        // runs; SQL keywords ignore case, so WhERE is read as WHERE.
        d.t.g_2 statement = d.t.g_2.a("SELECT * FROM articles_database WhERE documentId=? AND isLikeorSave=?", 2);
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        statement.bindLong(2, isLikeOrSave);
        // The cursor returned here is closed in finally together with statement.h(), on both the
        // normal and the exception path.
        Cursor cursor = database.a(statement);
        ArticleEntity article;
        try {
            // Indices are looked up by column name, so the table's column order does not matter;
            // getColumnIndexOrThrow throws IllegalArgumentException for an absent name, and the
            // finally block still runs.
            int documentIdIndex = cursor.getColumnIndexOrThrow("documentId");
            int articleIdIndex = cursor.getColumnIndexOrThrow("article_id");
            int timestampIndex = cursor.getColumnIndexOrThrow("timestamp");
            int titleIndex = cursor.getColumnIndexOrThrow("title");
            int articles1Index = cursor.getColumnIndexOrThrow("articles_1");
            int articles2Index = cursor.getColumnIndexOrThrow("articles_2");
            int articles3Index = cursor.getColumnIndexOrThrow("articles_3");
            int articles4Index = cursor.getColumnIndexOrThrow("articles_4");
            int articles5Index = cursor.getColumnIndexOrThrow("articles_5");
            int articles6Index = cursor.getColumnIndexOrThrow("articles_6");
            int articles7Index = cursor.getColumnIndexOrThrow("articles_7");
            int articles8Index = cursor.getColumnIndexOrThrow("articles_8");
            int likesCountIndex = cursor.getColumnIndexOrThrow("likesCount");
            int artImageIndex = cursor.getColumnIndexOrThrow("art_image");
            int isLikeOrSaveIndex = cursor.getColumnIndexOrThrow("isLikeorSave");
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int ratingsIndex = cursor.getColumnIndexOrThrow("ratings");
            int amazonLinkIndex = cursor.getColumnIndexOrThrow("amazon_link");
            // Only the first row is read; if several rows share this documentId and flag, the
            // others are ignored.
            if (cursor.moveToFirst()) {
                article = new ArticleEntity();
                article.documentId = cursor.getString(documentIdIndex);
                article.articleId = cursor.getInt(articleIdIndex);
                article.timestamp = cursor.getLong(timestampIndex);
                article.title = cursor.getString(titleIndex);
                article.articles1 = cursor.getString(articles1Index);
                article.articles2 = cursor.getString(articles2Index);
                article.articles3 = cursor.getString(articles3Index);
                article.articles4 = cursor.getString(articles4Index);
                article.articles5 = cursor.getString(articles5Index);
                article.articles6 = cursor.getString(articles6Index);
                article.articles7 = cursor.getString(articles7Index);
                article.articles8 = cursor.getString(articles8Index);
                article.likesCount = cursor.getInt(likesCountIndex);
                article.artImage = cursor.getString(artImageIndex);
                article.isLikeOrSave = cursor.getInt(isLikeOrSaveIndex);
                article.name = cursor.getString(nameIndex);
                article.ratings = cursor.getString(ratingsIndex);
                article.amazonLink = cursor.getString(amazonLinkIndex);
            } else {
                // An empty cursor makes the method return null, so callers must check for it
                // before using the result.
                article = null;
            }
        } finally {
            cursor.close();
            statement.h();
        }
        return article;
    }

    /**
     * Returns the b field of an anonymous d.o.b_2 built with database.b_4; its a() maps every row
     * with the given flag, highest article_id first.
     */
    public LiveData<List<ArticleEntity>> getArticles(int isLikeOrSave) {
        // Built and bound once per getArticles call and then reused by every run of a(), so each
        // rerun filters on the isLikeOrSave value passed here.
        final d.t.g_2 statement = d.t.g_2.a("SELECT * FROM articles_database  WHERE isLikeorSave=? ORDER BY article_id DESC", 1);
        statement.bindLong(1, isLikeOrSave);
        return new d.o.b_2(database.b_4) {
            // Stays null until the first a() call, which creates the single ArticleObserver for
            // this object and hands it to d_4.b.
            public d.t.d_2.c_2 observer;

            @Override
            public Object a() {
                // Register once so that changes to the table recompute the list
                if (observer == null) {
                    observer = new ArticleObserver(this, "articles_database");
                    ArticleDao.this.database.d_4.b(observer);
                }
                // Runs the same bound statement each time. Unlike getArticle, this method does not
                // call h() on the statement here, because later runs still need it.
                Cursor cursor = ArticleDao.this.database.a(statement);
                try {
                    int documentIdIndex = cursor.getColumnIndexOrThrow("documentId");
                    int articleIdIndex = cursor.getColumnIndexOrThrow("article_id");
                    int timestampIndex = cursor.getColumnIndexOrThrow("timestamp");
                    int titleIndex = cursor.getColumnIndexOrThrow("title");
                    int articles1Index = cursor.getColumnIndexOrThrow("articles_1");
                    int articles2Index = cursor.getColumnIndexOrThrow("articles_2");
                    int articles3Index = cursor.getColumnIndexOrThrow("articles_3");
                    int articles4Index = cursor.getColumnIndexOrThrow("articles_4");
                    int articles5Index = cursor.getColumnIndexOrThrow("articles_5");
                    int articles6Index = cursor.getColumnIndexOrThrow("articles_6");
                    int articles7Index = cursor.getColumnIndexOrThrow("articles_7");
                    int articles8Index = cursor.getColumnIndexOrThrow("articles_8");
                    int likesCountIndex = cursor.getColumnIndexOrThrow("likesCount");
                    int artImageIndex = cursor.getColumnIndexOrThrow("art_image");
                    int isLikeOrSaveIndex = cursor.getColumnIndexOrThrow("isLikeorSave");
                    int nameIndex = cursor.getColumnIndexOrThrow("name");
                    int ratingsIndex = cursor.getColumnIndexOrThrow("ratings");
                    int amazonLinkIndex = cursor.getColumnIndexOrThrow("amazon_link");
                    // Sized to the cursor's row count so the list never grows while it is filled;
                    // an empty result gives an empty list, not null.
                    final List<ArticleEntity> list = new ArrayList<ArticleEntity>(
                            cursor.getCount());
                    // The cursor starts before the first row, so this loop visits each row exactly
                    // once, in article_id descending order.
                    while (cursor.moveToNext()) {
                        final ArticleEntity article = new ArticleEntity();
                        article.documentId = cursor.getString(documentIdIndex);
                        article.articleId = cursor.getInt(articleIdIndex);
                        article.timestamp = cursor.getLong(timestampIndex);
                        article.title = cursor.getString(titleIndex);
                        article.articles1 = cursor.getString(articles1Index);
                        article.articles2 = cursor.getString(articles2Index);
                        article.articles3 = cursor.getString(articles3Index);
                        article.articles4 = cursor.getString(articles4Index);
                        article.articles5 = cursor.getString(articles5Index);
                        article.articles6 = cursor.getString(articles6Index);
                        article.articles7 = cursor.getString(articles7Index);
                        article.articles8 = cursor.getString(articles8Index);
                        article.likesCount = cursor.getInt(likesCountIndex);
                        article.artImage = cursor.getString(artImageIndex);
                        article.isLikeOrSave = cursor.getInt(isLikeOrSaveIndex);
                        article.name = cursor.getString(nameIndex);
                        article.ratings = cursor.getString(ratingsIndex);
                        article.amazonLink = cursor.getString(amazonLinkIndex);
                        list.add(article);
                    }
                    return list;
                } finally {
                    // Only the cursor is closed after each run; the statement stays alive for the
                    // next one.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // h() on the shared statement is called only when this object is finalized, since
                // every a() call depends on it.
                statement.h();
            }
        }.b;
    }

    /**
     * Keeps the database first because the adapters below are constructed with it; each adapter's
     * SQL comes from its c() override.
     */
    public ArticleDao(d.t.RoomDatabase database) {
        this.database = database;
        insertionAdapter = new d.t.c_2(database) {
            @Override
            public void a(d.v.a.f.e_2 statement, Object value) {
                // The cast is unchecked, so passing anything but an ArticleEntity to
                // insertionAdapter.a throws ClassCastException.
                ArticleEntity article = (ArticleEntity) value;
                String documentId = article.documentId;
                if (documentId == null) {
                    statement.c.bindNull(1);
                } else {
                    statement.c.bindString(1, documentId);
                }
                // Slot 2 is the nullif(?, 0) position in the INSERT. An articleId of 0 is stored
                // as NULL, so the AUTOINCREMENT key assigns a new id; an articleId of 5 is
                // inserted as 5.
                statement.c.bindLong(2, article.articleId);
                statement.c.bindLong(3, article.timestamp);
                String title = article.title;
                if (title == null) {
                    statement.c.bindNull(4);
                } else {
                    statement.c.bindString(4, title);
                }
                String articles1 = article.articles1;
                if (articles1 == null) {
                    statement.c.bindNull(5);
                } else {
                    statement.c.bindString(5, articles1);
                }
                String articles2 = article.articles2;
                if (articles2 == null) {
                    statement.c.bindNull(6);
                } else {
                    statement.c.bindString(6, articles2);
                }
                String articles3 = article.articles3;
                if (articles3 == null) {
                    statement.c.bindNull(7);
                } else {
                    statement.c.bindString(7, articles3);
                }
                String articles4 = article.articles4;
                if (articles4 == null) {
                    statement.c.bindNull(8);
                } else {
                    statement.c.bindString(8, articles4);
                }
                String articles5 = article.articles5;
                if (articles5 == null) {
                    statement.c.bindNull(9);
                } else {
                    statement.c.bindString(9, articles5);
                }
                String articles6 = article.articles6;
                if (articles6 == null) {
                    statement.c.bindNull(10);
                } else {
                    statement.c.bindString(10, articles6);
                }
                String articles7 = article.articles7;
                if (articles7 == null) {
                    statement.c.bindNull(11);
                } else {
                    statement.c.bindString(11, articles7);
                }
                String articles8 = article.articles8;
                if (articles8 == null) {
                    statement.c.bindNull(12);
                } else {
                    statement.c.bindString(12, articles8);
                }
                // likesCount and, below, isLikeOrSave are primitive ints bound as longs, so they
                // can never be NULL, which matches their NOT NULL columns.
                statement.c.bindLong(13, article.likesCount);
                String artImage = article.artImage;
                if (artImage == null) {
                    statement.c.bindNull(14);
                } else {
                    statement.c.bindString(14, artImage);
                }
                statement.c.bindLong(15, article.isLikeOrSave);
                String name = article.name;
                if (name == null) {
                    statement.c.bindNull(16);
                } else {
                    statement.c.bindString(16, name);
                }
                String ratings = article.ratings;
                if (ratings == null) {
                    statement.c.bindNull(17);
                } else {
                    statement.c.bindString(17, ratings);
                }
                String amazonLink = article.amazonLink;
                if (amazonLink == null) {
                    statement.c.bindNull(18);
                } else {
                    statement.c.bindString(18, amazonLink);
                }
            }

            @Override
            public String c() {
                // OR ABORT makes SQLite stop this statement and undo its change on a constraint
                // conflict, for example a non-zero articleId that already exists.
                return "INSERT OR ABORT INTO `articles_database`(`documentId`,`article_id`,`timestamp`,`title`,`articles_1`,`articles_2`,`articles_3`,`articles_4`,`articles_5`,`articles_6`,`articles_7`,`articles_8`,`likesCount`,`art_image`,`isLikeorSave`,`name`,`ratings`,`amazon_link`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Update adapter; created but not kept
        new d.t.b_2<ArticleEntity>(database) {
            @Override
            public String c() {
                return "UPDATE OR ABORT `articles_database` SET `documentId` = ?,`article_id` = ?,`timestamp` = ?,`title` = ?,`articles_1` = ?,`articles_2` = ?,`articles_3` = ?,`articles_4` = ?,`articles_5` = ?,`articles_6` = ?,`articles_7` = ?,`articles_8` = ?,`likesCount` = ?,`art_image` = ?,`isLikeorSave` = ?,`name` = ?,`ratings` = ?,`amazon_link` = ? WHERE `article_id` = ?";
            }
        };
        // deleteArticle binds both placeholders: the id to position 1 and the flag to position 2.
        deleteStatement = new d.t.h_2(database) {
            @Override
            public String c() {
                return "DELETE FROM articles_database WHERE documentId=? AND isLikeorSave=?";
            }
        };
    }

    /**
     * Follows the same pattern as deleteArticle: f() is called only if insertionAdapter.a(entity)
     * returns normally, and c() is called in every case.
     */
    public void insertArticle(ArticleEntity entity) {
        database.b();
        try {
            insertionAdapter.a(entity);
            database.f();
        } finally {
            database.c();
        }
    }
}
