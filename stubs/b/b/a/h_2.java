// Stand-in for the zoom library's settings (ZoomyConfig).
package b.b.a;

public class h_2 {
    /** Whether the view animates back to its size when the pinch ends (otherwise it jumps back). */
    public final boolean zoomAnimationEnabled;
    /** The largest scale a pinch reaches. */
    public final float maxScale;

    public h_2(boolean zoomAnimationEnabled, float maxScale) {
        this.zoomAnimationEnabled = zoomAnimationEnabled;
        this.maxScale = maxScale;
    }
}
