/*
 * Drives UploadActivity as reached from MainActivity's Upload button, covering its password gate,
 * the article form, the enter_name screen and the image and video uploads. setUp drops the
 * MemeDatabase and Dexter singletons and points storage at a temporary folder, so every test
 * begins without state left by another. Helpers work the gate dialog, the category dialog and
 * Dexter's permission screen. Each test then checks what lands in the Firestore collections and
 * under the folder's MyMeme directory. The main looper is paused under Robolectric, so most steps
 * are followed by idle() to run the callbacks they queued.
 */
package com.beldatro.ourdailylearning;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.*;

import androidx.viewpager.widget.ViewPager;

import app.articles.ui.ArticlesFragment;
import app.articles.ui.ThoughtFragment;
import app.feed.TabPagerAdapter;
import app.model.Article;
import app.model.Photo;

import b.f.d.p.FirebaseFirestore;
import b.f.d.p.QueryDocumentSnapshot;

import com.andexert.library.RippleView;
import com.beldatro.ourdailylearning.Activity.InsertArticles;
import com.beldatro.ourdailylearning.Activity.MainActivity;
import com.beldatro.ourdailylearning.Activity.UploadActivity;
import com.beldatro.ourdailylearning.Activity.enter_name;
import com.beldatro.ourdailylearning.Activity.youtuber_activity;
import com.beldatro.ourdailylearning.Database.MemeDatabase;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.*;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

/** The admin screen: password gate, add article, add YouTuber, image and video uploads. */
@RunWith(RobolectricTestRunner.class)
public class AdminTest {
    /**
     * This one permission is granted through the shadow application in some tests and denied
     * through DexterActivity in deny().
     */
    private static final String STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final FirebaseFirestore db = FirebaseFirestore.b();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The gate accepts this value in passwordGateGuardsEachButtonAndIsRemembered, where "open
     * sesame" opens the target and "guess" does not.
     */
    public static class Secret {
        public String password_string = "open sesame";
    }

    @Before
    public void setUp() throws Exception {
        // The static singleton is nulled so MemeDatabase builds a new instance for this test
        // instead of reusing one from an earlier test in the same JVM.
        MemeDatabase.instance = null;
        for (String c : new String[] {"Password", "Article", "youTuber_name", "Videos", "Business"}) {
            for (QueryDocumentSnapshot d : db.a(c).a().b()) db.a(c).a(d.a(Photo.class).caption).a();
        }
        db.a("Password").b(new Secret());
        // Uploads resolve under the temporary folder, which is why tests can list
        // tmp/MyMeme/Images and tmp/MyMeme/Videos to see what was stored.
        System.setProperty("storage.dir", tmp.getRoot().getPath());
        Field dexter = Dexter.class.getDeclaredField("instance"); // Dexter's static state
        dexter.setAccessible(true);
        // Setting the static field to null discards whatever the previous test left in it.
        dexter.set(null, null);
    }

