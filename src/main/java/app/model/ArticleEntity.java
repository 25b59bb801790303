package app.model;

/**
 * A local copy of an article: one row of `articles_database`. isLikeOrSave is 0 for a liked
 * copy and 1 for a saved one.
 */
public class ArticleEntity {
    public String documentId;
    public int articleId;
    public long timestamp;
    public String title;
    public String articles1;
    public String articles2;
    public String articles3;
    public String articles4;
    public String articles5;
    public String articles6;
    public String articles7;
    public String articles8;
    public int likesCount;
    public String artImage;
    public int isLikeOrSave;
    public String name;
    public String ratings;
    public String amazonLink;

    public ArticleEntity() {}
}
