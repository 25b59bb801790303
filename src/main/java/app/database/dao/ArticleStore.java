package app.database.dao;

import androidx.lifecycle.LiveData;

import app.model.ArticleEntity;

import java.util.List;

/**
 * Local copies of articles in `articles_database`; type 0 = liked, type 1 = saved.
 */
public interface ArticleStore {
    void insertArticle(ArticleEntity entity);

    ArticleEntity getArticle(String documentId, int type);

    void deleteArticle(String documentId, int type);

    LiveData<List<ArticleEntity>> getArticles(int type);
}