    /**
     * Runs every task queued on the paused main looper, including Firestore callbacks, toasts and
     * dialog changes posted by the code under test.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** MainActivity's Upload button, then the screen it starts. */
    private static UploadActivity openUpload() {
        // The upload screen is built from the exact intent MainActivity started, so the Upload
        // button's wiring is covered as well.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.upload).performClick();
        return Robolectric.buildActivity(UploadActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Taps a button with the password remembered; the intent it started. */
    private static Intent tap(UploadActivity upload, int button) {
        // commit() writes synchronously, so the remembered flag is in place before the click
        // handler reads it and the gate is skipped.
        upload.preferences.edit().putBoolean("password", true).commit();
        upload.findViewById(button).performClick();
        return shadowOf(upload).getNextStartedActivity();
    }

    private List<Map<String, Object>> docs(String collection) {
        List<Map<String, Object>> all = new ArrayList<>();
        // Each document is returned as its raw field map, so tests can check stored keys such as
        // url, likesCount, imageName and timestamp.
        for (QueryDocumentSnapshot d : db.a(collection).a().b()) all.add(d.getData());
        return all;
    }

    /** A small PNG, or bytes no decoder reads. */
    private Uri pick(String name, boolean image) throws Exception {
        File f = tmp.newFile(name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The PNG is 8 by 6, and imageUploadStoresPhotosInChosenCategory later reads that
            // width of 8 back from the feed's bitmap.
            if (image) Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            else out.write(new byte[4096]);
        }
        return Uri.fromFile(f);
    }

    private static void submit(Dialog gate, String password) {
        ((EditText) gate.findViewById(R.id.slogun_text)).setText(password);
        // In this layout the cancel id is the gate's submit button, as the assertions that follow
        // the click show.
        gate.findViewById(R.id.cancel).performClick();
        idle();
    }

    /** Taps a category of the sort dialog (RippleView completes in draw()). */
    private static void choose(int category) {
        // The sort dialog is expected to be the newest dialog, so this must be called right after
        // the tap that opened it.
        Dialog sort = ShadowDialog.getLatestDialog();
        RippleView view = sort.findViewById(category);
        // A DOWN at (5, 5) and an UP 10 ms later form one tap inside the RippleView.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        Canvas canvas = new Canvas(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888));
        // Up to 300 frames are drawn, each followed by idle(), until the dialog closes; the final
        // assertion fails if the choice never completed.
        for (int i = 0; i < 300 && sort.isShowing(); i++) {
            view.draw(canvas);
            idle();
        }
        assertFalse(sort.isShowing());
    }

    /** Dexter's screen started from the activity, answered with a denial. */
    private static void deny(Activity activity) {
        // Dexter asks through its own DexterActivity, so rebuilding it from the started intent
        // lets the test deliver the system's answer by hand.
        Intent request = shadowOf(activity).getNextStartedActivity();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        dexter.onRequestPermissionsResult(42, new String[] {STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        idle();
    }

    /** The button opened its screen (an activity, or the sort dialog), with no password gate. */
    private static void assertOpened(UploadActivity upload, int button) {
        // The next started intent is read first even for the image button, which starts none, so
        // the queue stays in step for the following call.
        Intent started = shadowOf(upload).getNextStartedActivity();
        Dialog latest = ShadowDialog.getLatestDialog();
        // The latest dialog has no password field, so the gate did not open again.
        assertNull(latest.findViewById(R.id.slogun_text));
        if (button == R.id.uploadImage) {
            // The image button opens the category dialog, recognized by its business entry; it is
            // dismissed so the next click finds a fresh one.
            assertTrue(latest.isShowing() && latest.findViewById(R.id.business) != null);
            latest.dismiss();
        } else {
            // The articles button must reach InsertArticles and the video button enter_name.
            Class<?> screen = button == R.id.add_articles ? InsertArticles.class : enter_name.class;
            assertEquals(screen.getName(), started.getComponent().getClassName());
        }
    }

    /**
     * For each of the three buttons with preferences cleared: a wrong password keeps the gate up
     * and starts nothing, the right one opens the target, and a second click skips the gate
     * because the success was remembered. Empty input and a missing network are checked once, on
     * the articles button.
     */
    @Test
    public void passwordGateGuardsEachButtonAndIsRemembered() {
        UploadActivity upload = openUpload();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo network = cm.getActiveNetworkInfo();
        for (int button : new int[] {R.id.add_articles, R.id.uploadVideo, R.id.uploadImage}) {
            // Clearing preferences forgets the remembered success, so the gate appears again for
            // this button.
            upload.preferences.edit().clear().commit();
            upload.findViewById(button).performClick();
            Dialog gate = ShadowDialog.getLatestDialog();
            if (button == R.id.add_articles) {
                submit(gate, "");
                // An empty submit is reported as an error on the input field rather than as a
                // toast.
                assertEquals("Enter Password Please", ((EditText) gate.findViewById(R.id.slogun_text)).getError());
                // With no active network the correct password gives the offline toast, and the
                // later null check at the mismatch step shows nothing was started; the saved
                // network is then restored.
                shadowOf(cm).setActiveNetworkInfo(null);
                submit(gate, "open sesame");
                assertEquals("No Internet connection", ShadowToast.getTextOfLatestToast());
                shadowOf(cm).setActiveNetworkInfo(network);
            }
            submit(gate, "guess");
            assertEquals("Mismatch Password Try again", ShadowToast.getTextOfLatestToast());
            assertTrue(gate.isShowing());
            assertNull(shadowOf(upload).getNextStartedActivity());
            submit(gate, "open sesame");
            assertFalse(gate.isShowing());
            assertOpened(upload, button);
            // The preference was not cleared, so this click opens the target directly.
            upload.findViewById(button).performClick();
            assertOpened(upload, button);
        }
    }

    @Test
    public void addArticleShowsFirstInFeed() {
        Article old = new Article();
        old.title = "Old one";
        old.timestamp = 1000;
        db.a("Article").b(old);
        // The form is built from the intent that the articles button started after tap() skipped
        // the gate.
        InsertArticles form = Robolectric.buildActivity(InsertArticles.class, tap(openUpload(), R.id.add_articles)).setup().get();
        form.title.setText("New one");
        form.articles[7].setText("p8");
        form.authorName.setText("Ann");
        form.findViewById(R.id.post_articles).performClick();
        idle();
        // isFinishing turns true only through the success callback's finish(), so this shows the
        // write completed.
        assertTrue(form.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ViewPager pager = main.findViewById(R.id.viewPager);
        ArticlesFragment feed = (ArticlesFragment) ((TabPagerAdapter) pager.getAdapter()).fragments.get(0);
        assertEquals(2, feed.articles.size());
        Article shown = feed.articles.get(0);
        assertEquals(Arrays.asList("New one", "p8", "Ann"), Arrays.asList(shown.title, shown.article8, shown.authorName));
        // A one-minute tolerance allows for the time between posting and this check.
        assertTrue(Math.abs(System.currentTimeMillis() - shown.timestamp) < 60_000);
        assertEquals("New one", ((TextView) feed.articlesList.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void addYoutuberUploadsImageAndListsIt() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        enter_name screen = Robolectric.buildActivity(enter_name.class, tap(openUpload(), R.id.uploadVideo)).setup().get();
        ((EditText) screen.findViewById(R.id.author_name)).setText("Tom");
        ((EditText) screen.findViewById(R.id.add_int)).setText("2");
        ((EditText) screen.findViewById(R.id.title)).setText("Health talks");
        // Request code 1 with a file that does not exist: the flow must still close its loading
        // dialog.
        screen.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(tmp.getRoot(), "gone.png"))));
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        screen.findViewById(R.id.upload_art_image).performClick();
        idle();
        // The picker is taken from the recorded startActivityForResult, so receiveResult routes
        // the answer back with the request code the screen used.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(pick("face.png", true)));
        idle();
        String[] images = new File(tmp.getRoot(), "MyMeme/Images").list();
        assertEquals(1, images.length);
        // The stored name is 36 hex digits and hyphens, the length of a standard UUID string,
        // followed by .jpg.
        assertTrue(images[0].matches("[0-9a-f-]{36}\\.jpg"));
        assertTrue(ShadowToast.showedToast("100.0"));
        screen.findViewById(R.id.post_articles).performClick();
        idle();
        Map<String, Object> doc = docs("youTuber_name").get(0);
        assertEquals(images[0], doc.get("imageName"));
        assertEquals("Health talks", doc.get("title"));

        // add_int "2" matches the value typed on the form, and the screen is expected to list
        // exactly that one entry, named Tom.
        Intent category = new Intent(app, youtuber_activity.class).putExtra("add_int", "2").putExtra("title", "Health");
        youtuber_activity list = Robolectric.buildActivity(youtuber_activity.class, category).setup().get();
        idle();
        assertEquals(1, list.youtubers.size());
        assertEquals("Tom", list.youtubers.get(0).name);
    }

    @Test
    public void storageDenialOffersSettingsOrTellsAndPicksNothing() {
        enter_name screen = Robolectric.buildActivity(enter_name.class).setup().get();
        screen.findViewById(R.id.upload_art_image).performClick();
        idle();
        deny(screen);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        UploadActivity upload = openUpload();
        tap(upload, R.id.uploadImage);
        // Choosing a category starts Dexter's check through StoragePermissionRequester, and deny()
        // then answers it.
        choose(R.id.health);
        deny(upload);
        assertEquals("We Need Storage Permission to Upload Meme", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void imageUploadStoresPhotosInChosenCategory() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        UploadActivity upload = openUpload();
        tap(upload, R.id.uploadImage);
        choose(R.id.business);
        ShadowActivity.IntentForResult picker = shadowOf(upload).getNextStartedActivityForResult();
        // 1001 is the request code StoragePermissionRequester uses for the image picker when its
        // own code is not 1002.
        assertEquals(1001, picker.requestCode);
        ClipData clip = new ClipData(new ClipDescription("", new String[] {"image/*"}), new ClipData.Item(pick("a.png", true)));
        clip.addItem(new ClipData.Item(pick("b.png", true)));
        clip.addItem(new ClipData.Item(Uri.fromFile(new File(tmp.getRoot(), "gone.png")))); // fails last
        Intent several = new Intent();
        several.setClipData(clip);
        shadowOf(upload).receiveResult(picker.intent, Activity.RESULT_OK, several);
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog is already showing before idle(), so it appears as soon as the result
        // is handled.
        assertTrue(loading.isShowing());
        idle();
        assertFalse(loading.isShowing());
        assertEquals(2, docs("Business").size());
        // A single pick arrives through getData instead of ClipData and is stored as well.
        upload.onActivityResult(1001, Activity.RESULT_OK, new Intent().setData(pick("c.png", true)));
        idle();
        List<Map<String, Object>> photos = docs("Business");
        assertEquals(3, photos.size());
        for (Map<String, Object> p : photos) {
            assertTrue(new File(tmp.getRoot(), "MyMeme/Images/" + p.get("url")).isFile());
            long likes = (Long) p.get("likesCount");
            assertTrue(likes >= 100 && likes < 300);
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Tab 4 is "Business" in MainActivity's fixed order.
        pager.setCurrentItem(4);
        idle();
        ThoughtFragment feed = (ThoughtFragment) ((TabPagerAdapter) pager.getAdapter()).fragments.get(4);
        assertEquals(3, feed.memes.size());
        // A width of 8 matches the 8 by 6 PNG from pick(), so the row shows the uploaded picture.
        assertEquals(8, ((BitmapDrawable) ((ImageView) feed.recyclerView.getChildAt(0).findViewById(R.id.image_news))
                .getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void videoUploadStoresEntryAndThumbnail() throws Exception {
        UploadActivity upload = openUpload();
        upload.onActivityResult(1002, Activity.RESULT_OK, new Intent().setData(pick("clip.mp4", true)));
        idle();
        String[] stored = new File(tmp.getRoot(), "MyMeme/Videos").list();
        Arrays.sort(stored);
        // Sorted, the pair is <id>.jpg then <id>.mp4, because 'j' sorts before 'm', so stored[1]
        // is the video and stored[0] must be its name with .jpg.
        assertEquals(Arrays.asList(stored[1].replace(".mp4", ".jpg"), stored[1]), Arrays.asList(stored));
        assertTrue(stored[1].matches("[0-9a-f-]{36}\\.mp4"));
        assertTrue(upload.thumbnailView.getDrawable() instanceof BitmapDrawable);
        assertEquals(100, upload.horizontalProgress.getProgress());
        long bytes = new File(tmp.getRoot(), "MyMeme/Videos/" + stored[1]).length();
        assertTrue(upload.progressCount.getText().toString().startsWith("Total Transferred Bytes " + bytes + "\n"));
        Map<String, Object> doc = docs("Videos").get(0);
        assertEquals(stored[1], doc.get("url"));
        assertTrue(doc.containsKey("likesCount") && (Long) doc.get("timestamp") > 0);
    }

    /**
     * Native graphics mode gives real bitmap decoding, so bytes that are no picture yield no
     * frame. Only the .mp4 and one Videos document are stored. A missing file then fails the
     * upload: the counts stay at one and the progress container ends up GONE.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void videoWithoutFrameUploadsNoThumbnailAndFailedVideoStoresNothing() throws Exception {
        UploadActivity upload = openUpload();
        upload.onActivityResult(1002, Activity.RESULT_OK, new Intent().setData(pick("noise.mp4", false)));
        idle();
        assertTrue(new File(tmp.getRoot(), "MyMeme/Videos").list()[0].endsWith(".mp4"));
        assertEquals(1, new File(tmp.getRoot(), "MyMeme/Videos").list().length);
        assertEquals(1, docs("Videos").size());

        Uri gone = Uri.fromFile(new File(tmp.getRoot(), "gone.mp4"));
        upload.onActivityResult(1002, Activity.RESULT_OK, new Intent().setData(gone));
        idle();
        assertEquals(1, new File(tmp.getRoot(), "MyMeme/Videos").list().length);
        assertEquals(1, docs("Videos").size());
        assertEquals(View.GONE, upload.progressContainer.getVisibility());
    }
}
