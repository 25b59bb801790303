/*
 * Supplies pages from two parallel lists. addFragment appends a fragment and its title at the same
 * index, and the page count, title and fragment lookups all read by that index.
 */
package app.feed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends d.l.a.r {
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    public TabPagerAdapter(d.l.a.j fm, int behavior) {
         super(fm,behavior);
     }

    @Override
    public int a() {
        return fragments.size();
    }

    @Override
    public CharSequence a(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment c(int position) {
        return fragments.get(position);
    }

    public void addFragment(Fragment f, String title) {
        Bundle args = new Bundle();
        // The title also goes into each fragment's arguments under "bundle_data".
        args.putString("bundle_data", title);

        // Set arguments for Fragment
        f.e(args);

        fragments.add(f);
        titles.add(title);
    }




}
