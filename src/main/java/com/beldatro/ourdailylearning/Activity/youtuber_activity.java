/*
 * Shows a scrolling list of profiles from the Firestore collection "youTuber_name", filtered by
 * the category passed in the intent and sorted descending on "timestamp". onCreate builds the
 * list, adapter and views, then checks connectivity: offline shows the internet error view, online
 * calls loadYoutubers. Pull to refresh rebuilds the adapter over the same youtubers list, empties
 * it, and repeats the connectivity check. loadYoutubers moves the screen between loading, content
 * and error states and appends results to the list.
 */
package com.beldatro.ourdailylearning.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.YoutuberAdapter;
import app.model.UserProfile;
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

import d.b.k.AppCompatActivity;
import d.s.c.DefaultItemAnimator;

import java.util.ArrayList;
import java.util.List;

public class youtuber_activity extends AppCompatActivity {

    /**
     * Shown in the toolbar; it stays null if the intent lacks the "title" extra.
     */
    public String title;
    public String category ;
    /**
     * Reassigned on each refresh by looking up the same view id, so it keeps pointing at the same
     * view.
     */
    public RecyclerView recyclerView;
    public FirebaseFirestore firestore;
    public CollectionReference youtuberQuery;
    public List<UserProfile> youtubers;
    /**
     * Replaced on every refresh. loadYoutubers notifies whichever adapter this field holds when
     * its query completes.
     */
    public YoutuberAdapter adapter;
    /**
     * Visible only while a query is in flight. It is hidden on success, on failure and when
     * offline.
     */
    public FrameLayout loadingView;
    public PullToRefreshView refreshLayout;
    /**
     * Shown when there is no connected network or when a query fails; hidden at the start of each
     * load.
     */
    public TextView internetErrorView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtuber_activity);
        Intent intent = getIntent();
        if (intent != null) {
            // category is the filter value in loadYoutubers; it stays null if the "add_int" extra is
            // missing.
            category = intent.getStringExtra("add_int");
            title = intent.getStringExtra("title");
        }
        TextView     titleView = findViewById(R.id.toolbar_text);
        titleView.setText(title);
        refreshLayout  = findViewById(R.id.pullToRefresh);
        firestore = FirebaseFirestore.b();
        // The collection loadYoutubers queries on every load; it is fetched once here and reused
        // by refreshes.
        youtuberQuery = firestore.a("youTuber_name");
        // The adapters wrap this same list object, so loadYoutubers only appends to it and notifies;
        // assigning a new list would leave the adapter showing the old one.
        this.youtubers = new ArrayList<>();
        this.recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(layoutManager);
        this.adapter = new YoutuberAdapter(this, this.youtubers);
        this.recyclerView.setAdapter(this.adapter);
        loadingView = findViewById(R.id.parent_of_loading);
        internetErrorView = findViewById(R.id.parent_of_internet);
        refreshLayout.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Builds a fresh layout manager and adapter over the same youtubers list.
                recyclerView = findViewById(R.id.recyclerView);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                // The new adapter wraps the same youtubers list as the first one, so appends made
                // by loadYoutubers still reach the screen.
                adapter = new YoutuberAdapter(youtuber_activity.this, youtubers);
                recyclerView.setAdapter(adapter);
                // loadYoutubers only appends, so without this clear a refresh would show every entry
                // twice.
                youtubers.clear();
                if (ConnectivityUtil.getNetworkInfo(youtuber_activity.this) == null || !ConnectivityUtil
                        .getNetworkInfo(youtuber_activity.this).isConnected()) {
                    // Offline: the list was just cleared, so the screen shows only the error view
                    // and no query is made.
                    loadingView.setVisibility(View.GONE);
                    internetErrorView.setVisibility(View.VISIBLE);
                    refreshLayout.setRefreshing(false);
                }
                else {
                    // Online: reloads with the same ordering as the first load in onCreate.
                    loadYoutubers("timestamp");
                }
                // Stops the spinner after 5000 ms whatever the query does, because the failure
                // listener never calls setRefreshing(false).
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(false);
                    }
                }, 5000);
            }
        });
        // The first load checks the ConnectivityManager directly instead of ConnectivityUtil. A
        // null active network or a disconnected one both count as offline.
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            loadingView.setVisibility(View.GONE);
            internetErrorView.setVisibility(View.VISIBLE);
            refreshLayout.setRefreshing(false);
        }
        else {
            loadYoutubers("timestamp");
        }
    }
    /**
     * orderField names the field to sort by, descending; both callers pass "timestamp". The loading view
     * stays visible until the completion listener runs.
     */
    public final void loadYoutubers(String orderField) {
        // Shown before the query so a reload after an error swaps the error view for the loading
        // view.
        loadingView.setVisibility(View.VISIBLE);
        internetErrorView.setVisibility(View.GONE);
        youtuberQuery.a("add_int", category).a(orderField, Query.Direction.DESCENDING).a().a(new OnCompleteListener<QuerySnapshot>() {
            public void onComplete(Task<QuerySnapshot> task) {
                // When task.e() is false the list stays as it was; the failure listener hides the
                // loading view.
                if (!task.e()) {
                    return;
                }
                // Appends in result order. Only onRefresh clears the list, so a second call
                // without a clear would add every profile again.
                for (DocumentSnapshot document : task.b()) {
                            UserProfile youtuber = document.a(UserProfile.class);
                            youtubers.add(youtuber);
                }
                loadingView.setVisibility(View.GONE);
                // The adapter is told the whole data set changed, so it redraws every row rather
                // than animating single inserts.
                adapter.notifyDataSetChanged();
                // Stops the spinner as soon as results arrive, ahead of the 5000 ms fallback set
                // in onRefresh.
                refreshLayout.setRefreshing(false);
            }
        }).a(new OnFailureListener() {
            public void onFailure(Exception exc) {
                // Only the message is logged. The list keeps what it held before the failure,
                // which is empty after a refresh.
                Log.i("error", "onFailure: " + exc.getMessage());
                loadingView.setVisibility(View.GONE);
                internetErrorView.setVisibility(View.VISIBLE);
            }
        });
    }
}
