/*
 * Plays one video in a YouTubePlayerView. The video id comes from the launching intent's "videoId"
 * extra. An anonymous listener set up in onCreate receives the YouTubePlayer and passes it videoId
 * and 0. onDestroy releases the view.
 */
package com.beldatro.ourdailylearning.Activity;

import android.content.Intent;
import android.os.Bundle;

import b.a.a.a.b.YouTubePlayer;

import com.beldatro.ourdailylearning.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import d.b.k.AppCompatActivity;

public class youTube_activity extends AppCompatActivity {
    public YouTubePlayerView playerView;
    /**
     * Stays null if the intent lacks the "videoId" extra. The listener reads this field when it
     * runs, not when it is created.
     */
    public String videoId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_tube_activity);
        Intent intent = getIntent();
        if (intent != null) {
            videoId = intent.getStringExtra("videoId");
        }
        playerView = findViewById(R.id.youtube_player_view);
        getLifecycle().a(playerView);
        playerView.c.getYouTubePlayer$core_release().b(new b.a.a.a.b.h.a() {
            @Override
            public void b(YouTubePlayer youTubePlayer) {
                youTubePlayer.a(videoId, 0);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // playerView is assigned only in onCreate, so onCreate must have run before this release.
        playerView.release();
    }
}
