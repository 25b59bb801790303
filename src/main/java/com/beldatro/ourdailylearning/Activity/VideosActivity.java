/*
 * Category menu for videos: each of six buttons opens youtuber_activity through openCategory with
 * a string id from "1" to "6" and a display title (Business, Health, Peace, RelationShip, Self
 * Development, Biography).
 */
package com.beldatro.ourdailylearning.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.beldatro.ourdailylearning.R;

import d.b.k.AppCompatActivity;

public class VideosActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);

        findViewById(R.id.business).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory("1", "Business");
            }
        });

        findViewById(R.id.health).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory("2", "Health");
            }
        });

        findViewById(R.id.peace).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory("3", "Peace");
            }
        });
        findViewById(R.id.relationship).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory("4", "RelationShip");
            }
        });
        findViewById(R.id.self_development).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory("5", "Self Development");
            }
        });
        findViewById(R.id.biography).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory("6", "Biography");
            }
        });
    }

    /**
     * Both extras are Strings, so the receiving screen must read "add_int" with a string getter;
     * reading it with getIntExtra would return the default. The title is passed verbatim, spelling
     * included.
     */
    private void openCategory(String id, String title) {
        Intent intent = new Intent(VideosActivity.this, youtuber_activity.class);
        intent.putExtra("add_int", id);
        intent.putExtra("title", title);
        startActivity(intent);
    }
}
