// Stand-in for the YouTube player library's view (YouTubePlayerView; no video service here): holds
// the inner player view, whose player "loads" a video id and shows it under the app's controls.
// Observes the activity lifecycle: the player is released when the activity is destroyed.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements d.o.LifecycleObserver {
    /** The inner player view. */
    public final LegacyYouTubePlayerView c;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        c = new LegacyYouTubePlayerView(context, this);
        addView(c, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onDestroy() {
        release();
    }

    public void release() {
        c.release();
    }
}
