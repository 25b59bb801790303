/*
 * Displays one Article passed in the launching intent. Author, ratings, title and eight body
 * sections fill fixed TextViews. An optional shop button opens the article's link in a browser. An
 * optional header image is loaded from cloud storage into a frame that is hidden when there is
 * nothing to show. The article field is set once in onCreate and read again by every click
 * listener at click time. Nine note buttons each pass one piece of text (the title or one body
 * section) to showNotesDialog, which hands it to a NotesDialogFragment.
 */
package com.beldatro.ourdailylearning.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.articles.ui.NotesDialogFragment;
import app.model.Article;
import app.model.GlideRequests;
import app.model.GlideTranscodeRequest;

import b.b.a.f_2;
import b.b.a.g_2;
import b.e.a.o.n.k;
import b.f.b.b.a.u.c_2;

import com.google.android.gms.ads.AdView;
import com.beldatro.ourdailylearning.R;

import d.b.k.AppCompatActivity;
import d.w.x;

public class ShowArticlesActivity extends AppCompatActivity {

    /**
     * Set from the intent in onCreate. The click listeners below read its fields when tapped
     * rather than copying them, so they see this same object.
     */
    public Article article;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_articles);

        Intent in = getIntent();
        // The caller must put an Article under the key "articles_model". Without it, article is
        // null and the first field read below (amazonLink) throws a NullPointerException.
        article = in.getParcelableExtra("articles_model");

        ImageView image = findViewById(R.id.art_image);
        ProgressBar progress = findViewById(R.id.progressBar);
        TextView title, content, authorName, ratings;
        Button amazon;
        final FrameLayout parentOfImage = findViewById(R.id.parent_of_image);

        ratings = findViewById(R.id.ratings);
        authorName = findViewById(R.id.author_name);
        amazon = findViewById(R.id.amazon_links);

        // TextUtils.isEmpty treats both null and "" as empty, so the button is visible only when
        // there is a link for the click handler to parse.
        if (TextUtils.isEmpty(article.amazonLink)) {
            amazon.setVisibility(View.GONE);
        } else amazon.setVisibility(View.VISIBLE);

        x.a(this, new c_2() {
            @Override
            public void a(b.f.b.b.a.u.b_2 status) {

            }
        });

        AdView adView = findViewById(R.id.adView);
        b.f.b.b.a.d_2 adRequest = new b.f.b.b.a.d_2.a().a();
        adView.a(adRequest);

        ratings.setText(article.ratings);
        authorName.setText(article.authorName);



        // Opens the link with ACTION_VIEW plus CATEGORY_BROWSABLE so a browser-capable app can
        // take it; if no installed app matches, startActivity throws ActivityNotFoundException.
        amazon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent();
                in.setAction(Intent.ACTION_VIEW);
                in.addCategory(Intent.CATEGORY_BROWSABLE);
                in.setData(Uri.parse(article.amazonLink));
                startActivity(in);
            }
        });

        // The frame is hidden up front when there is no image name; the load callbacks further
        // down toggle it again once a load finishes.
        if (TextUtils.isEmpty(article.imagePath))
            parentOfImage.setVisibility(View.GONE);
        else parentOfImage.setVisibility(View.VISIBLE);

        x.a(this, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        GlideRequests glideRequests = (GlideRequests) b.e.a.c_2.a(this).h.a(this);

        GlideTranscodeRequest<Bitmap> requestBuilder = glideRequests.b();
        // The object name is a folder prefix whose separators are already written as %2F, then
        // article.imagePath, then ?alt=media. imagePath is therefore a bare file name in that
        // folder, matching the MyMeme/Images/<uuid>.jpg paths that UploadActivity and enter_name
        // write.
        requestBuilder.H = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/MyMeme%2FImages%2F"
                + article.imagePath + "?alt=media";
        requestBuilder.K = true;

        // A placeholder drawable is shown in the ImageView while the request is pending.
        requestBuilder.placeholder(R.drawable.placeholder)
                .diskCacheStrategy(k.a_4)
                .a(new b.e.a.s.h.b_2(image){
                    @Override
                    public void a(Drawable errorDrawable) {
                        b((Bitmap) null);
                        ((ImageView) c).setImageDrawable(errorDrawable);
                        // On failure the whole image frame is hidden, so a broken image does not
                        // leave an empty block above the text.
                        parentOfImage.setVisibility(View.GONE);
                    }

                    @Override
                    public void a(Object resource, b.e.a.s.i.b_2 transition) {
                        b((Bitmap) resource);
                        // On success the frame is made visible again, since it may have been
                        // hidden at the imagePath check, and the progress bar is removed.
                        parentOfImage.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.GONE);
                    }
                });

        b.b.a.a attacher = new b.b.a.a(this);
        b.b.a.h_2 scaleType = g_2.a;
        // Checked before the touch handler is attached, so a layout without art_image fails here
        // with a clear message.
        if (image == null) {
            throw new IllegalArgumentException("Target view must not be null");
        }
        image.setOnTouchListener(new f_2(attacher, image, scaleType, null, null, null, null, null));

        title = findViewById(R.id.title);
        content = findViewById(R.id.article_1);
        final TextView content2 = findViewById(R.id.article_2);
        final TextView content3 = findViewById(R.id.article_3);
        final TextView content4 = findViewById(R.id.article_4);
        final TextView content5 = findViewById(R.id.article_5);
        final TextView content6 = findViewById(R.id.article_6);
        final TextView content7 = findViewById(R.id.article_7);
        final TextView content8 = findViewById(R.id.article_8);


        title.setText(article.title);
        content.setText(article.article1);
        content2.setText(article.article2);
        content3.setText(article.article3);
        content4.setText(article.article4);
        content5.setText(article.article5);
        content6.setText(article.article6);
        content7.setText(article.article7);
        content8.setText(article.article8);


        // Each note button maps to one text with an offset of one: c1 sends the title, c2 sends
        // article1, and so on up to c9 sending article8.
        findViewById(R.id.c1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNotesDialog(article.title);
            }
        });

        findViewById(R.id.c2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNotesDialog(article.article1);
            }
        });

        findViewById(R.id.c3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNotesDialog(article.article2);
            }
        });

        findViewById(R.id.c4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNotesDialog(article.article3);
            }
        });

        findViewById(R.id.c5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNotesDialog(article.article4);
            }
        });

        findViewById(R.id.c6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNotesDialog(article.article5);
            }
        });

        findViewById(R.id.c7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNotesDialog(article.article6);
            }
        });
        findViewById(R.id.c8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNotesDialog(article.article7);
            }
        });
        findViewById(R.id.c9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNotesDialog(article.article8);
            }
        });
    }

    /**
     * Builds a new fragment and a new Bundle on every call and stores the text under the key
     * "article", which the dialog side must read with the same key. A null section is stored as
     * null.
     */
    private void showNotesDialog(String articles) {
        NotesDialogFragment notesFragment = new NotesDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("article", articles);
        notesFragment.e(bundle);
        notesFragment.a(f(), "notesFragmentDialog");
    }
}
