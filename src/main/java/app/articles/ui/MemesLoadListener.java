package app.articles.ui;

import android.view.View;

import app.model.Photo;
import b.f.d.p.a0;
import b.f.d.p.b0;

/**
 * Handles the first page. It appends the results, hides the loading views and records the last
 * document as the paging cursor.
 */
public class MemesLoadListener implements b.f.b.b.l.d_2<b0> {
    public final ThoughtFragment fragment;
    /**
     * Holds the sort field passed to loadMemes, such as "timestamp", not the collection name.
     */
    public final String category;

    public MemesLoadListener(ThoughtFragment fragment, String category) {
        this.fragment = fragment;
        this.category = category;
    }

    @Override
    public void a(b.f.b.b.l.h_2<b0> task) {
        if (task.e()){

            for (a0 snapshot: task.b()) {
                Photo photo = snapshot.a(Photo.class);

                fragment.memes.add(photo);
            }

            fragment.adapter.a_4.a();
            fragment.refreshView.setRefreshing(false);
            fragment.loadingLayout.setVisibility(View.GONE);

            // An empty first page leaves lastDocument unset and attaches no scroll listener, so no
            // more pages are requested.
            if (task.b().size() == 0)
                return;

            fragment.lastDocument = task.b().c()
                    .get(task.b().size() - 1);


            // A new scroll listener is added on every non-empty first load, including each
            // refresh.
            PaginationScrollListener scrollListener = new PaginationScrollListener(this);
            fragment.recyclerView.a(scrollListener);
        }
    }
}
