/*
 * Handles a successful download of a meme image into a temp file. It closes the loading dialog,
 * turns the file into a content URI through FileProvider under the app package name plus
 * ".provider", and opens the system chooser to send it as an image.
 */
package app.articles.ui;

import android.content.Intent;
import android.net.Uri;

import app.util.network.ConnectivityUtil;
import b.f.b.b.l.OnSuccessListener;
import androidx.core.content.FileProvider;

import java.io.File;

public class ChooserShareListener implements OnSuccessListener {
    public final ThoughtFragment host;
    public final File file;

    public ChooserShareListener(ThoughtFragment host, File file) {
        this.host = host;
        this.file = file;
    }

    @Override
    public void onSuccess(Object o) {
        b.f.d.w.b_2.a snapshot = (b.f.d.w.b_2.a) o;
        ConnectivityUtil.LoadingDialog.dismiss();

        Uri contentUri = FileProvider.getUriForFile(host.hostActivity,
                host.hostActivity.getApplicationContext().getPackageName() + ".provider", file);

        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("image/*");
        shareIntent.putExtra("android.intent.extra.STREAM", contentUri);

        // The chooser title is "Share " plus the file name. A temp file from ThoughtShareListener
        // looks like "images123.jpg", giving "Share images123.jpg".
        host.hostActivity.startActivity(Intent.createChooser(shareIntent,
                new StringBuilder("Share ").append(file.getName()).toString()));

    }
}
