/*
 * Shows Firestore "Article" documents as a paged, pull-to-refresh list, newest first by the
 * "timestamp" field. onCreateView builds the views and, when a network connection is present,
 * calls loadArticles. ArticleLoadCallback appends the first page, records its last document as a
 * cursor and attaches ArticleScrollListener. That listener fetches later pages after the cursor
 * through ArticlePageLoadCallback. All of them share the fragment's articles list, adapter,
 * lastDocument, isLoadingMore and hasReachedEnd fields, and the refresh gesture resets these and
 * runs the same first-page load again.
 */
package app.articles.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.ArticleAdapter;
import app.model.Article;
import app.util.network.ConnectivityUtil;

import b.f.b.b.l.OnCompleteListener;
import b.f.b.b.l.OnFailureListener;
import b.f.b.b.l.Task;
import b.f.d.p.CollectionReference;
import b.f.d.p.DocumentSnapshot;
import b.f.d.p.FirebaseFirestore;
import b.f.d.p.Query;
import b.f.d.p.QuerySnapshot;

import com.beldatro.ourdailylearning.R;
import com.yalantis.phoenix.PullToRefreshView;

import d.s.c.DefaultItemAnimator;

import java.util.ArrayList;
import java.util.List;

public class ArticlesFragment extends Fragment {


