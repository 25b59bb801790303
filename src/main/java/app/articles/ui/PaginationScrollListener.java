/*
 * Pages ThoughtFragment's list. A drag gesture arms fragment.canLoadMore. When the list is
 * scrolled to its end while armed and reachedEnd is false, it shows the loading dialog, disarms,
 * and queries the next pageSize documents after lastDocument. Because only a drag re-arms the
 * flag, each drag starts at most one fetch.
 */
package app.articles.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.network.ConnectivityUtil;
import b.f.d.p.Query;

public class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final MemesLoadListener memesListener;

    public PaginationScrollListener(MemesLoadListener memesListener) {
        this.memesListener = memesListener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING){
            memesListener.fragment.canLoadMore = true;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();

        // The end test adds the first two values and compares the sum with the third. With
        // visibleItemCount 5 and firstVisibleItemIndex 20, a totalItemCount of 25 matches and
        // fetches, while 26 does not.
        int visibleItemCount = linearLayoutManager.t();
        int firstVisibleItemIndex = linearLayoutManager.d();
        int totalItemCount = linearLayoutManager.f();

                // Fetch the next page once the end of the list is reached
                if (memesListener.fragment.canLoadMore && (visibleItemCount + firstVisibleItemIndex == totalItemCount) && !memesListener.fragment.reachedEnd){
                    ConnectivityUtil.showLoading(memesListener.fragment.l(),
                            true);
                    memesListener.fragment.canLoadMore = false;

                    // The ordering field is memesListener.category in descending direction, the
                    // same field the first load used. The stored cursor and the page size complete
                    // the query.
                    Query nextQuery = memesListener.fragment.memesQuery.a(memesListener.category,
                            Query.Direction.DESCENDING).a(memesListener.fragment.lastDocument)
                            .a(memesListener.fragment.pageSize);

                    nextQuery.a()
                            .a(new PageLoadListener(this));
                }

    }
}
