/*
 * Builds the player's controls in code: a FrameLayout overlay with a horizontal panel docked to
 * its bottom, holding three equal-width buttons. The overlay's click handler and each button's
 * handler are a ClickDispatcher given this host and a kind number: 0 for the overlay, 1 for
 * play/pause, 2 and 3 for the action buttons. The panel must exist before addButton runs, because
 * every button is added to it. setPlaying keeps the playing flag and the play/pause label in step.
 */
package app.media.player.core.controls;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.media.player.core.controls.anim.AlphaAnimator;
import app.media.player.core.playback.PlaybackController;
import unnamed.ClickDispatcher;

/**
 * The player's controls: an overlay that fades its button panel in and out when tapped, a
 * play/pause button and two action buttons. Every click goes through a ClickDispatcher.
 */
public class ControlHost {
    /** The overlay over the player; add it to the player's view. */
    public final FrameLayout view;
    public final LinearLayout panel;
    public final AlphaAnimator fadeAnimator;
    public final PlaybackController playbackController;
    /**
     * Starts false, matching the "Play" label set at construction; only setPlaying changes it.
     */
    public boolean playing;
    public final Button playPauseButton;
    public final View primaryButton;
    public View.OnClickListener primaryListener;
    public final View secondaryButton;
    public View.OnClickListener secondaryListener;

    public ControlHost(Context context, PlaybackController playbackController,
                       CharSequence primaryLabel, View.OnClickListener primaryListener,
                       CharSequence secondaryLabel, View.OnClickListener secondaryListener) {
        this.playbackController = playbackController;
        this.primaryListener = primaryListener;
        this.secondaryListener = secondaryListener;

        view = new FrameLayout(context);
        view.setOnClickListener(new ClickDispatcher(0, this));

        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.HORIZONTAL);
        view.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // The animator wraps the panel, not the overlay, so a faded-out panel leaves the overlay
        // visible and still clickable.
        fadeAnimator = new AlphaAnimator(panel);

        // The call order fixes the left-to-right order of the buttons in the panel.
        playPauseButton = addButton(context, "Play", 1);
        primaryButton = addButton(context, primaryLabel, 2);
        secondaryButton = addButton(context, secondaryLabel, 3);
    }

    private Button addButton(Context context, CharSequence label, int kind) {
        Button button = new Button(context);
        button.setText(label);
        button.setOnClickListener(new ClickDispatcher(kind, this));
        // Width 0 with weight 1 gives each of the three buttons an equal share of the panel's
        // width.
        panel.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    /** Called by the player when playback starts or stops. */
    public void setPlaying(boolean playing) {
        this.playing = playing;
        playPauseButton.setText(playing ? "Pause" : "Play");
    }
}
