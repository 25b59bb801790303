// Stand-in for the YouTube player library's player (YouTubePlayer; no video service here): loading
// a video id shows it on the player's screen; play/pause change the state the screen and the
// controls show.
package b.a.a.a.b;

import android.widget.TextView;

import app.media.player.core.controls.ControlHost;
import app.media.player.core.playback.PlaybackController;

public class YouTubePlayer implements PlaybackController {
    public final TextView screen;
    /** The controls told about play/pause. */
    public ControlHost controls;
    public String videoId;
    public float startSeconds;
    public boolean playing;
    public boolean released;

    public YouTubePlayer(TextView screen) {
        this.screen = screen;
    }

    /** Hands this player to the callback; it is ready at once unless released. */
    public void b(b.a.a.a.b.h.a callback) {
        if (!released) {
            callback.b(this);
        }
    }

    /** Loads the video and starts playing it. */
    public void a(String videoId, float startSeconds) {
        if (released) {
            return;
        }
        this.videoId = videoId;
        this.startSeconds = startSeconds;
        play();
    }

    @Override
    public void play() {
        if (released || videoId == null) {
            return;
        }
        playing = true;
        show();
    }

    @Override
    public void pause() {
        playing = false;
        show();
    }

    /** Stops for good and clears the screen. */
    public void release() {
        released = true;
        playing = false;
        videoId = null;
        show();
    }

    private void show() {
        screen.setText(videoId == null ? "" : (playing ? "Playing " : "Paused ") + videoId);
        if (controls != null) {
            controls.setPlaying(playing);
        }
    }
}
