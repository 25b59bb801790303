package app.feed;

import android.view.View;

import app.model.Photo;

/**
 * Shares the photo to WhatsApp. The row's position is handed on, so the listener shows
 * the ad instead at a position divisible by 3.
 */
public class ThoughtWhatsAppClickListener implements View.OnClickListener {
    public final MemeAdapter feed;
    public final Photo photo;

    @Override
    public void onClick(View v) {
        // true = WhatsApp.
        feed.listener.onMemeAction(photo, true, feed.items.indexOf(photo));
    }

    public ThoughtWhatsAppClickListener(MemeAdapter feed, Photo photo) {
        this.feed = feed;
        this.photo = photo;
    }
}
