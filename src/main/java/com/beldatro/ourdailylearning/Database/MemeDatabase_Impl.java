/*
 * Implements the three DAO accessors of MemeDatabase. Each accessor builds its DAO on first call,
 * using a double-checked lock on this database, and caches it in a volatile field. Later calls
 * take the unlocked fast path. createOpenHelperDelegate supplies the schema delegate for version
 * 1.
 */
package com.beldatro.ourdailylearning.Database;

import app.database.dao.ArticleDao;
import app.database.dao.ArticleStore;
import app.database.dao.LikeDao;
import app.database.dao.LikeStore;
import app.database.dao.MemeDao;
import app.database.dao.MemeOpenHelperDelegate;
import app.database.dao.SaveDao;

public final class MemeDatabase_Impl extends MemeDatabase {
  /**
   * volatile lets the unlocked null check see a DAO fully built by another thread.
   */
  public volatile ArticleStore memeDao;

  public volatile LikeStore savedMemeDao;

  public volatile MemeDao userDao;

  /**
   * Creates the three tables when the database file is first made (version 1).
   */
  @Override
  protected MemeOpenHelperDelegate createOpenHelperDelegate() {
    return new MemeOpenHelperDelegate(this, 1);
  }

  @Override
  public ArticleStore memeDao() {
    if (memeDao != null) {
      return memeDao;
    } else {
      // The second null check inside the lock stops two threads that both saw null from each
      // building an ArticleDao.
      synchronized(this) {
        if(memeDao == null) {
          memeDao = new ArticleDao(this);
        }
        return memeDao;
      }
    }
  }

  @Override
  public LikeStore savedMemeDao() {
    if (savedMemeDao != null) {
      return savedMemeDao;
    } else {
      // Same double-checked pattern as memeDao, so only one LikeDao is ever stored.
      synchronized(this) {
        if(savedMemeDao == null) {
          savedMemeDao = new LikeDao(this);
        }
        return savedMemeDao;
      }
    }
  }

  @Override
  public MemeDao userDao() {
    if (userDao != null) {
      return userDao;
    } else {
      // Same pattern again, so only one SaveDao backs userDao.
      synchronized(this) {
        if(userDao == null) {
          userDao = new SaveDao(this);
        }
        return userDao;
      }
    }
  }
}
