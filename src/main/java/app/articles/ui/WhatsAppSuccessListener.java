package app.articles.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.util.network.ConnectivityUtil;

import java.io.File;

public class WhatsAppSuccessListener implements b.f.b.b.l.OnSuccessListener {
    public final SavedImagesFragment fragment;
    public final File shareFile;

    public WhatsAppSuccessListener(SavedImagesFragment fragment, File shareFile) {
        this.fragment = fragment;
        this.shareFile = shareFile;
    }

    @Override
    public void onSuccess(Object taskSnapshot) {
        ConnectivityUtil.LoadingDialog.dismiss();

        Uri photoUri;
        photoUri = FileProvider.getUriForFile(fragment.hostActivity, fragment.hostActivity.getApplicationContext().getPackageName() + ".provider", shareFile);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // setPackage aims the send at that one package, so no chooser appears. If no matching
        // activity exists, startActivity throws ActivityNotFoundException and a short toast
        // reports it.
        intent.setPackage("com.whatsapp");
        intent.putExtra(Intent.EXTRA_STREAM, photoUri);
        intent.setType("image/*");
        // The flag grants the receiving app read access to the FileProvider URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            fragment.hostActivity.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(fragment.l(),"Whatsapp have not been installed.",Toast.LENGTH_SHORT).show();
        }
    }
}
