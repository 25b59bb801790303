/*
 * Shows a paged feed of Photo documents from the collection reference that firestore gives for the
 * category argument, ordered by "timestamp" in descending direction. onCreateView wires the list,
 * the adapter and an ad object, then loads the first page when connected or shows the offline
 * view. MemesLoadListener fills the first page and installs PaginationScrollListener, which
 * fetches later pages through PageLoadListener. The paging state lives in the lastDocument,
 * pageSize, canLoadMore and reachedEnd fields here. Pull-to-refresh rebuilds the adapter, clears
 * the list and repeats the first load.
 */
package app.articles.ui;

import android.content.Context;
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

import app.feed.MemeAdapter;
import app.model.Photo;
import app.util.network.ConnectivityUtil;
import b.f.b.b.g.a.ag;
import b.f.b.b.g.a.ve2;
import b.f.b.b.g.a.xf;
import b.f.d.p.Query;

import com.beldatro.ourdailylearning.R;
import com.yalantis.phoenix.PullToRefreshView;

import d.w.x;

import java.util.ArrayList;
import java.util.List;

public class ThoughtFragment extends Fragment implements b.f.b.b.a.y.c_2 {
    /**
     * Every use casts this field to ag, so the object returned by ve2.b().a(l()) must be an ag, or
     * ClassCastException follows.
     */
    public b.f.b.b.a.y.b_2 adView;
    public FrameLayout loadingLayout;
    public TextView offlineView;
    public MemeAdapter adapter;
    public boolean isPending;
    public b.f.d.p.FirebaseFirestore firestore;
    /**
     * Read from the "bundle_data" argument. It selects memesQuery and is also passed to each
     * adapter.
     */
    public String category;
    public b.f.d.w.i storageRef;
    /**
     * Armed by PaginationScrollListener on a drag. It is cleared when a page fetch starts and when
     * a refresh begins.
     */
    public boolean canLoadMore = false;
    /**
     * Set by PageLoadListener when a page comes back shorter than pageSize. Only a refresh clears
     * it.
     */
    public boolean reachedEnd = false;
    /**
     * The limit for every page query, first and later. PageLoadListener also uses it as the
     * short-page threshold.
     */
    public int pageSize = 25;
    public PullToRefreshView refreshView;
    public RecyclerView recyclerView;
    public d.l.a.FragmentActivity hostActivity;
    /**
     * The paging cursor. Both load listeners write it from each non-empty result and leave it
     * unchanged on an empty one.
     */
    public b.f.d.p.DocumentSnapshot lastDocument;
    public List<Photo> memes;
    public Photo selectedMeme;
    public b.f.d.p.CollectionReference memesQuery;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        Bundle bundle = this.h;
        if (bundle != null){
            category =  bundle.getString("bundle_data");
        }

