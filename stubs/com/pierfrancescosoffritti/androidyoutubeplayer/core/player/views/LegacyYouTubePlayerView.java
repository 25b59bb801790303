// Stand-in for the YouTube player library's inner player view (LegacyYouTubePlayerView): the
// player's screen with the app's ControlHost over it. The action buttons open the video on YouTube
// and toggle full screen.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.media.player.core.controls.ControlHost;
import b.a.a.a.b.YouTubePlayer;

public class LegacyYouTubePlayerView extends FrameLayout {
    public final YouTubePlayer player;
    public final ControlHost controls;
    /** The view that fills its parent in full screen. */
    public final View fullScreenTarget;
    public boolean fullScreen;
    private int normalHeight;

    public LegacyYouTubePlayerView(Context context, View fullScreenTarget) {
        super(context);
        this.fullScreenTarget = fullScreenTarget;
        TextView screen = new TextView(context);
        screen.setGravity(Gravity.CENTER);
        screen.setBackgroundColor(Color.BLACK);
        screen.setTextColor(Color.WHITE);
        addView(screen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player = new YouTubePlayer(screen);
        controls = new ControlHost(context, player, "YouTube", new OnClickListener() {
            @Override
            public void onClick(View v) {
                openOnYouTube();
            }
        }, "Full screen", new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFullScreen();
            }
        });
        player.controls = controls;
        addView(controls.view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public YouTubePlayer getYouTubePlayer$core_release() {
        return player;
    }

    /** Opens the loaded video in the YouTube app or site. */
    public void openOnYouTube() {
        if (player.videoId == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.youtube.com/watch?v=" + player.videoId + "&t=" + (int) player.startSeconds));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /** Makes the target fill its parent's height, or gives it back its height. */
    public void toggleFullScreen() {
        ViewGroup.LayoutParams params = fullScreenTarget.getLayoutParams();
        if (params == null) {
            return;
        }
        if (fullScreen) {
            params.height = normalHeight;
        } else {
            normalHeight = params.height;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        fullScreen = !fullScreen;
        fullScreenTarget.setLayoutParams(params);
    }

    public void release() {
        player.release();
    }
}
