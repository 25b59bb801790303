/*
 * Inserts one ImageMetrics row through the SaveDao behind memeAdapter.database.userDao(), driving
 * the insertion adapter's statement by hand between database.b() and database.c().
 */
package app.feed;

import app.database.dao.MemeDao;
import app.database.dao.SaveDao;
import app.model.ImageMetrics;

public class InsertMemeTransaction implements Runnable {
    public final MemeAdapter memeAdapter;
    public final ImageMetrics memeEntity;

    @Override
    public void run() {
        MemeDao dao = memeAdapter.database.userDao();
        // The cast throws ClassCastException if userDao() returns any other MemeDao
        // implementation.
        SaveDao daoImpl = (SaveDao) dao;
        // insert the entity inside a database transaction
        daoImpl.database.b();
        try {
            d.t.c_2 adapter = daoImpl.insertionAdapter;
            d.v.a.f.e_2 statement = adapter.a();
            try {
                adapter.a(statement, memeEntity);
                statement.d.executeInsert();
            } catch (Throwable e) {
                adapter.a(statement);
                throw e;
            }
            if (statement == adapter.c) {
                adapter.a.set(false);
            }
            daoImpl.database.f();
        } finally {
            daoImpl.database.c();
        }
    }

    public InsertMemeTransaction(MemeAdapter memeAdapter, ImageMetrics memeEntity) {
        this.memeAdapter = memeAdapter;
        this.memeEntity = memeEntity;
    }
}
