package app.feed;

import app.model.ArticleEntity;

/**
 * Inserts the prepared entity. It is queued through AsyncTask.execute, never on the main thread.
 */
public class SaveArticleTask implements Runnable {
    public final ArticleAdapter feed;
    public final ArticleEntity meme;

    @Override
    public void run() {
        feed.memeDatabase.memeDao().insertArticle(meme);
    }

    public SaveArticleTask(ArticleAdapter feed, ArticleEntity meme) {
        this.feed = feed;
        this.meme = meme;
    }
}
