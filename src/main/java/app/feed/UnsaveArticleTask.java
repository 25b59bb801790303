package app.feed;

import app.model.Article;

/**
 * Deletes the local type 1 (saved) row for article.id. ArticleSaveListener starts it off the main
 * thread.
 */
public class UnsaveArticleTask implements Runnable {
    public final ArticleAdapter feed;
    public final Article article;

    @Override
    public void run() {
        feed.memeDatabase.memeDao().deleteArticle(article.id, 1);
    }

    public UnsaveArticleTask(ArticleAdapter feed, Article article) {
        this.feed = feed;
        this.article = article;
    }
}
