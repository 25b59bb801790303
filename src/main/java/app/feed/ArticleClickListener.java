/*
 * Opens ShowArticlesActivity for one article once the ripple on its row finishes, so the tap
 * animation plays before the screen changes.
 */
package app.feed;

import android.content.Intent;

import app.model.Article;
import com.andexert.library.RippleView;
import com.beldatro.ourdailylearning.Activity.ShowArticlesActivity;

public class ArticleClickListener implements RippleView.OnRippleCompleteListener {
    public final ArticleAdapter feed;
    public final Article article;

    @Override
    public void onComplete(RippleView rippleView) {
        Intent intent = new Intent(feed.context, ShowArticlesActivity.class);
        // putExtra accepts the Article only because it is Serializable or Parcelable, and the
        // activity is started from the adapter's context.
        intent.putExtra("articles_model", article);
        feed.context.startActivity(intent);
    }

    public ArticleClickListener(ArticleAdapter feed, Article article) {
        this.feed = feed;
        this.article = article;
    }
}
