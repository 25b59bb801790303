// Stand-in for the AndroidX LinearLayoutManager (shrunk members t/d/f): answers which items of its
// RecyclerView are on screen.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

/**
 * The layout manager of a vertical list. t() is the first visible position, d() the number of visible
 * item views and f() the number of items. The list is always drawn vertically.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = RecyclerView.VERTICAL;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
    }

    /** First visible position, or NO_POSITION. */
    public int t() {
        int count = recyclerView.items.getChildCount();
        for (int position = 0; position < count; position++) {
            if (isVisible(recyclerView.items.getChildAt(position))) {
                return position;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /** Number of visible item views. */
    public int d() {
        int visible = 0;
        int count = recyclerView.items.getChildCount();
        for (int position = 0; position < count; position++) {
            if (isVisible(recyclerView.items.getChildAt(position))) {
                visible++;
            }
        }
        return visible;
    }

    /** Number of items in the adapter. */
    public int f() {
        return recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().a();
    }

    private boolean isVisible(View child) {
        int top = recyclerView.items.getTop() + child.getTop();
        int bottom = recyclerView.items.getTop() + child.getBottom();
        int windowTop = recyclerView.getScrollY();
        int windowBottom = windowTop + recyclerView.getHeight();
        return bottom > windowTop && top < windowBottom;
    }
}
