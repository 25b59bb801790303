// Stand-in for the pull-to-refresh library's container (PullToRefreshView): pulling its content down
// while the content is at its top moves it down; released far enough, the view starts refreshing
// and calls the listener. setRefreshing(false) moves the content back.
package com.yalantis.phoenix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PullToRefreshView extends FrameLayout {
    /** Hears a pull that starts a refresh. */
    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener listener;
    private boolean refreshing;
    private final int touchSlop;
    /** How far (px) the content must be pulled to refresh; the content rests there while refreshing. */
    private final int refreshDistance;
    private float startY;
    private boolean dragging;

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = (int) (120 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        moveContent(refreshing ? refreshDistance : 0);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void moveContent(float offset) {
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    /** Whether a pull may start: not refreshing and the content is at its top. */
    private boolean canPull() {
        View content = content();
        return isEnabled() && !refreshing && content != null && !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!canPull()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getY() - startY > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                dragging = false;
        }
        return dragging;
    }

    /** Gets the events the content does not take, and every event once a pull has started. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float pulled = Math.max(0, event.getY() - startY);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The content did not take the touch: follow it here.
                startY = event.getY();
                dragging = false;
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!dragging && pulled > touchSlop && canPull()) {
                    dragging = true;
                }
                if (dragging) {
                    moveContent(Math.min(pulled / 2, refreshDistance * 1.5f));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    if (pulled / 2 >= refreshDistance) {
                        setRefreshing(true);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    } else {
                        moveContent(0);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    moveContent(0);
                }
                return true;
            default:
                return true;
        }
    }
}
