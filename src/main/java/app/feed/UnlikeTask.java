/*
 * Deletes the local type-0 row for article.id, the like copy that MemeLikeListener stores; saved
 * copies are stored and looked up under type 1 instead.
 */
package app.feed;

import app.database.dao.ArticleStore;
import app.model.Article;

public class UnlikeTask implements Runnable {
    public final ArticleAdapter feed;
    public final Article article;

    @Override
    public void run() {
        ArticleStore dao = feed.memeDatabase.memeDao();
        dao.deleteArticle(article.id, 0);
    }

    public UnlikeTask(ArticleAdapter feed, Article article) {
        this.feed = feed;
        this.article = article;
    }
}
