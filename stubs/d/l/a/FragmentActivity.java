// Stand-in for the AndroidX FragmentActivity (shrunk package d.l.a): an activity that hosts fragments
// through its manager f() and owns a lifecycle whose observers hear onDestroy.
package d.l.a;

import android.app.Activity;

import d.o.Lifecycle;

/**
 * An activity hosting fragments. Resume, pause, stop and destroy are passed on to the attached
 * fragments; on destroy the lifecycle observers are told too.
 */
public class FragmentActivity extends Activity {
    private final j fragments = new j(this);
    private final Lifecycle lifecycle = new Lifecycle();

    /** The fragment manager. */
    public j f() {
        return fragments;
    }

    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.resume();
    }

    @Override
    protected void onPause() {
        fragments.pause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.destroy();
        getLifecycle().destroy();
        super.onDestroy();
    }
}
