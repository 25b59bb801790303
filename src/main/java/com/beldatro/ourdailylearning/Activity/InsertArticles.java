/*
 * onCreate binds thirteen inputs (title, eight paragraphs, image path, author, ratings, link) and
 * wires the post button. postArticle reads them all at tap time, stamps the current time and hands
 * one Article to Firestore. Its success callback closes the screen, while its failure callback
 * leaves the form open with the error toasted so the admin can post again.
 */
package com.beldatro.ourdailylearning.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.model.Article;

import b.f.b.b.l.OnFailureListener;
import b.f.b.b.l.OnSuccessListener;
import b.f.d.p.FirebaseFirestore;

import com.beldatro.ourdailylearning.R;

import d.b.k.AppCompatActivity;

/**
 * Admin form for a new article: the fields ShowArticlesActivity shows, posted as one document to
 * the "Article" collection with the current time as its timestamp.
 */
public class InsertArticles extends AppCompatActivity {

    public EditText title;
    /**
     * The eight paragraph inputs in order: postArticle copies articles[0] into article1 through
     * articles[7] into article8, and AdminTest reaches the last one as articles[7].
     */
    public EditText[] articles;
    public EditText imagePath;
    public EditText authorName;
    public EditText ratings;
    public EditText amazonLink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert_articles);

        title = findViewById(R.id.title);
        // The order of the ids must follow article_1 to article_8, because positions in this array
        // are mapped to article1 to article8 by index.
        articles = new EditText[] {
                findViewById(R.id.article_1),
                findViewById(R.id.article_2),
                findViewById(R.id.article_3),
                findViewById(R.id.article_4),
                findViewById(R.id.article_5),
                findViewById(R.id.article_6),
                findViewById(R.id.article_7),
                findViewById(R.id.article_8)};
        imagePath = findViewById(R.id.image_path);
        authorName = findViewById(R.id.author_name);
        ratings = findViewById(R.id.ratings);
        amazonLink = findViewById(R.id.amazon_links);

        findViewById(R.id.post_articles).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postArticle();
            }
        });
    }

    /**
     * Copies the form into an Article and adds it to "Article"; closes the screen once stored.
     */
    public void postArticle() {
        // Every input is copied exactly as typed, with nothing checked first, so an empty input is
        // stored as an empty string rather than left out.
        Article article = new Article();
        article.title = title.getText().toString();
        article.article1 = articles[0].getText().toString();
        article.article2 = articles[1].getText().toString();
        article.article3 = articles[2].getText().toString();
        article.article4 = articles[3].getText().toString();
        article.article5 = articles[4].getText().toString();
        article.article6 = articles[5].getText().toString();
        article.article7 = articles[6].getText().toString();
        article.article8 = articles[7].getText().toString();
        article.imagePath = imagePath.getText().toString();
        article.authorName = authorName.getText().toString();
        article.ratings = ratings.getText().toString();
        article.amazonLink = amazonLink.getText().toString();
        // Wall-clock milliseconds become the timestamp, so a fresh post sorts above older entries
        // in the feed: addArticleShowsFirstInFeed expects it ahead of one stamped 1000.
        article.timestamp = System.currentTimeMillis();

        FirebaseFirestore.b().a("Article").b(article)
                .a(new OnSuccessListener() {
                    @Override
                    public void onSuccess(Object result) {
                        Toast.makeText(InsertArticles.this, "Article Posted", Toast.LENGTH_SHORT).show();
                        // finish() is reached only on success, so a failed post keeps the typed
                        // text for another try.
                        finish();
                    }
                })
                .a(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Failure only toasts and does not finish, so the form stays as it was.
                        Toast.makeText(InsertArticles.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
