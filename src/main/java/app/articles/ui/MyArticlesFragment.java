/*
 * Shows articles held in the local MemeDatabase rather than in Firestore, choosing between two
 * stored sets by the "bundle_data" argument. onAttach keeps the host activity, and onCreateView
 * builds the list, asks memeDao().getArticles for 0 when the argument is "Liked" and for 1
 * otherwise, and registers an Observer against hostActivity. Each onChanged call rebuilds the
 * adapter's articles list from the delivered ArticleEntity rows and toggles the empty-state view.
 */
package app.articles.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.ArticleAdapter;
import app.model.Article;
import app.model.ArticleEntity;

import com.beldatro.ourdailylearning.Database.MemeDatabase;
import com.beldatro.ourdailylearning.R;

import d.l.a.FragmentActivity;
import d.o.Observer;

import java.util.ArrayList;
import java.util.List;

public class MyArticlesFragment extends androidx.fragment.app.Fragment {
    public List<Article> articles;
    /**
     * Read from the "bundle_data" argument; getString returns "" when that key is missing.
     */
    public String category;
    public TextView emptyView;
    public ArticleAdapter adapter;
    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateView, so it is present
     * when the observer is registered.
     */
    public FragmentActivity hostActivity;
    public MemeDatabase database;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = this.h;

        if (args != null) {
            category = args.getString("bundle_data", "");
        }
        database =  MemeDatabase.getInstance(l());
        RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_my_article, container, false);
        articles = new ArrayList<>();
        emptyView = rootView.findViewById(R.id.no_data_found);
        RecyclerView articleRecyclerView = rootView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(l(), RecyclerView.VERTICAL, false);
        articleRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter and both observers share this one articles list, so the observers change it
        // in place rather than replacing it.
        adapter = new ArticleAdapter(l(), articles);
        articleRecyclerView.setAdapter(adapter);
        LiveData<List<ArticleEntity>> listLiveData;
       // Only the exact value "Liked" selects getArticles(0); any other category, including "",
       // selects getArticles(1).
       if(category.equals("Liked")){
              listLiveData=database.memeDao().getArticles(0);
              listLiveData.a(hostActivity, new Observer<List<ArticleEntity>>() {
                  @Override
                  public void onChanged(List<ArticleEntity> articleEntities) {
                      // Clearing and notifying first makes each delivery replace the earlier
                      // contents instead of appending to them; an empty delivery ends with an
                      // empty list and emptyView visible.
                      articles.clear();
                      adapter.notifyDataSetChanged();
                      if(articleEntities.size()==0)
                      {

                           emptyView.setVisibility(View.VISIBLE);
                      }else {

                           emptyView.setVisibility(View.GONE);
                          for (ArticleEntity entity : articleEntities
                               ) {

                              // Field-by-field copy from the entity; the names match except that
                              // articlesN becomes articleN, artImage becomes imagePath and name
                              // becomes authorName.
                              Article article=new Article();
                              article.id = entity.documentId;
                              article.timestamp = entity.timestamp;
                              article.title = entity.title;
                              article.article1 = entity.articles1;
                              article.article2 = entity.articles2;
                              article.article3 = entity.articles3;
                              article.article4 = entity.articles4;
                              article.article5 = entity.articles5;
                              article.article6 = entity.articles6;
                              article.article7 = entity.articles7;
                              article.article8 = entity.articles8;
                              article.likesCount = entity.likesCount;
                              article.imagePath = entity.artImage;
                              article.authorName = entity.name;
                              article.ratings = entity.ratings;
                              article.amazonLink = entity.amazonLink;

                              articles.add(article);
                          }
                          // A single notify after the loop redraws all copied entries at once.
                          adapter.notifyDataSetChanged();
                      }
                  }
              });
        }else {
             // Identical to the "Liked" branch apart from the argument 1, so any change to the
             // field mapping has to be made in both observers.
             listLiveData=database.memeDao().getArticles(1);
             listLiveData.a(hostActivity, new Observer<List<ArticleEntity>>() {
                  @Override
                  public void onChanged(List<ArticleEntity> articleEntities) {
                      articles.clear();
                      adapter.notifyDataSetChanged();
                      if(articleEntities.size()==0)
                      {

                           emptyView.setVisibility(View.VISIBLE);
                      }else {

                           emptyView.setVisibility(View.GONE);
                          for (ArticleEntity entity : articleEntities
                          ) {

                              Article article=new Article();
                              article.id = entity.documentId;
                              article.timestamp = entity.timestamp;
                              article.title = entity.title;
                              article.article1 = entity.articles1;
                              article.article2 = entity.articles2;
                              article.article3 = entity.articles3;
                              article.article4 = entity.articles4;
                              article.article5 = entity.articles5;
                              article.article6 = entity.articles6;
                              article.article7 = entity.articles7;
                              article.article8 = entity.articles8;
                              article.likesCount = entity.likesCount;
                              article.imagePath = entity.artImage;
                              article.authorName = entity.name;
                              article.ratings = entity.ratings;
                              article.amazonLink = entity.amazonLink;

                              articles.add(article);
                          }
                          adapter.notifyDataSetChanged();
                      }
                  }
              });
        }

        return  rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not a FragmentActivity.
        hostActivity = (FragmentActivity) context;
    }
}
