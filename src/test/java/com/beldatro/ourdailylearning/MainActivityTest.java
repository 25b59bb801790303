/*
 * Starts MainActivity once and checks the pager: ten tab titles in a fixed order, the first tab
 * selected, and a RecyclerView already inflated inside the pager.
 */
package com.beldatro.ourdailylearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.beldatro.ourdailylearning.Activity.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsArticleCategoryAndLikedSavedTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = activity.findViewById(R.id.viewPager);
        PagerAdapter adapter = pager.getAdapter();
        List<String> titles = new ArrayList<>();
        // A title is read for every index, so any added, removed or reordered tab breaks the
        // comparison. The other tests depend on this order, using index 2 for Quotes and 8 and 9
        // for Liked and Saved.
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(String.valueOf(adapter.getPageTitle(i)));
        }
        assertEquals(Arrays.asList("Article", "Thought", "Quotes", "Love Meme", "Business", "Health",
                "Peace", "Relationship", "Liked", "Saved"), titles);
        assertEquals(0, pager.getCurrentItem());
        assertNotNull(pager.findViewById(R.id.recyclerView));
    }
}
