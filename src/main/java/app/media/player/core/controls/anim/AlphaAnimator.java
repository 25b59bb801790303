package app.media.player.core.controls.anim;

import android.view.View;

/**
 * Fades a view in or out. {@code shown} is the state the last fade goes to, so a toggle reads it
 * even while a fade runs; a view faded out is made invisible so its buttons take no clicks.
 */
public class AlphaAnimator {
    public final View view;
    public boolean shown = true;
    public long duration = 300;

    public AlphaAnimator(View view) {
        this.view = view;
    }

    public void animateTo(final float alpha) {
        shown = alpha > 0f;
        view.animate().cancel();
        if (shown) {
            view.setVisibility(View.VISIBLE);
        }
        view.animate().alpha(alpha).setDuration(duration).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (!shown) {
                    view.setVisibility(View.INVISIBLE);
                }
            }
        });
    }
}
