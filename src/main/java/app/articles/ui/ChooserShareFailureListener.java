/*
 * Handles a failed image download on the chooser share path: it closes the shared loading dialog,
 * then shows the exception's message in a long toast, passing host.l() to makeText.
 */
package app.articles.ui;

import android.widget.Toast;

import app.util.network.ConnectivityUtil;

import b.f.b.b.l.OnFailureListener;

/**
 * Same handling as WhatsAppShareFailureListener, but registered on the chooser share path.
 */
public class ChooserShareFailureListener implements OnFailureListener {
    public final ThoughtFragment host;

    public ChooserShareFailureListener(ThoughtFragment host) {
        this.host = host;
    }

    @Override
    public void onFailure(Exception exception) {
        ConnectivityUtil.LoadingDialog.dismiss();
        Toast.makeText(host.l(), exception.getMessage(), Toast.LENGTH_LONG).show();
    }
}
