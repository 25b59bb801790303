/*
 * Passes every change callback on to the getArticles LiveData: each call to a(Set) calls b() on
 * the held d.o.b_2, whatever the set contains.
 */
package app.database.dao;

import java.util.Set;

public class ArticleObserver extends d.t.d_2.c_2 {

    public final d.o.b_2 dao;


    public ArticleObserver(d.o.b_2 dao , String firstTableName , String...
        restTableName) {
        super(firstTableName, restTableName);
        this.dao = dao;
    }

    @Override
    public void a(Set<String> tables) {
         dao.b();
    }
}
