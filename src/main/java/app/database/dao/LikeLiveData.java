/*
 * Builds the current list of like_table rows for LikeDao.getLikedImages. The first a() call
 * creates a LikeObserver on like_table and registers it through the DAO's database. Every a() call
 * then runs the shared statement and maps each row into a MediaStats. The statement stays in use
 * across calls, and h() is called on it only in finalize.
 */
package app.database.dao;

import android.database.Cursor;

import app.model.MediaStats;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class LikeLiveData extends d.o.b_2 {

    /**
     * Null until the first a() call, which limits each instance to a single registered observer.
     */
    public d.t.d_2.c_2 observer;
    public final LikeDao likeDao;
    public final d.t.g_2 statement;

    public LikeLiveData(LikeDao dao, Executor executor, d.t.g_2 statement) {
        super(executor);
        likeDao = dao;
        this.statement = statement;
    }

    @Override
    public Object a() {
        if(observer == null){
            observer = new LikeObserver(this, "like_table");
            likeDao.database.d_4.b(observer);
        }

        // The statement has no parameters, so it runs as it is, and its ORDER BY returns the
        // highest like_id first.
        Cursor cursor = likeDao.database.a(statement);
        try{
            int idColumnIndex = cursor.getColumnIndexOrThrow("like_id");
            int imageOrVideoIndex = cursor.getColumnIndexOrThrow("imageOrVideo");
            int urlIndex = cursor.getColumnIndexOrThrow("url");
            int likesCountIndex = cursor.getColumnIndexOrThrow("likesCount");
            int shareCountIndex = cursor.getColumnIndexOrThrow("shareCount");
            int documentIdIndex = cursor.getColumnIndexOrThrow("documentId");
            int timestampIndex = cursor.getColumnIndexOrThrow("timestamp");


            // An empty table gives an empty list rather than null.
            final List<MediaStats> list = new ArrayList<MediaStats>(
                    cursor.getCount());
            while (cursor.moveToNext()){
                final MediaStats item;
                item = new MediaStats();
                item.likeId = cursor.getInt(idColumnIndex);
                item.imageOrVideo = cursor.getInt(imageOrVideoIndex);
                item.url = cursor.getString(urlIndex);
                item.likesCount = cursor.getInt(likesCountIndex);
                item.shareCount = cursor.getInt(shareCountIndex);
                item.documentId = cursor.getString(documentIdIndex);
                item.timestamp = cursor.getLong(timestampIndex);
                list.add(item);
            }
            return list;
        }finally {
            // Only the cursor is closed; the statement is kept for the next a() run.
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        statement.h();
    }
}
