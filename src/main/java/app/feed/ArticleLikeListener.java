package app.feed;

import android.os.AsyncTask;

import app.model.Article;
import app.model.ArticleEntity;
import com.like.LikeButton;

/**
 * Save toggle for articles. It stores a type 1 local copy and never touches likesCount.
 */
public class ArticleLikeListener implements b.h.d_2 {
    public final ArticleAdapter feed;
    public final Article article;

    @Override
    public void a(LikeButton likeButton) {
        // Un-toggling only starts SetArticleFlagTask; this listener deletes no row directly.
        AsyncTask.execute(new SetArticleFlagTask(feed, article));
    }

    @Override
    public void b(LikeButton likeButton) {
        ArticleEntity entity = new ArticleEntity();
        entity.entryId = b.d.a.a.a.a();
        entity.point1 = article.point1;
        entity.point2 = article.point2;
        entity.point3 = article.point3;
        entity.point4 = article.point4;
        entity.point5 = article.point5;
        entity.point6 = article.point6;
        entity.point7 = article.point7;
        entity.point8 = article.point8;
        entity.point9 = article.point9;
        entity.id = article.id;
        entity.likesCount = article.likesCount;
        entity.title = article.title;
        // Type 1 is the value LikeStatusTask queries, so this row makes the button show as set.
        entity.type = 1;
        entity.source = article.source;
        entity.tag = article.tag;
        entity.note = article.note;
        AsyncTask.execute(new SaveMemeTask(feed, entity));
    }

    public ArticleLikeListener(ArticleAdapter feed, Article article) {
        this.feed = feed;
        this.article = article;
    }
}
