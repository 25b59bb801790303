// Stand-in for the AndroidX RecyclerView (the shrunk build calls it through shrunk members such as
// e_2, z, a_4): a vertical scrolling list that makes and binds one holder per item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ScrollView holding a vertical LinearLayout of item views. Setting an adapter, or a data change
 * it reports, (re)binds one holder per item. A touch drag reports SCROLL_STATE_DRAGGING (and
 * SCROLL_STATE_IDLE when it ends); every scroll reports onScrolled.
 */
public class RecyclerView extends ScrollView {
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    /** The item views, one per adapter position. */
    final LinearLayout items;
    private final List<z> holders = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private e_2 adapter;
    private LayoutManager layoutManager;
    private ItemAnimator itemAnimator;
    private int scrollState = SCROLL_STATE_IDLE;

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        addView(items, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setItemAnimator(ItemAnimator itemAnimator) {
        this.itemAnimator = itemAnimator;
    }

    /** Every item is laid out anyway, so the hint changes nothing. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setAdapter(e_2 adapter) {
        if (this.adapter != null) {
            this.adapter.a_4.views.remove(this);
        }
        this.adapter = adapter;
        items.removeAllViews();
        holders.clear();
        if (adapter != null) {
            adapter.a_4.views.add(this);
            bindItems();
        }
    }

    public e_2 getAdapter() {
        return adapter;
    }

    /** Adds a scroll listener. */
    public void a(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** Removes every scroll listener. */
    public void clearOnScrollListeners() {
        scrollListeners.clear();
    }

    /** Makes a holder for each new position, binds every position and drops holders past the end. */
    void bindItems() {
        int count = adapter.a();
        for (int position = 0; position < count; position++) {
            if (position == holders.size()) {
                z holder = adapter.a(items, 0);
                holders.add(holder);
                items.addView(holder.a_4);
                if (itemAnimator != null) {
                    itemAnimator.animateAdd(holder.a_4);
                }
            }
            adapter.a(holders.get(position), position);
        }
        while (holders.size() > count) {
            holders.remove(holders.size() - 1);
            items.removeViewAt(items.getChildCount() - 1);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            setScrollState(SCROLL_STATE_DRAGGING);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setScrollState(SCROLL_STATE_IDLE);
        }
        return super.dispatchTouchEvent(event);
    }

    private void setScrollState(int state) {
        if (state == scrollState) {
            return;
        }
        scrollState = state;
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, l - oldl, t - oldt);
        }
    }

    /** The adapter: makes a holder (a(parent, type)), binds it (a(holder, position)), counts items (a()). */
    public abstract static class e_2 {
        /** Tells the lists showing this adapter that its data changed. */
        public final AdapterDataObservable a_4 = new AdapterDataObservable();

        public abstract z a(ViewGroup parent, int viewType);

        public abstract void a(z holder, int position);

        public abstract int a();

        public void notifyDataSetChanged() {
            a_4.a();
        }
    }

    /** The lists an adapter is shown in. */
    public static class AdapterDataObservable {
        final List<RecyclerView> views = new ArrayList<>();

        /** Rebinds every list showing the adapter. */
        public void a() {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.bindItems();
            }
        }
    }

    /** A holder of one item view. */
    public abstract static class z {
        /** The item view. */
        public final View a_4;

        public z(View itemView) {
            a_4 = itemView;
        }
    }

    /** Places the items and answers position questions. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;
    }

    /** Animates item views. */
    public abstract static class ItemAnimator {
        /** Animates an item view that was just added. */
        public abstract void animateAdd(View view);
    }

    /** Hears drags (onScrollStateChanged) and scrolls (onScrolled). */
    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
