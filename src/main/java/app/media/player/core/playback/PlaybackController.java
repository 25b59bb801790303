package app.media.player.core.playback;

/**
 * Starts and pauses playback; the player implements it and the controls call it.
 */
public interface PlaybackController {
    void play();

    void pause();
}
