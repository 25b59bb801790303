/*
 * Calls b() on its LikeLiveData whenever a(Set) is invoked, whichever tables the set names.
 */
package app.database.dao;

import java.util.Set;

public class LikeObserver extends d.t.d_2.c_2 {

    public final LikeLiveData liveData;

    public LikeObserver(LikeLiveData liveData, String firstTableName, String... restTableNames) {
        super(firstTableName, restTableNames);
        this.liveData = liveData;
    }

    @Override
    public void a(Set<String> tables) {
        liveData.b();
    }
}
