/*
 * Writes a new likesCount on the Article document for article.id, based on the count read from the
 * fetched snapshot rather than on the local article.
 */
package app.feed;

import app.model.Article;
import app.model.Photo;

public class LikeCountUpdater implements b.f.b.b.l.OnCompleteListener<b.f.d.p.DocumentSnapshot> {
    public final ArticleAdapter feed;
    public final int mode;
    public final Article article;

    @Override
    public void onComplete(b.f.b.b.l.Task<b.f.d.p.DocumentSnapshot> task) {
        // A failed task, or one that yields null, exits here.
        if (!task.e() || task.b() == null) return;
        if (task.e()) {
            Photo model = task.b().a(Photo.class);
            if (model != null) {
                // Mode 1 adds one, so a stored 4 becomes 5. Any other mode subtracts one only when
                // the count is above zero, so 4 becomes 3, and 0 is left alone with no write.
                if (mode == 1) {
                    int likes = model.likesCount + 1;
                    feed.database.a("Article")
                            .a(article.id).a("likesCount", likes);
                } else {
                    int likes = model.likesCount;
                    if (likes > 0) {
                        feed.database.a("Article")
                                .a(article.id).a("likesCount", likes - 1);
                    }
                }
            }
        }
    }

    public LikeCountUpdater(ArticleAdapter feed, int mode, Article article) {
        this.feed = feed;
        this.mode = mode;
        this.article = article;
    }
}
