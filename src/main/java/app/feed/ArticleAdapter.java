package app.feed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Article;
import b.f.d.p.FirebaseFirestore;
import com.andexert.library.RippleView;
import com.beldatro.ourdailylearning.Database.MemeDatabase;
import com.beldatro.ourdailylearning.R;
import com.like.LikeButton;

import java.util.List;

/**
 * Feed adapter for Article items. Each bind shows title and likes and wires open, like, save and
 * delete handlers to the article at that position.
 */
public class ArticleAdapter extends RecyclerView.e_2 {
    public final Context context;
    public final List<Article> articles;
    public final MemeDatabase memeDatabase;
    public final FirebaseFirestore database;
    public final String userId;

    /**
     * The context must be an Activity or the constructor's cast throws. Local reads post their
     * results to it.
     */
    public final Activity activity;

    public ArticleAdapter(Context context, List<Article> articles) {
        this.context = context;
        this.articles = articles;
        memeDatabase = MemeDatabase.getInstance(context);
        database = FirebaseFirestore.b();
        activity = (Activity) context;
        // An empty default uid never matches the two ids below, so the delete button stays hidden.
        userId = context.getSharedPreferences("challenges", Context.MODE_PRIVATE).getString("uid", "");
    }

    @Override
    public RecyclerView.z a(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.article_feed_layout, parent, false);
        return new ArticleViewHolder(view);
    }

    @Override
    public void a(RecyclerView.z holder_, int position) {
        final ArticleViewHolder holder = (ArticleViewHolder) holder_;
        final Article article = articles.get(position);
        holder.titleTextView.setText(article.title);
        holder.likesTextView.setText(String.valueOf(article.likesCount));
        // Holders are recycled, so every listener is rebuilt on each bind for the current article.
        holder.ripple.setOnRippleCompleteListener(new ArticleClickListener(this, article));
        holder.likeButton.setOnLikeListener(new MemeLikeListener(this, article, holder));
        // The saved state comes from the local database, so it is read off the main thread.
        AsyncTask.execute(new LoadArticleSaveTask(this, article, holder.saveButton));
        holder.saveButton.setOnLikeListener(new ArticleSaveListener(this, article));
        // Both branches set visibility so recycled rows don't keep a stale state.
        if (userId.equals("54d5miZj60WmQP7AfRQrFPiZ9k62") || userId.equals("9Ud5Ms5ZHuVtZezNej8CTWnXlLH3")) {
            holder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            holder.deleteButton.setVisibility(View.GONE);
        }
        holder.deleteButton.setOnClickListener(new ArticleDeleteClickListener(this, article));
    }

    @Override
    public int a() {
        // articles is the caller's list held by reference, so changes to it show up here.
        return articles.size();
    }

    public class ArticleViewHolder extends RecyclerView.z {
        public RippleView ripple;
        public TextView titleTextView;
        public TextView likesTextView;
        public LikeButton likeButton;
        public LikeButton saveButton;
        public ImageView deleteButton;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            ripple = itemView.findViewById(R.id.ripple);
            titleTextView = itemView.findViewById(R.id.title);
            likesTextView = itemView.findViewById(R.id.likes_text);
            likeButton = itemView.findViewById(R.id.likes);
            saveButton = itemView.findViewById(R.id.save);
            deleteButton = itemView.findViewById(R.id.delete);
        }
    }

    /**
     * Reads the Article document for article.id and hands it to LikeCountUpdater: mode 1 adds one
     * to the server count, mode 0 takes one away.
     */
    public static void fetchArticle(ArticleAdapter feed, Article article, int mode) {
        feed.database.a("Article")
                .a(article.id).b().a(new LikeCountUpdater(feed, mode, article));
    }
}
