/*
 * Success callback for the direct-share download: it closes the loading dialog, exposes the temp
 * file as a content URI through FileProvider, and fires ACTION_SEND limited to the single package
 * given to setPackage. No chooser is involved, so a missing target app surfaces as an exception
 * from startActivity.
 */
package app.articles.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.util.network.ConnectivityUtil;
import b.f.b.b.l.OnSuccessListener;
import androidx.core.content.FileProvider;

import java.io.File;

public class WhatsAppShareListener implements OnSuccessListener {
   public final ThoughtFragment host;
   public final File file;

    public WhatsAppShareListener(ThoughtFragment host, File file) {
        this.host = host;
        this.file = file;
    }

    @Override
    public void onSuccess(Object o) {
        b.f.d.w.b_2.a snapshot = (b.f.d.w.b_2.a) o;

        // Launching the WhatsApp application explicitly and passing the image data
        // into it
        ConnectivityUtil.LoadingDialog.dismiss();

        Uri contentUri = FileProvider.getUriForFile(host.hostActivity, host.hostActivity.getApplicationContext().getPackageName() + ".provider"
                , file);

        Intent whatsappIntent = new Intent("android.intent.action.SEND");
        whatsappIntent.setPackage("com.whatsapp");
        whatsappIntent.putExtra("android.intent.extra.STREAM", contentUri);
        whatsappIntent.setType("image/*");
        // The receiving app can read the content URI only with this grant; without it, opening the
        // stream fails in the target.
        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            host.hostActivity.startActivity(whatsappIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(host.l(), "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
