/*
 * Inserts one ArticleEntity through the adapter's memeDatabase DAO; MemeLikeListener runs it with
 * AsyncTask.execute for type-0 like rows.
 */
package app.feed;

import app.model.ArticleEntity;

public class SaveArticleTask implements Runnable {
    public final ArticleAdapter feed;
    public final ArticleEntity entity;

    @Override
    public void run() {
        feed.memeDatabase.memeDao().insertArticle(entity);
    }

    public SaveArticleTask(ArticleAdapter feed, ArticleEntity entity) {
        this.feed = feed;
        this.entity = entity;
    }
}
