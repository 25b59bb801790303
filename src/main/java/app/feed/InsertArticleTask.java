/*
 * Inserts one ArticleEntity through the adapter's memeDatabase DAO; ArticleSaveListener runs it
 * with AsyncTask.execute for type-1 saved rows.
 */
package app.feed;

import app.model.ArticleEntity;

public class InsertArticleTask implements Runnable {
    public final ArticleAdapter owner;
    public final ArticleEntity entity;

    @Override
    public void run() {
        owner.memeDatabase.memeDao().insertArticle(entity);
    }

    public InsertArticleTask(ArticleAdapter owner, ArticleEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }
}
