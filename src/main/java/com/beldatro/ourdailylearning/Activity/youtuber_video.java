/*
 * Lists the videos whose "category" field equals the name from the intent, from the Firestore
 * collection "youTube_link", sorted descending on "timestamp". onCreate sets up the list, adapter
 * and views and loads once if the network is connected. Pull to refresh attaches a new adapter
 * over the same videos list, clears it and reloads or shows the error view. loadVideos switches
 * between loading, content and error views and appends each result document to videos.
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

import app.feed.YoutubeVideoAdapter;
import app.model.UserSummary;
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

public class youtuber_video extends AppCompatActivity {
    /**
     * Serves both as the toolbar text and as the "category" value in loadVideos. It is null if the
     * "name" extra is missing.
     */
    public String name;
    public RecyclerView recyclerView;
    public FirebaseFirestore firestore;
    public CollectionReference videoQuery;
    /**
     * Every adapter built here wraps this list object, so loads change it in place rather than
     * replacing it.
     */
    public List<UserSummary> videos;
    public YoutubeVideoAdapter adapter;
    public FrameLayout loadingView;
    public PullToRefreshView refreshLayout;
    /**
     * Visible when offline or after a failed query; hidden whenever a load begins.
     */
    public TextView internetErrorView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtuber_video);
        videos = new ArrayList<>();
        TextView titleView = findViewById(R.id.toolbar_text);
        Intent intent = getIntent();
        if (intent != null)
            name = intent.getStringExtra("name");
        titleView.setText(name);
        refreshLayout  = findViewById(R.id.pullToRefresh);
        firestore = FirebaseFirestore.b();
        videoQuery = firestore.a("youTube_link");
        videos = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // Must be built after the final assignment to videos above, or it would wrap a list that
        // loadVideos never fills.
        adapter = new YoutubeVideoAdapter(this, videos);
        recyclerView.setAdapter(adapter);
        loadingView = findViewById(R.id.parent_of_loading);
        internetErrorView = findViewById(R.id.parent_of_internet);

        refreshLayout.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                recyclerView = findViewById(R.id.recyclerView);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                // Built over the same videos list, so no list is copied during a refresh.
                adapter = new YoutubeVideoAdapter(youtuber_video.this, videos);
                recyclerView.setAdapter(adapter);
                // Cleared after the new adapter is attached and before loading, because loadVideos
                // only appends.
                videos.clear();
                // The null test guards the second getNetworkInfo call.
                if (ConnectivityUtil.getNetworkInfo(youtuber_video.this) == null || !ConnectivityUtil
                        .getNetworkInfo(youtuber_video.this).isConnected()) {
                    loadingView.setVisibility(View.GONE);
                    internetErrorView.setVisibility(View.VISIBLE);
                    refreshLayout.setRefreshing(false);
                }
                else {
                    // Online: reloads with the same "timestamp" ordering as the first load.
                    loadVideos("timestamp");
                }
                // Fallback that ends the spinner after 5000 ms, covering the failure path, which
                // never stops it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(false);
                    }
                }, 5000);
            }
        });
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // With no active network or one that is not connected, no query runs and only the error
        // view is shown.
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            loadingView.setVisibility(View.GONE);
            internetErrorView.setVisibility(View.VISIBLE);
            refreshLayout.setRefreshing(false);
        }
        else {
            loadVideos("timestamp");
        }
    }

    /**
     * orderField is the field sorted on, descending. Each document becomes a UserSummary appended to
     * videos.
     */
    public final void loadVideos(String orderField) {
        loadingView.setVisibility(View.VISIBLE);
        internetErrorView.setVisibility(View.GONE);
        videoQuery.a("category", name).a(orderField, Query.Direction.DESCENDING).a().a(new OnCompleteListener<QuerySnapshot>() {
            public void onComplete(Task<QuerySnapshot> task) {
                // If task.e() is false, the list is left as it was; the failure listener hides the
                // loading view.
                if (!task.e()) {
                    return;
                }
                // Results are appended in the order the query returns them, which is already
                // sorted on orderField.
                for (DocumentSnapshot document : task.b()) {
                    UserSummary video = document.a(UserSummary.class);
                    videos.add(video);
                }
                loadingView.setVisibility(View.GONE);
                // Redraws the whole list, including after a refresh replaced the adapter.
                adapter.notifyDataSetChanged();
                // Ends the spinner on success without waiting for the 5000 ms fallback.
                refreshLayout.setRefreshing(false);
            }
        }).a(new OnFailureListener() {
            public void onFailure(Exception exc) {
                Log.i("error", "onFailure: " + exc.getMessage());
                // Hides the loading view and shows the error view, but the spinner is left to the
                // 5000 ms fallback.
                loadingView.setVisibility(View.GONE);
                internetErrorView.setVisibility(View.VISIBLE);
            }
        });
    }


}
