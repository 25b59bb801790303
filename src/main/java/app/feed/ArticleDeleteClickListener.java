package app.feed;

import android.view.View;

import app.model.Article;

public class ArticleDeleteClickListener implements View.OnClickListener {
    public final ArticleAdapter feed;
    public final Article article;

    @Override
    public void onClick(View v) {
        // Deletes the document "Article" / article.id. Only the id from the bound article is used.
        feed.database.a("Article").a(article.id).a();
    }

    public ArticleDeleteClickListener(ArticleAdapter feed, Article article) {
        this.feed = feed;
        this.article = article;
    }
}
