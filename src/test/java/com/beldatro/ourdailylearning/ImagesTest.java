/*
 * Drives the image feed and the Liked and Saved tabs of MainActivity under Robolectric, using the
 * in-process Firestore classes, the local MemeDatabase and a temporary folder set as storage.dir.
 * fresh resets the database field and the storage root before each test. seed and storeImage put
 * documents and image files in place before open builds the activity and picks a tab, because the
 * fragment reads them when it loads. idle and await pump the main looper so asynchronous loads and
 * database writes land before assertions. drag and share produce the touches and taps, while row,
 * text and serverLikes read the results back.
 */
package com.beldatro.ourdailylearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.articles.ui.SavedImagesFragment;
import app.articles.ui.ThoughtFragment;
import app.feed.TabPagerAdapter;
import app.model.MediaStats;
import app.model.Photo;
import b.f.b.b.g.a.ag;
import b.f.d.p.FirebaseFirestore;
import b.f.d.p.QueryDocumentSnapshot;

import com.beldatro.ourdailylearning.Activity.MainActivity;
import com.beldatro.ourdailylearning.Database.MemeDatabase;
import com.like.LikeButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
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
public class ImagesTest {
    /**
     * Each test gets a new empty folder, and fresh points storage.dir at it, so image files
     * written by storeImage are not seen by later tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set by open. share and assertSends read started intents and the content resolver from it, so
     * open must be called before them.
     */
    MainActivity activity;

    @Before
    public void fresh() throws Exception {
        // Cleared so that MemeDatabase.instance holds nothing from an earlier test when this one
        // starts.
        MemeDatabase.instance = null;
        // Visits every document now in Quotes and addresses each one by its Photo caption. The
        // tests also use the caption as the document id, as serverLikes and MediaStats.documentId
        // show.
        for (QueryDocumentSnapshot d : FirebaseFirestore.b().a("Quotes").a().b()) {
            FirebaseFirestore.b().a("Quotes").a(d.a(Photo.class).caption).a();
        }
        // storeImage writes below this root, and the share tests read those same files back
        // through the app, so the app's storage lookups resolve here.
        System.setProperty("storage.dir", tmp.getRoot().getPath());
    }

    /**
     * Runs all tasks queued on the main looper. Robolectric runs posted work only when the looper
     * is idled, so views and callbacks update only after a call here.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls done up to 300 times, with a 10 ms sleep and a looper idle each round, about 3 s in
     * all, for work finished on other threads. The final idle and assert run even when the loop
     * hit its limit, so a timeout fails the test.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        idle();
        assertTrue(done.getAsBoolean());
    }

    /** Photo documents from..to in Quotes: timestamp i, likesCount i % 5, image img<i>.png. */
    static void seed(int from, int to) {
        // Example: seed(1, 30) makes timestamp 30 the newest photo with 0 likes and timestamp 29
        // the next with 4, which is what the first two feed rows show.
        for (int i = from; i <= to; i++) {
            Photo p = new Photo();
            p.url = "img" + i + ".png";
            p.likesCount = i % 5;
            p.timestamp = i;
            FirebaseFirestore.b().a("Quotes").b(p);
        }
    }

    /**
     * Writes a real 4×4 PNG under MyMeme/Images in the temporary root. The feed test checks the
     * shown bitmap width of 4 to tell this file apart from the placeholder.
     */
    void storeImage(String url) throws Exception {
        File f = new File(tmp.getRoot(), "MyMeme/Images/" + url);
        // mkdirs is needed on the first call because the temporary root starts empty.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Builds and fully sets up a new MainActivity on each call, then switches the pager to tab and
     * idles so the tab's fragment has loaded. By the title order in MainActivityTest, index 2 is
     * Quotes and 8 and 9 are Liked and Saved.
     */
    Fragment open(int tab) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(tab);
        idle();
        // The fragment is taken from the adapter's fragments list, so the index must follow the
        // adapter's order.
        return ((TabPagerAdapter) pager.getAdapter()).fragments.get(tab);
    }

