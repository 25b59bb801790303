/*
 * Follows the video part of the app from MainActivity through the category screen, the YouTuber
 * list and one YouTuber's videos to the player, and checks refresh, offline handling and the
 * player controls. addYoutuber and addVideo write test data into the youTuber_name and
 * youTube_link collections, with profile images in the temporary folder that clean assigns to
 * storage.dir. follow builds each next activity from the intent the previous one started, so every
 * step needs the click on the previous screen first. rows, text and pull read and drive each
 * screen's list, and setOffline removes the network for the rest of a test.
 */
package com.beldatro.ourdailylearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.player.core.controls.ControlHost;
import app.model.UserProfile;
import app.model.UserSummary;

import b.a.a.a.b.YouTubePlayer;
import b.f.d.p.DocumentSnapshot;
import b.f.d.p.FirebaseFirestore;

import com.beldatro.ourdailylearning.Activity.MainActivity;
import com.beldatro.ourdailylearning.Activity.VideosActivity;
import com.beldatro.ourdailylearning.Activity.youTube_activity;
import com.beldatro.ourdailylearning.Activity.youtuber_activity;
import com.beldatro.ourdailylearning.Activity.youtuber_video;
import com.beldatro.ourdailylearning.Database.MemeDatabase;
import com.yalantis.phoenix.PullToRefreshView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 8: video categories, YouTubers, their videos and the player. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    /**
     * A new empty folder for each test, holding the profile images.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Reads a document's id. */
    public static class Doc {
        @b.f.d.p.d_2
        public String id;
    }

    @Before
    public void clean() {
        // Cleared so that no database object from an earlier test is carried into this one.
        MemeDatabase.instance = null;
        // Each document in both collections is addressed by the id read through Doc.
        for (String collection : new String[] {"youTuber_name", "youTube_link"}) {
            for (DocumentSnapshot doc : FirebaseFirestore.b().a(collection).a().b()) {
                FirebaseFirestore.b().a(collection).a(doc.a(Doc.class).id).a();
            }
        }
        System.setProperty("storage.dir", tmp.getRoot().getPath());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A YouTuber as the admin screen stores it, with its image in storage. */
    void addYoutuber(String name, String addInt, long timestamp) throws Exception {
        // addInt is the category key that the category buttons send (business sends 1, health 2),
        // and the timestamp sets list order, newest first.
        UserProfile youtuber = new UserProfile();
        youtuber.name = name;
        youtuber.title = name + " title";
        youtuber.imageName = name + ".jpg";
        youtuber.addInt = addInt;
        youtuber.timestamp = timestamp;
        FirebaseFirestore.b().a("youTuber_name").b(youtuber);
        // The image is written as a 4×3 PNG under a .jpg name. The list test checks the bitmap
        // width of 4 to tell it apart from a placeholder.
        File file = new File(tmp.getRoot(), "MyMeme/Images/" + name + ".jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * videoId becomes "id-" plus the title, which the player test reads back. category holds the
     * YouTuber's name, so videos are grouped per YouTuber.
     */
    static void addVideo(String category, String title, long timestamp) {
        UserSummary video = new UserSummary();
        video.category = category;
        video.title = title;
        video.description = title + " about";
        video.videoId = "id-" + title;
        video.timestamp = timestamp;
        FirebaseFirestore.b().a("youTube_link").b(video);
    }

    /**
     * Must run after the click that started type. It takes the next recorded intent from from,
     * fails if none or a different screen was started, and builds the target with that intent so
     * its extras arrive.
     */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * As in ImagesTest, the rows are the children of the list's first child. An offline screen
     * still has that container, with zero children.
     */
    static List<View> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        ViewGroup items = (ViewGroup) list.getChildAt(0);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) rows.add(items.getChildAt(i));
        return rows;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Pulls the list down far enough to refresh. */
    static void pull(Activity activity) {
        // Twenty-five moves of 40 px carry the pointer from y 10 to 1000, and the up lands at
        // 1000.
        View view = activity.findViewById(R.id.pullToRefresh);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int y = 40; y <= 1000; y += 40) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 1000, 0));
        idle();
    }

    /**
     * Clears the active network on the application's ConnectivityManager, so every screen built
     * later in the test also sees no connection.
     */
    static void setOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void fromHomeToAYoutuberTheirVideosAndThePlayer() throws Exception {
        // Ann and Bob share category 1 and Cid is in 3. By timestamp, Bob (300) comes before Ann
        // (100), and Cid is left out of Business.
        addYoutuber("Ann", "1", 100);
        addYoutuber("Bob", "1", 300);
        addYoutuber("Cid", "3", 200);
        // Bob's videos are New (20) then Old (10). Ann's video Other must not appear on Bob's
        // screen.
        addVideo("Bob", "Old", 10);
        addVideo("Bob", "New", 20);
        addVideo("Ann", "Other", 30);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.videos).performClick();
        VideosActivity categories = follow(main, VideosActivity.class);
        // Business is the first category button and sends add_int 1, which matches Ann and Bob.
        categories.findViewById(R.id.business).performClick();

        youtuber_activity youtubers = follow(categories, youtuber_activity.class);
        assertEquals("Business", text(youtubers.getWindow().getDecorView(), R.id.toolbar_text));
        List<View> rows = rows(youtubers);
        assertEquals(2, rows.size());
        assertEquals("Bob", text(rows.get(0), R.id.name));
        assertEquals("Bob title", text(rows.get(0), R.id.title));
        assertEquals("Ann", text(rows.get(1), R.id.name));
        ImageView image = rows.get(0).findViewById(R.id.profile_pic);
        assertEquals(4, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        assertEquals(View.GONE, youtubers.findViewById(R.id.parent_of_loading).getVisibility());
        rows.get(0).performClick();

        youtuber_video videos = follow(youtubers, youtuber_video.class);
        assertEquals("Bob", text(videos.getWindow().getDecorView(), R.id.toolbar_text));
        rows = rows(videos);
        assertEquals(2, rows.size());
        // The video title is shown in the view with id min, and the description in the one with id
        // title.
        assertEquals("New", text(rows.get(0), R.id.min));
        assertEquals("New about", text(rows.get(0), R.id.title));
        assertEquals("Old", text(rows.get(1), R.id.min));
        ImageView thumbnail = rows.get(0).findViewById(R.id.youtube_image);
        // No thumbnail file is stored, so the placeholder stays.
        assertEquals(R.drawable.placeholder, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());
        // Row 1 is Old, so the player must receive id-Old rather than the newest video.
        rows.get(1).performClick();

        youTube_activity player = follow(videos, youTube_activity.class);
        assertEquals("id-Old", player.playerView.c.player.videoId);
        assertEquals("Playing id-Old", player.playerView.c.player.screen.getText().toString());
    }

    @Test
    public void eachCategoryOpensYoutubersWithItsIdAndTitle() {
        VideosActivity categories = Robolectric.buildActivity(VideosActivity.class).setup().get();
        // In order, the buttons send add_int 1 to 6, and the title extra matches the button label
        // apart from letter case.
        int[] buttons = {R.id.business, R.id.health, R.id.peace, R.id.relationship, R.id.self_development,
                R.id.biography};
        for (int i = 0; i < buttons.length; i++) {
            Button button = categories.findViewById(buttons[i]);
            button.performClick();
            Intent intent = shadowOf(categories).getNextStartedActivity();
            assertEquals(youtuber_activity.class.getName(), intent.getComponent().getClassName());
            assertEquals(String.valueOf(i + 1), intent.getStringExtra("add_int"));
            assertTrue(button.getText().toString().equalsIgnoreCase(intent.getStringExtra("title")));
        }
    }

    /**
     * Builds both list screens straight from intents, with Health's key 2 and Ann's name, skipping
     * navigation so refresh and offline handling can be checked on each.
     */
    static List<Activity> openBothLists() {
        List<Activity> screens = new ArrayList<>();
        screens.add(Robolectric.buildActivity(youtuber_activity.class, new Intent()
                .putExtra("add_int", "2").putExtra("title", "Health")).setup().get());
        screens.add(Robolectric.buildActivity(youtuber_video.class, new Intent()
                .putExtra("name", "Ann")).setup().get());
        idle();
        return screens;
    }

    static void assertOfflineView(Activity screen) {
        assertEquals(View.VISIBLE, screen.findViewById(R.id.parent_of_internet).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.parent_of_loading).getVisibility());
    }

    @Test
    public void refreshReloadsWithoutDuplicatesAndOfflineRunsNoQuery() throws Exception {
        // Each screen starts with one row. Bob and Two are added after the screens have loaded, so
        // only a refresh can show them.
        addYoutuber("Ann", "2", 100);
        addVideo("Ann", "One", 10);
        List<Activity> screens = openBothLists();
        addYoutuber("Bob", "2", 200);
        addVideo("Ann", "Two", 20);
        for (Activity screen : screens) {
            pull(screen);
            List<View> rows = rows(screen);
            // Two rows rather than three shows that a refresh replaces the list instead of
            // appending to it. The new items come first because they are newer.
            assertEquals(2, rows.size());
            boolean youtubers = screen instanceof youtuber_activity;
            assertEquals(youtubers ? "Bob" : "Two", text(rows.get(0), youtubers ? R.id.name : R.id.min));
            assertFalse(((PullToRefreshView) screen.findViewById(R.id.pullToRefresh)).isRefreshing());
        }

        // After going offline, pulling empties each adapter and swaps the loading view for the
        // offline view. Screens opened afterwards start in that state with no rows.
        setOffline();
        for (Activity screen : screens) {
            pull(screen);
            assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().a());
            assertOfflineView(screen);
        }
        for (Activity screen : openBothLists()) {
            assertEquals(0, rows(screen).size());
            assertOfflineView(screen);
        }
    }

    @Test
    public void playerControlsFadePlayPauseForwardAndLeavingReleases() {
        // The player screen gets only the videoId extra abc and starts playing at once.
        ActivityController<youTube_activity> controller = Robolectric.buildActivity(youTube_activity.class,
                new Intent().putExtra("videoId", "abc")).setup();
        youTube_activity activity = controller.get();
        YouTubePlayer player = activity.playerView.c.player;
        ControlHost controls = activity.playerView.c.controls;
        assertTrue(player.playing);

        // Play/pause toggles the playing flag and the status text. While playing, the button reads
        // Pause.
        controls.playPauseButton.performClick();
        assertFalse(player.playing);
        assertEquals("Paused abc", player.screen.getText().toString());
        controls.playPauseButton.performClick();
        assertTrue(player.playing);
        assertEquals("Pause", controls.playPauseButton.getText().toString());

        // Tapping the player view fades the control panel within a second to alpha 0 and
        // INVISIBLE. A second tap fades it back to fully visible.
        controls.view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, controls.panel.getAlpha(), 0f);
        assertEquals(View.INVISIBLE, controls.panel.getVisibility());
        controls.view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, controls.panel.getAlpha(), 0f);
        assertEquals(View.VISIBLE, controls.panel.getVisibility());

        // The primary button opens the video outside the app with a VIEW intent whose link
        // contains v=abc. The secondary button switches to full screen.
        controls.primaryButton.performClick();
        Intent watch = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, watch.getAction());
        assertTrue(watch.getDataString().contains("v=abc"));
        controls.secondaryButton.performClick();
        assertTrue(activity.playerView.c.fullScreen);

        // Running pause, stop and destroy in that order must release the player, stop playback and
        // clear its status text.
        controller.pause().stop().destroy();
        assertTrue(player.released);
        assertFalse(player.playing);
        assertEquals("", player.screen.getText().toString());
    }
}
