package app.articles.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.util.network.ConnectivityUtil;

import java.io.File;

public class ChooserSuccessListener implements b.f.b.b.l.OnSuccessListener {
    public final SavedImagesFragment fragment;
    public final File shareFile;

    public ChooserSuccessListener(SavedImagesFragment fragment, File shareFile) {
        this.fragment = fragment;
        this.shareFile = shareFile;
    }

    @Override
    public void onSuccess(Object taskSnapshot) {
        ConnectivityUtil.LoadingDialog.dismiss();
        Uri photoUri;
        // The URI is built under the authority made of the app package name plus ".provider", so a
        // FileProvider with that authority must have a path that covers the temp file's directory.
        photoUri = FileProvider.getUriForFile(fragment.hostActivity, fragment.hostActivity.getApplicationContext().getPackageName() + ".provider", shareFile);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, photoUri);
        // The chooser title is "Share " followed by the temp file name, which is "images", then
        // generated characters, then ".jpg".
        fragment.hostActivity.startActivity(Intent.createChooser(intent, "Share " + shareFile.getName()));
    }
}
