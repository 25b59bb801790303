// Stand-in for the AndroidX FragmentPagerAdapter (shrunk name d.l.a.r): a real ViewPager adapter whose
// pages are fragments attached through the host's fragment manager.
package d.l.a;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages are the fragments c(position); a page's fragment is attached and its view created the first
 * time it is shown, and its view is kept when the page leaves the pager.
 */
public abstract class r extends PagerAdapter {
    private final j manager;

    /** The behavior flag is accepted; every attached fragment follows the host's resume/pause. */
    public r(j manager, int behavior) {
        this.manager = manager;
    }

    /** Number of pages. */
    public abstract int a();

    /** Title of a page. */
    public abstract CharSequence a(int position);

    /** The fragment of a page. */
    public abstract Fragment c(int position);

    @Override
    public int getCount() {
        return a();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return a(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = c(position);
        View view;
        if (manager.contains(fragment)) {
            view = fragment.getView();
        } else {
            manager.attach(fragment);
            view = manager.createView(fragment, container);
        }
        if (view != null) {
            container.addView(view);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = ((Fragment) object).getView();
        if (view != null) {
            container.removeView(view);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
