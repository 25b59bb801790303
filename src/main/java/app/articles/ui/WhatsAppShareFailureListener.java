/*
 * Failure callback for the direct-share download. It hides the loading dialog that was opened
 * before the download began and shows the exception message in a long toast.
 */
package app.articles.ui;

import android.widget.Toast;

import app.util.network.ConnectivityUtil;

import b.f.b.b.l.OnFailureListener;

public class WhatsAppShareFailureListener implements OnFailureListener {
   public final ThoughtFragment host;

    public WhatsAppShareFailureListener(ThoughtFragment host) {
        this.host = host;
    }

    @Override
    public void onFailure(Exception exception) {
        ConnectivityUtil.LoadingDialog.dismiss();
        Toast.makeText(host.l(), exception.getMessage(), Toast.LENGTH_LONG).show();
    }
}