        final RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.fragment_thought, container, false);
        memes = new ArrayList<>();
        refreshView = view.findViewById(R.id.pullToRefresh);
        storageRef = b.f.d.w.c_2.c().a("MyMeme/Images");
        loadingLayout = view.findViewById(R.id.parent_of_loading);
        offlineView = view.findViewById(R.id.parent_of_internet);
        firestore = b.f.d.p.FirebaseFirestore.b();
        memesQuery = firestore.a(category);

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(l(),LinearLayoutManager.VERTICAL,false));
        recyclerView.setItemAnimator(new d.s.c.DefaultItemAnimator());
        adapter = new MemeAdapter(l(),memes,category);
        recyclerView.setAdapter(adapter);

        x.a(l(), new b.f.b.b.a.u.c_2() {
            @Override
            public void a(b.f.b.b.a.u.b_2 status) {

            }
        });

        adView = ve2.b().a(l());
        ((ag) adView).a(ThoughtFragment.this);
        loadAd();
        adapter.listener = new ThoughtShareListener(this);


        refreshView.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Resetting both flags lets paging start over, even after an earlier scroll
                // reached the end.
                canLoadMore = false;
                reachedEnd = false;

                recyclerView = view.findViewById(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(l(),LinearLayoutManager.VERTICAL,false));
                recyclerView.setItemAnimator(new d.s.c.DefaultItemAnimator());
                // A new adapter is built over the same memes list, and then the list is cleared,
                // so the first page refills it from empty.
                adapter = new MemeAdapter(l(),memes,category);
                recyclerView.setAdapter(adapter);
                adapter.listener = new ThoughtShareListener(ThoughtFragment.this);
                memes.clear();

                // This check matches the initial load. A null network info or a disconnected one
                // shows the offline view and stops the refresh indicator instead of querying.
                if (ConnectivityUtil.getNetworkInfo(l()) != null){

                    if (ConnectivityUtil.getNetworkInfo(l()).isConnected()){
                        loadMemes("timestamp");
                    } else {
                        loadingLayout.setVisibility(View.GONE);
                        offlineView.setVisibility(View.VISIBLE);
                        refreshView.setRefreshing(false);
                    }

                } else {
                    loadingLayout.setVisibility(View.GONE);
                    offlineView.setVisibility(View.VISIBLE);
                    refreshView.setRefreshing(false);
                }


                // Whatever the query does, the refresh indicator is turned off after 5000 ms,
                // which covers a load that has not finished by then.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshView.setRefreshing(false);
                    }
                }, 5000);
            }
        });

        if (ConnectivityUtil.getNetworkInfo(l()) != null){

            if (ConnectivityUtil.getNetworkInfo(l()).isConnected()){
                loadMemes("timestamp");
            } else {
                loadingLayout.setVisibility(View.GONE);
                offlineView.setVisibility(View.VISIBLE);
                refreshView.setRefreshing(false);
            }

        } else {
            loadingLayout.setVisibility(View.GONE);
            offlineView.setVisibility(View.VISIBLE);
            refreshView.setRefreshing(false);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.hostActivity = (d.l.a.FragmentActivity)context;
    }

    // Loads the first page, newest first by the given field
    public final void loadMemes(String timestamp){
            // The argument is the field the query orders by in descending direction, limited to
            // pageSize. MemesLoadListener keeps it for later pages.
            Query query = memesQuery.a(timestamp, Query.Direction.DESCENDING).a(pageSize);

            // MemesLoadListener hides this loading layout on either of its branches.
            loadingLayout.setVisibility(View.VISIBLE);
            offlineView.setVisibility(View.GONE);

            query.a().a(new MemesLoadListener(this, timestamp))
                    .a(new b.f.b.b.l.OnFailureListener() {
                        @Override
                        public void onFailure(Exception exception) {
                            Toast.makeText(l(),
                                    "" + exception.getMessage(),
                                    Toast.LENGTH_SHORT)
                                    .show();
                        }
                    });
    }

    /**
     * x, A and C each pass l() to a different ag method on adView before calling the superclass
     * version.
     */
    @Override
    public void x() {
        ((ag) adView).a(l());
        super.x();
    }

    @Override
    public void A() {
        ((ag) adView).b(l());
        super.A();
    }

    @Override
    public void B() {

    }

    @Override
    public void C() {
        ((ag) adView).c(l());
        super.C();
    }

    @Override
    public void D()
    {
    }

    /**
     * Builds a new request on every call and passes it, with the fixed id string, to adView.
     */
    public final void loadAd(){
        b.f.b.b.a.d_2 adRequest = new b.f.b.b.a.d_2.a().a();
        ((ag) adView).a("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",adRequest.a);
    }

    @Override
    public void b0() {

        // b0 runs loadAd again, so each b0 call sends a new request.
        loadAd();
    }

    @Override
    public void e0() {

    }

    @Override
    public void f0() {

    }

    @Override
    public void k0() {

    }

    @Override
    public void c(int i) {

    }

    @Override
    public void a(xf xf) {

    }

}
