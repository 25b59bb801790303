/*
 * Keeps the save_table row for one photo in step with its save button. Un-toggling (a) deletes the
 * row keyed by photo.caption. Toggling (b) builds an ImageMetrics from the photo and hands it to
 * InsertMemeTransaction. Both run through AsyncTask.execute, off the main thread.
 */
package app.feed;

import android.os.AsyncTask;

import app.model.ImageMetrics;
import app.model.Photo;
import com.like.LikeButton;

/**
 * Save toggle for photos: keeps a save_table row and never touches likesCount.
 */
public class ThoughtSaveListener implements b.h.d_2 {
    public final MemeAdapter feed;
    public final Photo photo;

    @Override
    public void a(LikeButton likeButton) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                feed.database.userDao().deleteSave(photo.caption);
            }
        });
    }

    @Override
    public void b(LikeButton likeButton) {
        ImageMetrics metrics = new ImageMetrics();
        // caption is the key LoadThoughtSaveTask reads, so a row stored here makes the button show
        // as saved on the next bind.
        metrics.documentId = photo.caption;
        metrics.url = photo.url;
        metrics.likesCount = photo.likesCount;
        metrics.timestamp = b.d.a.a.a.a();
        AsyncTask.execute(new InsertMemeTransaction(feed, metrics));
    }

    public ThoughtSaveListener(MemeAdapter feed, Photo photo) {
        this.feed = feed;
        this.photo = photo;
    }
}
