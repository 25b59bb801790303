// Stand-in for the AndroidX fragment manager (shrunk name d.l.a.j): keeps the fragments of one host
// activity and passes the host's lifecycle on to them.
package d.l.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment manager of a FragmentActivity. Fragments are attached (onAttach with the host), get
 * their view (onCreateView with the host's inflater) and then follow the host: x() on resume, A() on
 * pause, B() on stop, C() and D() on destroy.
 */
public class j {
    private final FragmentActivity host;
    private final List<Fragment> fragments = new ArrayList<>();
    private boolean resumed;

    public j(FragmentActivity host) {
        this.host = host;
    }

    /** True if the fragment is attached here. */
    boolean contains(Fragment fragment) {
        return fragments.contains(fragment);
    }

    /** Attaches the fragment to the host. */
    void attach(Fragment fragment) {
        fragments.add(fragment);
        fragment.onAttach(host);
    }

    /** Creates the fragment's view in container (may be null) and resumes it if the host is resumed. */
    View createView(Fragment fragment, ViewGroup container) {
        View view = fragment.performCreateView(LayoutInflater.from(host), container);
        if (resumed) {
            fragment.x();
        }
        return view;
    }

    /** Takes the fragment out: pause (if resumed), stop, destroy, detach. */
    void remove(Fragment fragment) {
        if (!fragments.remove(fragment)) {
            return;
        }
        if (resumed) {
            fragment.A();
        }
        fragment.B();
        fragment.C();
        fragment.D();
    }

    void resume() {
        resumed = true;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.x();
        }
    }

    void pause() {
        resumed = false;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.A();
        }
    }

    void stop() {
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.B();
        }
    }

    void destroy() {
        List<Fragment> all = new ArrayList<>(fragments);
        fragments.clear();
        for (Fragment fragment : all) {
            fragment.C();
            fragment.D();
        }
    }
}
