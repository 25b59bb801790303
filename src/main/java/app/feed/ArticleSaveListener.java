/*
 * Keeps a local saved copy of an article in step with its save button. Setting the button builds a
 * type-1 ArticleEntity and inserts it through InsertArticleTask, and clearing it runs
 * UnsaveArticleTask. Both go through AsyncTask.execute, so the database work runs on a background
 * thread, not the UI thread.
 */
package app.feed;

import android.os.AsyncTask;

import app.model.Article;
import app.model.ArticleEntity;
import com.like.LikeButton;

public class ArticleSaveListener implements b.h.d_2 {
    public final ArticleAdapter feed;
    public final Article article;

    @Override
    public void a(LikeButton likeButton) {
        // Un-toggling only starts UnsaveArticleTask; this listener deletes no row directly.
        AsyncTask.execute(new UnsaveArticleTask(feed, article));
    }

    @Override
    public void b(LikeButton likeButton) {
        // The row copies each article field as it is now, so likesCount holds the count at the
        // moment of saving; the timestamp is the only field not taken from the article.
        ArticleEntity entity = new ArticleEntity();
        entity.timestamp = b.d.a.a.a.a();
        entity.articles1 = article.article1;
        entity.articles2 = article.article2;
        entity.articles3 = article.article3;
        entity.articles4 = article.article4;
        entity.articles5 = article.article5;
        entity.articles6 = article.article6;
        entity.articles7 = article.article7;
        entity.articles8 = article.article8;
        entity.artImage = article.imagePath;
        // documentId holds article.id, the key LoadArticleSaveTask passes to getArticle with type
        // 1.
        entity.documentId = article.id;
        entity.likesCount = article.likesCount;
        entity.title = article.title;
        // Type 1 is the value LoadArticleSaveTask queries, so this row makes the button show as set.
        entity.isLikeOrSave = 1;
        entity.name = article.authorName;
        entity.ratings = article.ratings;
        entity.amazonLink = article.amazonLink;
        AsyncTask.execute(new InsertArticleTask(feed, entity));
    }

    public ArticleSaveListener(ArticleAdapter feed, Article article) {
        this.feed = feed;
        this.article = article;
    }
}