    public RelativeLayout rootLayout;
    public List<Article> articles;
    public RecyclerView articlesList;
    public PullToRefreshView refreshView;
    public CollectionReference articlesCollection;
    /**
     * Last document of the most recently loaded page; the scroll listener passes it into the next
     * query so each page continues after it.
     */
    public DocumentSnapshot lastDocument;
    public FirebaseFirestore firestore;
    public ArticleAdapter adapter;
    public TextView noInternetView;
    public FrameLayout loadingView;
    /**
     * Set true when the user starts dragging and reset as soon as a next-page query starts, so one
     * drag triggers at most one request.
     */
    public boolean isLoadingMore = false;
    /**
     * Number of documents asked for per query; a later page shorter than this marks the end of the
     * list.
     */
    public long pageSize = 25;
    /**
     * Once true, the scroll listener stops requesting pages until a refresh sets it back to false.
     */
    public boolean hasReachedEnd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        this.rootLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_articles, container, false);
        refreshView = rootLayout.findViewById(R.id.pullToRefresh);
        firestore = FirebaseFirestore.b();
        articlesCollection = firestore.a("Article");

        this.articles = new ArrayList<>();
        articlesList = rootLayout.findViewById(R.id.recyclerView);

        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(l(), RecyclerView.VERTICAL, false);
        articlesList.setHasFixedSize(true);
        articlesList.setLayoutManager(linearLayoutManager);
        adapter = new ArticleAdapter(l(), articles);
        articlesList.setAdapter(adapter);
        loadingView = rootLayout.findViewById(R.id.parent_of_loading);
        noInternetView = rootLayout.findViewById(R.id.parent_of_internet);

        refreshView.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the paging flags so an earlier end-of-list or pending drag does not carry
                // over into the reloaded list.
                isLoadingMore = false;
                hasReachedEnd = false;
                articlesList = rootLayout.findViewById(R.id.recyclerView);
                RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(l(), RecyclerView.VERTICAL, false);
                articlesList.setLayoutManager(linearLayoutManager);
                articlesList.setItemAnimator(new DefaultItemAnimator());
                // The new adapter wraps the same articles list, so clearing that list below and
                // appending the first page are exactly what the adapter then shows.
                adapter = new ArticleAdapter(l(), articles);
                articlesList.setAdapter(adapter);
                articles.clear();
                String order = "timestamp";
                // Without a connection the loading overlay is hidden and the no-internet view
                // shown instead of querying.
                if (ConnectivityUtil.getNetworkInfo(l()) != null && ConnectivityUtil.getNetworkInfo(l()).isConnected()) {
                    loadArticles(order);

                } else {
                    loadingView.setVisibility(View.GONE);
                    noInternetView.setVisibility(View.VISIBLE);
                    refreshView.setRefreshing(false);
                }
                // Stops the refresh spinner after 5000 ms whether or not the load has finished, so
                // it cannot stay on when no callback resets it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshView.setRefreshing(false);
                    }
                }, 5000);

            }
        });
        // The first load at creation uses the same connectivity check and fallback as the refresh
        // path.
        String order = "timestamp";
        if (ConnectivityUtil.getNetworkInfo(l()) != null && ConnectivityUtil.getNetworkInfo(l()).isConnected()) {
            loadArticles(order);

        } else {
            loadingView.setVisibility(View.GONE);
            noInternetView.setVisibility(View.VISIBLE);
            refreshView.setRefreshing(false);
        }
        return rootLayout;
    }

    /**
     * Shows the loading view, then runs one query on the collection with the order field,
     * Query.Direction.DESCENDING and pageSize; results go to ArticleLoadCallback and errors to the
     * failure listener. It does not clear articles, so a caller that reloads has to clear the list
     * first.
     */
    public final void loadArticles(String order) {
        loadingView.setVisibility(View.VISIBLE);
        noInternetView.setVisibility(View.GONE);
        articlesCollection
                .a(order, Query.Direction.DESCENDING)
                .a(pageSize)
                .a()
                .a(new ArticleLoadCallback(this, order))
                .a(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        loadingView.setVisibility(View.GONE);
                        refreshView.setRefreshing(false);
                        // Concatenating with "" turns a null exception message into the text
                        // "null" rather than passing null to makeText.
                        Toast.makeText(l(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Handles the first page; it keeps orderField so that later pages are requested with the same
     * ordering as the first.
     */
    class ArticleLoadCallback implements OnCompleteListener<QuerySnapshot> {
        private final String orderField;
        private final ArticlesFragment fragment;

        ArticleLoadCallback(ArticlesFragment fragment, String orderField) {
            this.fragment = fragment;
            this.orderField = orderField;
        }

        @Override
        public void onComplete(Task<QuerySnapshot> task) {

            // Only when task.e() is true are the documents converted and shown; otherwise the
            // loading view and spinner are left as they are.
            if (task.e()) {
                for (DocumentSnapshot document : task.b()) {
                    Article article = document.a(Article.class);
                    fragment.articles.add(article);
                }
                fragment.loadingView.setVisibility(View.GONE);
                fragment.adapter.notifyDataSetChanged();
                fragment.refreshView.setRefreshing(false);
                // An empty first page leaves lastDocument unchanged and attaches no scroll
                // listener, so no further pages are ever requested for it.
                if (task.b().size() == 0)
                    return;
                // The cursor is the element at index size - 1; with 25 documents that is index 24.
                fragment.lastDocument = task.b().c().get(task.b().size() - 1);
                ArticleScrollListener articleScrollListener = new ArticleScrollListener(this);
                // Removing earlier listeners first leaves exactly one pager attached after each
                // successful first load, using the current callback's order field.
                fragment.articlesList.clearOnScrollListeners();
                fragment.articlesList.a(articleScrollListener);
            }
        }

        /**
         * Decides when to request the next page: a drag arms it, and a scroll that reaches the
         * bottom while armed sends one query.
         */
        class ArticleScrollListener extends RecyclerView.OnScrollListener {

            private final ArticleLoadCallback loadCallback;


            public ArticleScrollListener(ArticleLoadCallback callback) {
                loadCallback = callback;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    loadCallback.fragment.isLoadingMore = true;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The cast relies on the RecyclerView holding a LinearLayoutManager, which both
                // onCreateView and the refresh path install.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = linearLayoutManager.t();
                int visibleItemCount = linearLayoutManager.d();
                int totalItemCount = linearLayoutManager.f();
                // Fetch the next page once the user has scrolled to the last item
                if (loadCallback.fragment.isLoadingMore && (firstVisibleItem + visibleItemCount == totalItemCount) && !loadCallback.fragment.hasReachedEnd) {
                    // The sum of the first two counts is compared with the third: for 20, 5 and 25
                    // the sum equals 25 and, if armed and not at the end, a page is requested; for
                    // 19, 5 and 25 nothing happens.
                    ConnectivityUtil.showLoading(loadCallback.fragment.l(), true);
                    // Disarming before the asynchronous query keeps further onScrolled calls from
                    // sending duplicate requests while it runs.
                    loadCallback.fragment.isLoadingMore = false;
                    // Same order field and direction as the first page, continuing after
                    // lastDocument, limited to pageSize results.
                    loadCallback.fragment.articlesCollection
                            .a(loadCallback.orderField, Query.Direction.DESCENDING)
                            .a((loadCallback.fragment.lastDocument))
                            .a(loadCallback.fragment.pageSize)
                            .a()
                            .a(new ArticlePageLoadCallback(this));
                }
            }

            /**
             * Appends one later page to the shared list and advances the cursor held by the
             * fragment.
             */
            class ArticlePageLoadCallback implements OnCompleteListener<QuerySnapshot> {
                private final ArticleScrollListener scrollListener;


                public ArticlePageLoadCallback(ArticleScrollListener listener) {
                    this.scrollListener = listener;
                }

                @Override
                public void onComplete(Task<QuerySnapshot> task) {
                    if (task.e()) {
                        // The loading dialog shown before the query is dismissed on both the
                        // success and the failure branch.
                        ConnectivityUtil.LoadingDialog.dismiss();
                        for (DocumentSnapshot document : task.b()) {
                            Article article = document.a(Article.class);
                            scrollListener.loadCallback.fragment.articles.add(article);
                        }
                        scrollListener.loadCallback.fragment.adapter.notifyDataSetChanged();
                        ConnectivityUtil.LoadingDialog.dismiss();
                        // An empty page returns here, leaving lastDocument and hasReachedEnd as
                        // they were.
                        if (task.b().size() == 0)
                            return;
                        scrollListener.loadCallback.fragment.lastDocument = task.b().c().get(task.b().size() - 1);
                        ConnectivityUtil.LoadingDialog.dismiss();
                        // A short page ends paging: with pageSize 25, a page of 10 sets
                        // hasReachedEnd, while a full page of 25 keeps it false.
                        if (task.b().size() < scrollListener.loadCallback.fragment.pageSize) {
                            scrollListener.loadCallback.fragment.hasReachedEnd = true;
                        }
                    } else {
                        ConnectivityUtil.LoadingDialog.dismiss();
                    }
                }
            }
        }

    }


}
