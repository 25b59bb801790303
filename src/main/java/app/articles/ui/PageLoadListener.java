/*
 * Appends a later page fetched by PaginationScrollListener to ThoughtFragment's memes list and
 * dismisses the loading dialog. It then advances lastDocument so the next fetch continues after
 * this page.
 */
package app.articles.ui;

import app.model.Photo;
import app.util.network.ConnectivityUtil;
import b.f.d.p.QueryDocumentSnapshot;
import b.f.d.p.QuerySnapshot;

public class PageLoadListener implements b.f.b.b.l.OnCompleteListener<QuerySnapshot> {
    public final PaginationScrollListener scrollListener;

    public PageLoadListener(PaginationScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onComplete(b.f.b.b.l.Task<QuerySnapshot> task) {
        if (task.e()){

            ThoughtFragment fragment = scrollListener.memesListener.fragment;
            ConnectivityUtil.LoadingDialog.dismiss();
            for (QueryDocumentSnapshot snapshot:task.b()) {
                Photo photo = snapshot.a(Photo.class);
                fragment.memes.add(photo);
            }

            fragment.adapter.a_4.a();

            ConnectivityUtil.LoadingDialog.dismiss();
            if (task.b().size() == 0)
                return;

            fragment.lastDocument = task.b().c().get(task.b().size() - 1);
            ConnectivityUtil.LoadingDialog.dismiss();
            // With pageSize 25, a page of 12 sets reachedEnd and stops further fetches until a
            // refresh resets it. A full page of 25 leaves the flag false. An empty page returns
            // earlier, so it never reaches this check.
            if (task.b().size() < fragment.pageSize)
                fragment.reachedEnd = true;
        } else {
            ConnectivityUtil.LoadingDialog.dismiss();
        }
    }
}
