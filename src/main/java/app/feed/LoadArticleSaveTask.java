/*
 * Runs the local lookup on whatever thread calls run(), then posts only the button change to the
 * activity's UI thread, since views may be touched only there.
 */
package app.feed;

import app.model.Article;
import app.model.ArticleEntity;
import com.like.LikeButton;

/**
 * Sets a like button from local state: a stored row for article.id with type 1 means saved.
 */
public class LoadArticleSaveTask implements Runnable {
    public final ArticleAdapter feed;
    public final Article article;
    public final LikeButton likeButton;

    @Override
    public void run() {
        final ArticleEntity entity = feed.memeDatabase.memeDao().getArticle(article.id, 1);
        feed.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (entity != null) {
                    // Both branches set the button, so a recycled button never keeps another
                    // article's state.
                    likeButton.setLiked(true);
                } else {
                    likeButton.setLiked(false);
                }
            }
        });
    }

    public LoadArticleSaveTask(ArticleAdapter feed, Article article, LikeButton likeButton) {
        this.feed = feed;
        this.article = article;
        this.likeButton = likeButton;
    }
}
