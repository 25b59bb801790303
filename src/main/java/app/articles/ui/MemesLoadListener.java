/*
 * Receives the first page of a ThoughtFragment feed query and appends each document, read as a
 * Photo, to the fragment's shared memes list. It then ends the refresh and loading states. On a
 * non-empty page it stores the last document as the paging cursor and installs a
 * PaginationScrollListener, which reads that cursor, the fragment's query and this listener's
 * category field.
 */
package app.articles.ui;

import android.view.View;

import app.model.Photo;
import b.f.d.p.QueryDocumentSnapshot;
import b.f.d.p.QuerySnapshot;

public class MemesLoadListener implements b.f.b.b.l.OnCompleteListener<QuerySnapshot> {
    public final ThoughtFragment fragment;
    /**
     * Holds the value loadMemes passed in, "timestamp" in the shown calls.
     * PaginationScrollListener reuses it as the ordering field for later pages.
     */
    public final String category;

    public MemesLoadListener(ThoughtFragment fragment, String category) {
        this.fragment = fragment;
        this.category = category;
    }

    @Override
    public void onComplete(b.f.b.b.l.Task<QuerySnapshot> task) {
        if (task.e()){

            for (QueryDocumentSnapshot snapshot: task.b()) {
                Photo photo = snapshot.a(Photo.class);

                fragment.memes.add(photo);
            }

            fragment.adapter.a_4.a();
            fragment.refreshView.setRefreshing(false);
            fragment.loadingLayout.setVisibility(View.GONE);

            // An empty page returns here, so lastDocument and the current scroll listener stay
            // unchanged.
            if (task.b().size() == 0)
                return;

            // The cursor is the document at index size - 1, for example index 24 when 25 results
            // come back.
            fragment.lastDocument = task.b().c()
                    .get(task.b().size() - 1);


            // Each non-empty first load, including each refresh, replaces the scroll listener.
            PaginationScrollListener scrollListener = new PaginationScrollListener(this);
            fragment.recyclerView.clearOnScrollListeners();
            fragment.recyclerView.a(scrollListener);
        } else {
            fragment.refreshView.setRefreshing(false);
            fragment.loadingLayout.setVisibility(View.GONE);
        }
    }
}
