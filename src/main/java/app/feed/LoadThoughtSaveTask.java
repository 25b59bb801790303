package app.feed;

import app.model.ImageMetrics;
import app.model.Photo;
import com.like.LikeButton;

/**
 * Sets a save button from local state: a save_table row for photo.caption means saved.
 */
public class LoadThoughtSaveTask implements Runnable {
    public final MemeAdapter feed;
    public final Photo photo;
    public final LikeButton saveButton;

    @Override
    public void run() {
        // The read runs on the calling background thread; only the view update is posted.
        final ImageMetrics save = feed.database.userDao().getSave(photo.caption);
        feed.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                saveButton.setLiked(save != null);
            }
        });
    }

    public LoadThoughtSaveTask(MemeAdapter feed, Photo photo, LikeButton saveButton) {
        this.feed = feed;
        this.photo = photo;
        this.saveButton = saveButton;
    }
}
