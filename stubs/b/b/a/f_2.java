// Stand-in for the zoom library's touch listener (Zoomy ZoomableTouchListener): a pinch scales the
// view around the pinch centre; when the fingers lift the view goes back to its size, as Zoomy does.
package b.b.a;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.Interpolator;

public class f_2 implements View.OnTouchListener {
    public final View view;
    public final h_2 config;
    /** Eases the return to the view's size; null uses the default. */
    public final Interpolator interpolator;
    private final ScaleGestureDetector detector;
    private float scale = 1f;

    /**
     * The last four arguments are the library's zoom, tap, long-press and double-tap listeners,
     * which the app never sets (always null); the stand-in has no use for them.
     */
    public f_2(a container, View view, h_2 config, Interpolator interpolator,
               Object zoomListener, Object tapListener, Object longPressListener, Object doubleTapListener) {
        this.view = view;
        this.config = config;
        this.interpolator = interpolator;
        detector = new ScaleGestureDetector(container.activity, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector d) {
                if (f_2.this.view.getParent() != null) {
                    f_2.this.view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                f_2.this.view.setPivotX(d.getFocusX());
                f_2.this.view.setPivotY(d.getFocusY());
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector d) {
                scale = Math.max(1f, Math.min(scale * d.getScaleFactor(), f_2.this.config.maxScale));
                f_2.this.view.setScaleX(scale);
                f_2.this.view.setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scale != 1f) {
            scale = 1f;
            if (config.zoomAnimationEnabled) {
                android.view.ViewPropertyAnimator animator = view.animate().scaleX(1f).scaleY(1f).setDuration(200);
                if (interpolator != null) {
                    animator.setInterpolator(interpolator);
                }
            } else {
                view.setScaleX(1f);
                view.setScaleY(1f);
            }
        }
        return true;
    }
}
