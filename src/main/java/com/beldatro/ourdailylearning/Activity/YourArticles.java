/*
 * Builds a two-tab pager: a TabPagerAdapter receives two separately created MyArticlesFragment
 * instances titled "Liked" and "Saved", in that order, and the TabLayout is then bound to the
 * ViewPager.
 */
package com.beldatro.ourdailylearning.Activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.articles.ui.MyArticlesFragment;
import app.feed.TabPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.beldatro.ourdailylearning.R;

import d.b.k.AppCompatActivity;

public class YourArticles extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_articles);

        ViewPager viewPager = findViewById(R.id.viewPager);
        TabLayout tabLayout = findViewById(R.id.tabLayout);

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(f(), 0);

        MyArticlesFragment likedFragment = new MyArticlesFragment();
        tabPagerAdapter.addFragment(likedFragment, "Liked");
        MyArticlesFragment savedFragment = new MyArticlesFragment();
        tabPagerAdapter.addFragment(savedFragment, "Saved");

        // The adapter is set before setupWithViewPager so the TabLayout can build its tabs from
        // the adapter's pages and titles.
        viewPager.setAdapter(tabPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }
}
