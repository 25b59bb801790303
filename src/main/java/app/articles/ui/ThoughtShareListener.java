package app.articles.ui;

import android.widget.Toast;

import app.feed.MemeAdapter;
import app.model.Photo;
import app.util.network.ConnectivityUtil;
import b.f.b.b.g.a.ag;
import b.f.d.w.a0;
import b.f.d.w.i;

import java.io.File;
import java.io.IOException;

/**
 * Positions divisible by three (0, 3, 6, ...) go to the ad view while one is loaded. Every other
 * tap downloads the meme into a new temp file and shares it.
 */
public class ThoughtShareListener implements MemeAdapter.MemeActionListener {
    public final ThoughtFragment host;

    @Override
    public void onMemeAction(Photo meme, boolean isWhatsApp, int positionInList) {
        // These are set before the branch, so they change even when the tap only shows the ad.
        host.selectedMeme = meme;
        host.isPending = isWhatsApp;

        // Every third position shows the ad instead of sharing when one is loaded; otherwise it
        // shares like any other position.
        if(positionInList % 3 == 0 && ((ag) host.adView).a()) {
            ((ag) host.adView).b();
        } else if(isWhatsApp) {
            ConnectivityUtil.showLoading(host.l(), false);

            i memeRef = host.storageRef.a(meme.url);

            File temp = null;
            try {
                temp = File.createTempFile("images", ".jpg");

                // Asynchronously load the image and Send it to whatsapp
                a0 downloadTask = memeRef.a(temp);
                downloadTask.a_6(new WhatsAppShareListener(host, temp));
                downloadTask.a_5(new WhatsAppShareFailureListener(host));

            } catch (IOException e) {
                ConnectivityUtil.LoadingDialog.dismiss();
                Toast.makeText(host.hostActivity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            ConnectivityUtil.showLoading(host.l(), false);

            i memeRef = host.storageRef.a(meme.url);

            File temp = null;
            try {
                temp = File.createTempFile("images", ".jpg");

                a0 downloadTask = memeRef.a(temp);
                downloadTask.a_6(new ChooserShareListener(host, temp));
                downloadTask.a_5(new ChooserShareFailureListener(host));
            } catch (IOException e) {
                ConnectivityUtil.LoadingDialog.dismiss();
                Toast.makeText(host.hostActivity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public ThoughtShareListener(ThoughtFragment host) {
        this.host = host;
    }
}
