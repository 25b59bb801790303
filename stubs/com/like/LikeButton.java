// Stand-in for the like-button library's view (LikeButton): a star that toggles on click and
// tells its listener (b.h.d_2) whether it was liked or unliked.
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LikeButton extends ImageView {
    private boolean liked;
    private b.h.d_2 listener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        show();
    }

    public void setOnLikeListener(b.h.d_2 listener) {
        this.listener = listener;
    }

    /** Sets the state without calling the listener. */
    public void setLiked(Boolean liked) {
        this.liked = liked;
        show();
    }

    public boolean isLiked() {
        return liked;
    }

    /** Toggles the state and calls the listener. */
    @Override
    public boolean performClick() {
        liked = !liked;
        show();
        if (listener != null) {
            if (liked) {
                listener.b(this);
            } else {
                listener.a(this);
            }
        }
        return super.performClick();
    }

    private void show() {
        setImageResource(liked ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }
}
