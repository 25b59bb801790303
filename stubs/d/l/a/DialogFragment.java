// Stand-in for the AndroidX DialogFragment (shrunk package d.l.a): a fragment shown in an
// android.app.Dialog.
package d.l.a;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

/**
 * A fragment shown in a dialog. a(manager, tag) attaches it, makes the dialog f0, creates the view
 * (which can style f0) and shows the dialog holding it; a(boolean, boolean) dismisses it.
 */
public class DialogFragment extends Fragment {
    /** The dialog, made before onCreateView. */
    protected Dialog f0;
    private j manager;

    /** Shows the dialog; the tag is not kept. */
    public void a(j manager, String tag) {
        this.manager = manager;
        manager.attach(this);
        f0 = new Dialog(l());
        f0.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = manager.createView(this, null);
        if (view != null) {
            f0.setContentView(view);
        }
        f0.setOnDismissListener(dialog -> a(true, true));
        f0.show();
    }

    /** Dismisses the dialog and takes the fragment out of its manager. */
    public void a(boolean allowStateLoss, boolean fromOnDismiss) {
        if (manager == null) {
            return;
        }
        j owner = manager;
        manager = null;
        if (!fromOnDismiss) {
            f0.dismiss();
        }
        owner.remove(this);
    }
}
