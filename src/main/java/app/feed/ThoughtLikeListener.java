package app.feed;

import android.os.AsyncTask;

import app.model.MediaStats;
import app.model.Photo;
import com.like.LikeButton;

/**
 * Like toggle for photos: keeps a like_table row and adjusts likesCount on the shown text, the
 * model and the server.
 */
public class ThoughtLikeListener implements b.h.d_2 {
    public final MemeAdapter feed;
    public final Photo photo;
    public final MemeAdapter.MemeViewHolder holder;

    @Override
    public void a(LikeButton likeButton) {
        // Removes the local row whether or not the count changes below.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                feed.database.savedMemeDao().deleteLike(photo.caption);
            }
        });
        int likes = photo.likesCount;
        // The count never drops below zero.
        if (likes > 0) {
            likes--;
            holder.likesText.setText(String.valueOf(likes) + " Likes");
            photo.likesCount = likes;
            MemeAdapter.queryLikeState(feed, photo, 0);
        }
    }

    @Override
    public void b(LikeButton likeButton) {
        final MediaStats stats = new MediaStats();
        stats.documentId = photo.caption;
        stats.url = photo.url;
        stats.likesCount = photo.likesCount;
        stats.timestamp = b.d.a.a.a.a();
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                feed.database.savedMemeDao().insertLike(stats);
            }
        });
        int likes = photo.likesCount + 1;
        holder.likesText.setText(String.valueOf(likes) + " Likes");
        photo.likesCount = likes;
        MemeAdapter.queryLikeState(feed, photo, 1);
    }

    public ThoughtLikeListener(MemeAdapter feed, Photo photo, MemeAdapter.MemeViewHolder holder) {
        this.feed = feed;
        this.photo = photo;
        this.holder = holder;
    }
}
