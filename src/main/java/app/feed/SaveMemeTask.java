package app.feed;

import app.model.ArticleEntity;

/**
 * Inserts a prepared entity. It is meant to run off the main thread through AsyncTask.execute.
 */
public class SaveMemeTask implements Runnable {
    public final ArticleAdapter owner;
    public final ArticleEntity meme;

    @Override
    public void run() {
        owner.memeDatabase.memeDao().insertArticle(meme);
    }

    public SaveMemeTask(ArticleAdapter owner, ArticleEntity meme) {
        this.owner = owner;
        this.meme = meme;
    }
}
