package app.feed;

import android.content.Context;
import android.view.View;

import app.model.Photo;

/**
 * Shares the photo to WhatsApp. The share count is kept in preferences and handed on, so the
 * listener can show an ad on every third share.
 */
public class ThoughtUnlikeClickListener implements View.OnClickListener {
    public final MemeAdapter feed;
    public final Photo photo;

    @Override
    public void onClick(View v) {
        feed.adsCounter++;
        feed.context.getSharedPreferences("loadAds", Context.MODE_PRIVATE).edit()
                .putInt("value", feed.adsCounter).apply();
        // true = WhatsApp.
        feed.listener.onMemeAction(photo, true, feed.adsCounter);
    }

    public ThoughtUnlikeClickListener(MemeAdapter feed, Photo photo) {
        this.feed = feed;
        this.photo = photo;
    }
}
