/*
 * Routes a click to one of four ControlHost actions picked by a fixed integer: flip the fade
 * animation, flip playback, or forward to the primary or secondary button's listener.
 */
package unnamed;

import android.view.View;

import app.media.player.core.controls.ControlHost;
import app.media.player.core.controls.anim.AlphaAnimator;
import app.media.player.core.playback.PlaybackController;

/**
 * Shared click listener for the player controls; {@code kind} selects which action runs on {@code target}.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Action code, 0 to 3; any other value makes onClick throw.
     */
    public final int kind;
    /**
     * Must be a ControlHost, since every case casts it.
     */
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ControlHost target = (ControlHost) this.target;
                AlphaAnimator animator = target.fadeAnimator;
                // Targets the opposite state: shown fades to 0, hidden to 1.
                animator.animateTo(animator.shown ? 0.0f : 1.0f);
                return;
            case 1:
                ControlHost target2 = (ControlHost) this.target;
                boolean playing = target2.playing;
                PlaybackController controller = target2.playbackController;
                // One click sends exactly one of pause or play.
                if (playing) {
                    controller.pause();
                    return;
                }
                controller.play();
                return;
            case 2:
                ControlHost target3 = (ControlHost) this.target;
                // Forwards the host's own button, not the clicked view.
                target3.primaryListener.onClick(target3.primaryButton);
                return;
            case 3:
                ControlHost target4 = (ControlHost) this.target;
                target4.secondaryListener.onClick(target4.secondaryButton);
                return;
            default:
                throw null;
        }
    }
}
