/*
 * Handles a failed storage task on the share chooser path. It dismisses the loading dialog and
 * shows the exception message in a long toast.
 */
package app.articles.ui;

import android.widget.Toast;

import app.util.network.ConnectivityUtil;

public class ChooserFailureListener implements b.f.b.b.l.OnFailureListener {
    public final SavedImagesFragment fragment;

    public ChooserFailureListener(SavedImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception exception) {
        ConnectivityUtil.LoadingDialog.dismiss();
        Toast.makeText(fragment.l(), exception.getMessage(), Toast.LENGTH_LONG).show();
    }
}
