/*
 * Tests the article feed, its row actions, ShowArticlesActivity and YourArticles against the
 * "Article" collection and the MemeDatabase store. fresh() drops the singleton, visits every
 * stored article by id and reopens the store, so likes and saves from earlier tests do not carry
 * over. idle() only drains the main looper, while await() mixes real 10 ms sleeps with idles for
 * conditions that need more time. touch, tap and tapOpens simulate gestures, including RippleView
 * clicks, which complete only as the ripple is drawn.
 */
package com.beldatro.ourdailylearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.articles.ui.ArticlesFragment;
import app.articles.ui.MyArticlesFragment;
import app.database.dao.ArticleStore;
import app.feed.TabPagerAdapter;
import app.model.Article;
import app.model.ArticleEntity;

import b.f.d.p.CollectionReference;
import b.f.d.p.DocumentSnapshot;
import b.f.d.p.FirebaseFirestore;

import com.andexert.library.RippleView;
import com.beldatro.ourdailylearning.Activity.MainActivity;
import com.beldatro.ourdailylearning.Activity.ShowArticlesActivity;
import com.beldatro.ourdailylearning.Activity.YourArticles;
import com.beldatro.ourdailylearning.Database.MemeDatabase;
import com.like.LikeButton;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    CollectionReference articles = FirebaseFirestore.b().a("Article");
    /**
     * Local like and save rows: getArticle(id, 0) is the liked row and getArticle(id, 1) the saved
     * row, as the row tests show.
     */
    ArticleStore store;

    @Before
    public void fresh() {
        MemeDatabase.instance = null;
        for (DocumentSnapshot document : articles.a().b()) {
            articles.a(document.a(Article.class).id).a();
        }
        System.setProperty("storage.dir", tmp.getRoot().getPath());
        // Opened after the singleton was cleared, so it belongs to this test's database.
        store = MemeDatabase.getInstance(RuntimeEnvironment.getApplication()).memeDao();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 seconds, before the assertion fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static Article article(String title, long timestamp, int likes) {
        Article a = new Article();
        a.title = title;
        a.timestamp = timestamp;
        a.likesCount = likes;
        a.article1 = title + " p1";
        return a;
    }

    /**
     * Sends a DOWN at ys[0], one MOVE per further y 10 ms apart, and an UP at the last y 500 ms
     * after the start. For example, touch(list, 10, 400, 380, 300, -20000, -40000) drags the
     * content far upward to reach the list's end.
     */
    static void touch(View view, float x, float... ys) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, ys[i], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, ys[ys.length - 1], 0));
        idle();
    }

    /** Taps a RippleView and draws it until its completion listener has run. */
    static void tap(RippleView ripple, BooleanSupplier done) {
        touch(ripple, 5, 5);
        Canvas canvas = new Canvas(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888));
        // Each draw advances the ripple, for at most 200 frames, until the completion condition
        // holds.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ripple.draw(canvas);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static Intent tapOpens(RippleView ripple, Activity from) {
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the first intent it finds; once set, later
        // checks return true without popping another intent.
        tap(ripple, () -> started[0] != null || (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    static Article full(String title) {
        Article a = article(title, 1, 0);
        a.article8 = "eighth";
        a.imagePath = "pic.png";
        a.authorName = "Ann";
        a.ratings = "4.5";
        a.amazonLink = "https://amazon.example/b";
        return a;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The list's first child is itself a ViewGroup holding the article rows, so row i is
     * rows(list).getChildAt(i).
     */
    static ViewGroup rows(RecyclerView list) {
        return (ViewGroup) list.getChildAt(0);
    }

    static String title(ViewGroup rows, int i) {
        return text(rows.getChildAt(i), R.id.title);
    }

    ArticlesFragment feed(MainActivity activity) {
        return (ArticlesFragment) ((TabPagerAdapter) ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter()).fragments.get(0);
    }

    String add(Article a) {
        // Returns the id held in the stored article, which serverLikes and the store lookups then
        // use.
        return articles.b(a).b().b().b().a(Article.class).id;
    }

    int serverLikes(String id) {
        return articles.a(id).b().b().a(Article.class).likesCount;
    }

    @Test
    public void feedShowsNewestPageThenNextPageAndRefreshes() throws Exception {
        for (int i = 1; i <= 30; i++) articles.b(article("A" + i, 1000 + i, 0));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ArticlesFragment fragment = feed(activity);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        await(() -> rows(list).getChildCount() == 25);
        assertEquals("A30", title(rows(list), 0));
        assertEquals("A6", title(rows(list), 24));
        assertEquals(View.GONE, fragment.loadingView.getVisibility());

        touch(list, 10, 400, 380, 300, -20000, -40000);
        await(() -> rows(list).getChildCount() == 30);
        assertEquals("A1", title(rows(list), 29));
        // A short page marks the end: older documents added now are not asked for.
        articles.b(article("old", 5, 0));
        touch(list, 10, 400, 380, 300, -20000, -40000);
        idle();
        assertEquals(30, rows(list).getChildCount());

        articles.b(article("new", 5000, 0));
        // The first gesture brings the list back to its top; the second pulls down far enough to
        // start a refresh.
        touch(fragment.refreshView, 10, 100, 20000, 40000);
        touch(fragment.refreshView, 10, 10, 30, 600, 1200);
        // After the refresh only one page is shown again: 25 of the 32 documents, with "new"
        // first.
        await(() -> rows(list).getChildCount() == 25 && title(rows(list), 0).equals("new"));
    }

    @Test
    public void offlineFeedShowsOfflineViewAndQueriesNothing() {
        articles.b(article("A", 1, 0));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ArticlesFragment fragment = feed(activity);
        assertEquals(View.VISIBLE, fragment.noInternetView.getVisibility());
        assertEquals(View.GONE, fragment.loadingView.getVisibility());
        assertEquals(0, fragment.articles.size());
    }

    @Test
    public void rowOpensLikesAndSaves() throws Exception {
        String id = add(article("T", 1, 4));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        await(() -> rows(list).getChildCount() == 1);
        View row = rows(list).getChildAt(0);
        assertEquals("T", title(rows(list), 0));
        assertEquals("4", text(row, R.id.likes_text));
        assertEquals(View.GONE, row.findViewById(R.id.delete).getVisibility());

        Intent started = tapOpens(row.findViewById(R.id.ripple), activity);
        assertEquals(ShowArticlesActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("T", ((Article) started.getParcelableExtra("articles_model")).title);

        LikeButton like = row.findViewById(R.id.likes);
        like.performClick();
        // Both must change: the local liked row appears and the server count goes from 4 to 5.
        await(() -> store.getArticle(id, 0) != null && serverLikes(id) == 5);
        assertEquals("5", text(row, R.id.likes_text));
        like.performClick();
        await(() -> store.getArticle(id, 0) == null && serverLikes(id) == 4);
        assertEquals("4", text(row, R.id.likes_text));

        LikeButton save = row.findViewById(R.id.save);
        save.performClick();
        await(() -> store.getArticle(id, 1) != null);
        save.performClick();
        await(() -> store.getArticle(id, 1) == null);
    }

    @Test
    public void savedStateOnBindCountFloorAndAdminDelete() throws Exception {
        String id = add(article("T", 1, 0));
        ArticleEntity saved = new ArticleEntity();
        saved.documentId = id;
        saved.isLikeOrSave = 1;
        store.insertArticle(saved);
        RuntimeEnvironment.getApplication().getSharedPreferences("challenges", Context.MODE_PRIVATE).edit().putString("uid", "54d5miZj60WmQP7AfRQrFPiZ9k62").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        await(() -> rows(list).getChildCount() == 1);
        View row = rows(list).getChildAt(0);
        // Used as a BooleanSupplier, so the wait ends once the save button shows the state read
        // from the local store.
        await(((LikeButton) row.findViewById(R.id.save))::isLiked);

        // Another user's unlike brings the server count back to 0; this unlike must not go below it.
        LikeButton like = row.findViewById(R.id.likes);
        like.performClick();
        await(() -> serverLikes(id) == 1);
        articles.a(id).a("likesCount", 0);
        like.performClick();
        idle();
        assertEquals("0", text(row, R.id.likes_text));
        // The row counted 1 and the server held 0; after the unlike both read 0, not -1.
        assertEquals(0, serverLikes(id));

        View delete = row.findViewById(R.id.delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        idle();
        assertNull(articles.a(id).b().b().a(Article.class));
    }

    ShowArticlesActivity page(Article article) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowArticlesActivity.class);
        intent.putExtra("articles_model", article);
        return Robolectric.buildActivity(ShowArticlesActivity.class, intent).setup().get();
    }

    @Test
    public void articlePageShowsArticleImageAmazonAndNotes() throws Exception {
        File object = new File(tmp.getRoot(), "MyMeme/Images/pic.png");
        object.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(object)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShowArticlesActivity activity = page(full("Title"));
        View root = activity.findViewById(android.R.id.content);
        assertEquals("Title", text(root, R.id.title));
        assertEquals("Title p1", text(root, R.id.article_1));
        assertEquals("eighth", text(root, R.id.article_8));
        assertEquals("Ann", text(root, R.id.author_name));
        assertEquals("4.5", text(root, R.id.ratings));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.parent_of_image).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertNotNull(((ImageView) activity.findViewById(R.id.art_image)).getDrawable());

        View amazon = activity.findViewById(R.id.amazon_links);
        assertEquals(View.VISIBLE, amazon.getVisibility());
        amazon.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://amazon.example/b", view.getDataString());

        activity.findViewById(R.id.c9).performClick();
        idle();
        // The copy ripple finishes only as it is drawn, so the tap waits for the "Text Copied"
        // toast.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.copy), () -> "Text Copied".equals(ShadowToast.getTextOfLatestToast()));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("eighth", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.c1).performClick();
        idle();
        Intent chooser = tapOpens(ShadowDialog.getLatestDialog().findViewById(R.id.share), activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("Title", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void articlePageHidesImageFrameAndAmazonWhenMissing() {
        Article a = article("T", 1, 0);
        a.imagePath = "";
        ShowArticlesActivity empty = page(a);
        assertEquals(View.GONE, empty.findViewById(R.id.parent_of_image).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.amazon_links).getVisibility());
        a.imagePath = "missing.png";
        assertEquals(View.GONE, page(a).findViewById(R.id.parent_of_image).getVisibility());
    }

    @Test
    public void yourArticlesFollowsLikesAndSavesNewestFirst() throws Exception {
        articles.b(full("Old"));
        articles.b(article("New", 2, 0));
        YourArticles mine = Robolectric.buildActivity(YourArticles.class).setup().visible().get();
        TabPagerAdapter tabs = (TabPagerAdapter) ((ViewPager) mine.findViewById(R.id.viewPager)).getAdapter();
        MyArticlesFragment liked = (MyArticlesFragment) tabs.fragments.get(0);
        MyArticlesFragment saved = (MyArticlesFragment) tabs.fragments.get(1);
        await(() -> liked.emptyView.getVisibility() == View.VISIBLE && saved.emptyView.getVisibility() == View.VISIBLE);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView feed = main.findViewById(R.id.recyclerView);
        await(() -> rows(feed).getChildCount() == 2);
        rows(feed).getChildAt(1).findViewById(R.id.likes).performClick();
        // The first like must reach the liked list before the next clicks, so both likes are
        // counted separately.
        await(() -> liked.articles.size() == 1);
        rows(feed).getChildAt(0).findViewById(R.id.likes).performClick();
        rows(feed).getChildAt(1).findViewById(R.id.save).performClick();

        RecyclerView likedList = liked.getView().findViewById(R.id.recyclerView);
        RecyclerView savedList = saved.getView().findViewById(R.id.recyclerView);
        await(() -> rows(likedList).getChildCount() == 2 && rows(savedList).getChildCount() == 1);
        assertEquals(View.GONE, liked.emptyView.getVisibility());
        assertEquals("New", title(rows(likedList), 0));
        assertEquals("Old", title(rows(likedList), 1));
        assertEquals("Old", title(rows(savedList), 0));
        Article opened = tapOpens(rows(likedList).getChildAt(1).findViewById(R.id.ripple), mine)
                .getParcelableExtra("articles_model");
        assertEquals("eighth", opened.article8);
        assertEquals("pic.png", opened.imagePath);
        assertEquals("Ann", opened.authorName);
        assertEquals("4.5", opened.ratings);
        assertEquals("https://amazon.example/b", opened.amazonLink);
    }
}
