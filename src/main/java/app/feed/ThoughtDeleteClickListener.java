package app.feed;

import android.view.View;

import app.model.Photo;

/**
 * Admin delete: removes the document folder / photo.caption from the server.
 */
public class ThoughtDeleteClickListener implements View.OnClickListener {
    public final MemeAdapter feed;
    public final Photo photo;

    @Override
    public void onClick(View v) {
        feed.firebase.a(feed.folder).a(photo.caption).a();
    }

    public ThoughtDeleteClickListener(MemeAdapter feed, Photo photo) {
        this.feed = feed;
        this.photo = photo;
    }
}
