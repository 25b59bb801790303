/*
 * Calls b() on its SaveLiveData whenever a(Set) is invoked, whichever tables the set names.
 */
package app.database.dao;

import java.util.Set;

public class SaveObserver extends d.t.d_2.c_2 {

    public final SaveLiveData dao;

    public SaveObserver(SaveLiveData dao, String firstTableName, String... restTableNames) {
        super(firstTableName, restTableNames);
        this.dao = dao;
    }

    @Override
    public void a(Set<String> tables) {
        dao.b();
    }
}
