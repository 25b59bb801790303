package app.feed;

import app.model.MediaStats;
import app.model.Photo;
import com.like.LikeButton;

/**
 * Sets a like button from local state: a like_table row for photo.caption means liked.
 */
public class LoadThoughtLikeTask implements Runnable {
    public final MemeAdapter feed;
    public final Photo photo;
    public final LikeButton likeButton;

    @Override
    public void run() {
        // The read runs on the calling background thread; only the view update is posted.
        final MediaStats like = feed.database.savedMemeDao().getLike(photo.caption);
        feed.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                likeButton.setLiked(like != null);
            }
        });
    }

    public LoadThoughtLikeTask(MemeAdapter feed, Photo photo, LikeButton likeButton) {
        this.feed = feed;
        this.photo = photo;
        this.likeButton = likeButton;
    }
}
