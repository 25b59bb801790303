// Stand-in for the AndroidX fragment (the shrunk build calls it through shrunk members, so the real
// library cannot fill it): a piece of a screen that a d.l.a.j manager attaches to its host activity.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment. Its manager calls onAttach(host), then onCreateView, then the lifecycle hooks
 * x() resume, A() pause, B() stop, C() destroy and D() detach as its host goes through them.
 */
public class Fragment {
    /** The arguments (setArguments = e(Bundle)). */
    protected Bundle h;
    private Context host;
    private View view;

    public Fragment() {
    }

    /** The host context set in onAttach. */
    public Context l() {
        return host;
    }

    /** Sets the arguments. */
    public void e(Bundle args) {
        h = args;
    }

    /** Called first, with the host activity. */
    public void onAttach(Context context) {
        host = context;
    }

    /** Creates the fragment's view; none by default. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Called by the manager: creates and keeps the view. */
    public View performCreateView(LayoutInflater inflater, ViewGroup container) {
        view = onCreateView(inflater, container, null);
        return view;
    }

    /** Resume hook. */
    public void x() {
    }

    /** Pause hook. */
    public void A() {
    }

    /** Stop hook. */
    public void B() {
    }

    /** Destroy hook. */
    public void C() {
    }

    /** Detach hook. */
    public void D() {
    }

    /** Starts an activity from the host. */
    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }

    /** The view made by onCreateView, or null. */
    public View getView() {
        return view;
    }
}