    /**
     * Rows are the children of the list's first child view, so position indexes that container's
     * children.
     */
    static View row(RecyclerView list, int position) {
        return ((ViewGroup) list.getChildAt(0)).getChildAt(position);
    }

    /**
     * Sends a down, ten evenly spaced moves 10 ms apart and an up at toY. For example, 10 to 2000
     * moves in steps of 199 px. A large negative toY drags upward, which the feed test uses to ask
     * for the next page, where a plain scrollTo asks for nothing.
     */
    static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 10, toY, 0));
        idle();
    }

    static String text(View row) {
        return ((TextView) row.findViewById(R.id.likes_text)).getText().toString();
    }

    /**
     * Reads the stored likesCount of the Quotes document whose id is the photo's caption. The cast
     * to Long matches how the count comes back from getData.
     */
    static long serverLikes(Photo p) {
        return (Long) FirebaseFirestore.b().a("Quotes").a(p.caption).b().b().getData().get("likesCount");
    }

    @Test
    public void feedPagesNewestFirstRefreshesAndGoesOffline() throws Exception {
        // Thirty photos are stored, but the first page holds only the 25 newest, timestamps 30
        // down to 6.
        seed(1, 30);
        storeImage("img30.png");
        ThoughtFragment feed = (ThoughtFragment) open(2);
        assertEquals(25, feed.memes.size());
        assertEquals(30, feed.memes.get(0).timestamp);
        assertEquals(6, feed.memes.get(24).timestamp);
        View first = row(feed.recyclerView, 0);
        // Row 0 is timestamp 30 with 30 % 5 = 0 likes, and row 1 is timestamp 29 with 4.
        assertEquals("0 Likes", text(first));
        assertEquals("4 Likes", text(row(feed.recyclerView, 1)));
        // Only img30.png exists, so row 0 shows the 4 px wide stored bitmap and row 1 keeps the
        // placeholder drawable.
        assertEquals(4, ((BitmapDrawable) ((ImageView) first.findViewById(R.id.image_news)).getDrawable()).getBitmap().getWidth());
        assertEquals(R.drawable.placeholder,
                shadowOf(((ImageView) row(feed.recyclerView, 1).findViewById(R.id.image_news)).getDrawable()).getCreatedFromResId());

        feed.recyclerView.scrollTo(0, 100000); // at the end, but no drag: no request
        assertEquals(25, feed.memes.size());
        feed.recyclerView.scrollTo(0, 0);
        // Dragging far upward from the top reaches the end through a user scroll. This loads the
        // remaining five, timestamps 5 to 1, and sets reachedEnd because nothing older is left.
        drag(feed.recyclerView, 200, -100000);
        assertEquals(30, feed.memes.size());
        assertEquals(1, feed.memes.get(29).timestamp);
        assertTrue(feed.reachedEnd);

        // A newer photo plus a pull-to-refresh reloads from the first page. The list drops back to
        // 25 items starting at 31, and reachedEnd is cleared because more pages exist again.
        seed(31, 31);
        feed.recyclerView.scrollTo(0, 0);
        drag(feed.refreshView, 10, 2000);
        assertEquals(25, feed.memes.size());
        assertEquals(31, feed.memes.get(0).timestamp);
        assertFalse(feed.reachedEnd);
        assertEquals(View.GONE, feed.offlineView.getVisibility());

        // With no active network the same pull clears the list, shows the offline view and stops
        // the refresh spinner.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        drag(feed.refreshView, 10, 2000);
        assertEquals(0, feed.memes.size());
        assertEquals(View.VISIBLE, feed.offlineView.getVisibility());
        assertFalse(feed.refreshView.isRefreshing());
    }

    @Test
    public void likeAndSaveAreStoredCountedAndShownOnNextBind() throws Exception {
        // Newest first, index 0 is zero.png (timestamp 6, likesCount left unset and later shown as
        // 0), index 1 is timestamp 5, and index 2 is timestamp 4 with 4 likes.
        seed(1, 5);
        Photo p = new Photo();
        p.url = "zero.png";
        p.timestamp = 6;
        FirebaseFirestore.b().a("Quotes").b(p);
        ThoughtFragment feed = (ThoughtFragment) open(2);
        MemeDatabase db = MemeDatabase.getInstance(activity);
        Photo zero = feed.memes.get(0), four = feed.memes.get(2);
        View r = row(feed.recyclerView, 2);
        LikeButton like = r.findViewById(R.id.likes), save = r.findViewById(R.id.save);

        // Liking row 2 raises its count from 4 to 5, both in the row text and in the stored
        // document. Saving writes a local save row that carries img4.png. Only the tapped photo
        // gets a like row.
        like.performClick();
        save.performClick();
        await(() -> db.savedMemeDao().getLike(four.caption) != null && db.userDao().getSave(four.caption) != null);
        assertEquals("img4.png", db.userDao().getSave(four.caption).url);
        assertEquals("5 Likes", text(r));
        assertEquals(5, serverLikes(four));
        assertNull(db.savedMemeDao().getLike(zero.caption));

        // The buttons are forced off, then must turn back on after the adapter's a_4.a() call.
        // This shows that the liked and saved state comes from the stored rows.
        like.setLiked(false);
        save.setLiked(false);
        feed.adapter.a_4.a();
        await(() -> like.isLiked() && save.isLiked());

        // Tapping again undoes both: the local rows are deleted and the count goes back to 4
        // locally and in the document.
        like.performClick();
        save.performClick();
        await(() -> db.savedMemeDao().getLike(four.caption) == null && db.userDao().getSave(four.caption) == null);
        assertEquals("4 Likes", text(r));
        assertEquals(4, serverLikes(four));

        // a stored like of an image whose count is already 0: unliking keeps 0
        MediaStats stats = new MediaStats();
        stats.documentId = zero.caption;
        // The like row is inserted directly, so the button shows liked while the stored count is
        // still 0. Unliking must then keep the count at 0 rather than take it to -1.
        db.savedMemeDao().insertLike(stats);
        feed.adapter.a_4.a();
        LikeButton zeroLike = row(feed.recyclerView, 0).findViewById(R.id.likes);
        await(zeroLike::isLiked);
        zeroLike.performClick();
        await(() -> db.savedMemeDao().getLike(zero.caption) == null);
        assertEquals("0 Likes", text(row(feed.recyclerView, 0)));
        assertEquals(0, serverLikes(zero));
    }

    /** Taps the row's share (chooser) or WhatsApp button and lets the download finish. */
    Intent share(RecyclerView list, int position, int button) {
        // getNextStartedActivity returns the next recorded intent, or null when nothing was
        // started. The WhatsApp-missing, missing-file and ad cases rely on that null.
        row(list, position).findViewById(button).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Checks that the send intent carries a content URI whose authority is the package name plus
     * .provider, and that reading it yields exactly as many bytes as the stored img4.png.
     */
    void assertSends(Intent send) throws Exception {
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getPackageName() + ".provider", uri.getAuthority());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertEquals(new File(tmp.getRoot(), "MyMeme/Images/img4.png").length(), in.readAllBytes().length);
        }
    }

    @Test
    public void shareSendsTheStoredImageOrShowsTheAdAtEveryThirdPosition() throws Exception {
        // Newest first, positions 0 to 5 hold img6 down to img1. So position 2 is img4 (stored), 3
        // is img3 and 4 is img2 (not stored).
        seed(1, 6);
        storeImage("img4.png");
        ThoughtFragment feed = (ThoughtFragment) open(2);
        ag ad = (ag) feed.adView;

        // The plain share button wraps the ACTION_SEND intent in a chooser, so the send intent is
        // unpacked from EXTRA_INTENT.
        Intent chooser = share(feed.recyclerView, 2, R.id.shareParent);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertSends(chooser.getParcelableExtra(Intent.EXTRA_INTENT));

        // With activity checking on, Robolectric makes startActivity fail when no installed
        // activity matches. The WhatsApp intent is then refused and a toast is shown. Turning the
        // check off lets the intent through for inspection.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(share(feed.recyclerView, 2, R.id.whatsUpParent));
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        Intent whatsApp = share(feed.recyclerView, 2, R.id.whatsUpParent);
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertTrue((whatsApp.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertSends(whatsApp);

        // img2.png has no file in storage, so sharing it shows the storage error text as a toast,
        // and the latest dialog is no longer showing.
        assertNull(share(feed.recyclerView, 4, R.id.shareParent));
        assertEquals("Object does not exist at location: /MyMeme/Images/img2.png", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // position 3 shows the ad instead of sharing; closing it loads the next one
        ad.unitId = null;
        assertNull(share(feed.recyclerView, 3, R.id.whatsUpParent));
        assertNotNull(ad.unitId);
        assertTrue(ad.a());
        // Two toasts in total, the WhatsApp one and the missing-file one, so the ad path added
        // none.
        assertEquals(2, ShadowToast.shownToastCount());

        // with no ad loaded, position 3 shares like the others
        storeImage("img3.png");
        // With the ad marked as not loaded, position 3 takes the normal share path. img3.png is
        // stored first, and assertSends still compares against img4.png's length, which matches
        // because both files are the same 4×4 PNG.
        ad.loaded = false;
        assertSends(share(feed.recyclerView, 3, R.id.shareParent).getParcelableExtra(Intent.EXTRA_INTENT));
    }

    @Test
    public void adminDeleteOnlyForTheNamedUsers() throws Exception {
        // Two photos, so row 0 is img2, and the one left after deleting is img1.
        seed(1, 2);
        ThoughtFragment feed = (ThoughtFragment) open(2);
        assertEquals(View.GONE, row(feed.recyclerView, 0).findViewById(R.id.delete).getVisibility());

        // Stores one specific uid. The refresh below binds the rows again, so the delete button's
        // visibility is worked out again from the stored uid.
        activity.getSharedPreferences("challenges", Context.MODE_PRIVATE).edit()
                .putString("uid", "9Ud5Ms5ZHuVtZezNej8CTWnXlLH3").commit();
        drag(feed.refreshView, 10, 2000);
        View delete = row(feed.recyclerView, 0).findViewById(R.id.delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        // The delete takes effect in the stored collection without idling, leaving one document.
        delete.performClick();
        assertEquals(1, FirebaseFirestore.b().a("Quotes").a().b().size());
        assertEquals("img1.png", FirebaseFirestore.b().a("Quotes").a().b().c().get(0).a(Photo.class).url);
    }

    @Test
    public void savedImagesListLikedOrSavedAndShare() throws Exception {
        storeImage("img4.png");
        MediaStats liked = new MediaStats();
        liked.documentId = "doc4";
        liked.url = "img4.png";
        liked.likesCount = 4;
        // The like row goes straight into the local database with no Quotes document, and the
        // Liked tab lists it from there with its own count of 4.
        MemeDatabase.getInstance(RuntimeEnvironment.getApplication()).savedMemeDao().insertLike(liked);
        // open(8) builds the activity and shows Liked. Both tab fragments are then taken from the
        // adapter list at indices 8 and 9.
        open(8);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        SavedImagesFragment likedTab = (SavedImagesFragment) ((TabPagerAdapter) pager.getAdapter()).fragments.get(8);
        SavedImagesFragment savedTab = (SavedImagesFragment) ((TabPagerAdapter) pager.getAdapter()).fragments.get(9);
        RecyclerView list = likedTab.getView().findViewById(R.id.recyclerView);
        // Waits until the Liked list has its one row and the Saved tab, which has no rows, shows
        // its empty view.
        await(() -> likedTab.memes.size() == 1 && savedTab.emptyView.getVisibility() == View.VISIBLE);
        assertEquals("4 Likes", text(row(list, 0)));
        assertEquals(View.GONE, likedTab.emptyView.getVisibility());

        Intent chooser = share(list, 0, R.id.shareParent);
        assertSends(chooser.getParcelableExtra(Intent.EXTRA_INTENT));
    }
}
