package app.feed;

import android.view.View;

import app.model.Photo;

/**
 * Shares the photo through the system chooser. The row's position is handed on, so the listener
 * shows the ad instead at a position divisible by 3.
 */
public class ThoughtShareClickListener implements View.OnClickListener {
    public final MemeAdapter feed;
    public final Photo photo;

    @Override
    public void onClick(View v) {
        // false = not WhatsApp, so the chooser is used.
        feed.listener.onMemeAction(photo, false, feed.items.indexOf(photo));
    }

    public ThoughtShareClickListener(MemeAdapter feed, Photo photo) {
        this.feed = feed;
        this.photo = photo;
    }
}
