/*
 * Checks the article table through the ArticleStore from MemeDatabase. A row is inserted, read
 * back by id and flag, and deleted, and each change is also seen by a list callback bound to a
 * FragmentActivity. await polls that callback's latest list until it has the expected size,
 * because the callback arrives later on the main looper.
 */
package com.beldatro.ourdailylearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.database.dao.ArticleStore;
import app.model.ArticleEntity;

import com.beldatro.ourdailylearning.Database.MemeDatabase;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import d.l.a.FragmentActivity;

@RunWith(RobolectricTestRunner.class)
public class MemeDatabaseTest {

    @Before
    public void freshDatabase() {
        MemeDatabase.instance = null;
    }

    /**
     * Waits up to 500 rounds of 10 ms plus a looper idle, about 5 s. A null value means no list
     * has arrived yet.
     */
    static void await(AtomicReference<List<ArticleEntity>> seen, int size) throws InterruptedException {
        for (int i = 0; i < 500 && (seen.get() == null || seen.get().size() != size); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(size, seen.get().size());
    }

    @Test
    public void articleRowIsStoredReadDeletedAndObserved() throws Exception {
        ArticleStore store = MemeDatabase.getInstance(RuntimeEnvironment.getApplication()).memeDao();
        FragmentActivity owner = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicReference<List<ArticleEntity>> liked = new AtomicReference<>();
        // The callback keeps only the latest list it is given. The first wait needs an empty list
        // before anything is inserted.
        store.getArticles(0).a(owner, liked::set);
        await(liked, 0);

        ArticleEntity entity = new ArticleEntity();
        entity.documentId = "doc1";
        entity.title = "First";
        entity.articles3 = "third";
        entity.likesCount = 7;
        entity.isLikeOrSave = 0;
        store.insertArticle(entity);

        ArticleEntity read = store.getArticle("doc1", 0);
        assertEquals("First", read.title);
        assertEquals("third", read.articles3);
        assertEquals(7, read.likesCount);
        // The row was stored with isLikeOrSave 0, so asking for the same id with 1 gives null. The
        // second argument therefore separates rows by that flag.
        assertNull(store.getArticle("doc1", 1));
        await(liked, 1);
        assertEquals("doc1", liked.get().get(0).documentId);

        // Deleting with the same id and flag removes the row for direct reads, and the callback
        // then reports an empty list again.
        store.deleteArticle("doc1", 0);
        assertNull(store.getArticle("doc1", 0));
        await(liked, 0);
    }
}
