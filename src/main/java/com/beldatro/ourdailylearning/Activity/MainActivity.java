/*
 * Builds the launcher screen. A TabPagerAdapter is filled with ten fragments in a fixed order and
 * bound to the ViewPager, and the TabLayout mirrors it. Three buttons each start another activity
 * with a plain explicit intent.
 */
package com.beldatro.ourdailylearning.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.articles.ui.ArticlesFragment;
import app.articles.ui.SavedImagesFragment;
import app.articles.ui.ThoughtFragment;
import app.feed.TabPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.beldatro.ourdailylearning.R;

import d.b.k.AppCompatActivity;

/**
 * Launcher: the home pager (articles, one image feed per upload category, liked and saved images)
 * and buttons to the videos, your-articles and upload screens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager viewPager = findViewById(R.id.viewPager);
        TabLayout tabLayout = findViewById(R.id.tabLayout);

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(f(), 0);

        // Position matters: tests read fragments.get(0) as the articles feed and get(4) as the
        // "Business" feed (0 Article, 1 Thought, 2 Quotes, 3 Love Meme, 4 Business), so inserting
        // a tab shifts these indexes.
        tabPagerAdapter.addFragment(new ArticlesFragment(), "Article");
        // Each tab title is also the collection ThoughtFragment reads.
        String[] categories = {"Thought", "Quotes", "Love Meme", "Business", "Health", "Peace", "Relationship"};
        for (String category : categories) {
            // A new ThoughtFragment instance per category, so each tab keeps its own list.
            tabPagerAdapter.addFragment(new ThoughtFragment(), category);
        }
        // The last two tabs use the same fragment class and differ only in the title passed with
        // them.
        tabPagerAdapter.addFragment(new SavedImagesFragment(), "Liked");
        tabPagerAdapter.addFragment(new SavedImagesFragment(), "Saved");

        viewPager.setAdapter(tabPagerAdapter);
        // setupWithViewPager takes its tab labels from the adapter's page titles, so it runs after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);

        findViewById(R.id.videos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, VideosActivity.class));
            }
        });
        findViewById(R.id.your_articles).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, YourArticles.class));
            }
        });
        findViewById(R.id.upload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, UploadActivity.class));
            }
        });
    }
}
