/*
 * Handles the like button on an article row. Setting it stores a type-0 local copy through
 * SaveArticleTask, raises the count shown and kept on the article by one, and calls fetchArticle
 * with mode 1. Clearing it runs UnlikeTask, then lowers the count and calls fetchArticle with mode
 * 0.
 */
package app.feed;

import android.os.AsyncTask;

import app.model.Article;
import app.model.ArticleEntity;
import com.like.LikeButton;

public class MemeLikeListener implements b.h.d_2 {
    public final ArticleAdapter feed;
    public final Article meme;
    public final ArticleAdapter.ArticleViewHolder holder;

    @Override
    public void a(LikeButton likeButton) {
        // UnlikeTask starts before the count check, so the local type-0 row is deleted even when
        // the count is already 0.
        AsyncTask.execute(new UnlikeTask(feed, meme));
        int likes = meme.likesCount;
        // A count of 3 shows 2 and sends mode 0; a count of 0 stays as it is and no remote update
        // is made.
        if (likes > 0) {
            likes--;
            holder.likesTextView.setText(String.valueOf(likes));
            meme.likesCount = likes;
            ArticleAdapter.fetchArticle(feed, meme, 0);
        }
    }

    @Override
    public void b(LikeButton likeButton) {
        // The local copy takes every field from the article but gets a fresh timestamp and type 0.
        ArticleEntity entity = new ArticleEntity();
        entity.timestamp = b.d.a.a.a.a();
        entity.articles1 = meme.article1;
        entity.articles2 = meme.article2;
        entity.articles3 = meme.article3;
        entity.articles4 = meme.article4;
        entity.articles5 = meme.article5;
        entity.articles6 = meme.article6;
        entity.articles7 = meme.article7;
        entity.articles8 = meme.article8;
        entity.artImage = meme.imagePath;
        entity.documentId = meme.id;
        // likesCount is copied before the increment below, so the stored row keeps the count from
        // before this like.
        entity.likesCount = meme.likesCount;
        entity.title = meme.title;
        entity.isLikeOrSave = 0;
        entity.name = meme.authorName;
        entity.ratings = meme.ratings;
        entity.amazonLink = meme.amazonLink;
        AsyncTask.execute(new SaveArticleTask(feed, entity));
        int likes = meme.likesCount;
        likes++;
        holder.likesTextView.setText(String.valueOf(likes));
        meme.likesCount = likes;
        ArticleAdapter.fetchArticle(feed, meme, 1);
    }

    public MemeLikeListener(ArticleAdapter feed, Article meme, ArticleAdapter.ArticleViewHolder holder) {
        this.feed = feed;
        this.meme = meme;
        this.holder = holder;
    }
}
