/*
 * Declares a Room database named "meme_db" with three DAO accessors. It hands out one shared
 * instance, built on first request from the application context.
 */
package com.beldatro.ourdailylearning.Database;

import android.content.Context;

import app.database.dao.ArticleStore;
import app.database.dao.LikeStore;
import app.database.dao.MemeDao;

import d.t.RoomDatabase;

public abstract class MemeDatabase extends RoomDatabase {
    /**
     * The one shared database; in the code shown it is set only inside the synchronized
     * getInstance.
     */
    public static MemeDatabase instance;

    public abstract ArticleStore memeDao();

    public abstract LikeStore savedMemeDao();

    /**
     * synchronized makes concurrent first calls build exactly one database; later calls return the
     * cached instance.
     */
    public static synchronized MemeDatabase getInstance(Context context) {
        if (instance == null) {
            // Using the application context keeps the singleton from holding the Activity or other
            // context that first asked for it.
            Context applicationContext = context.getApplicationContext();
            if ("meme_db".trim().length() == 0) {
                throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
            }
            RoomDatabase.Builder builder = new RoomDatabase.Builder<>(applicationContext, MemeDatabase.class, "meme_db");
            builder.g = false;
            instance = (MemeDatabase) builder.a();
        }
        return instance;
    }

    public abstract MemeDao userDao();
}
