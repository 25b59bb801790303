/*
 * Runs when a video upload from UploadActivity succeeds. It hides the shared progress container,
 * shows a short toast, and then hands the file name to UploadActivity.saveVideoEntry, which writes
 * the database entry.
 */
package app.upload;

import android.view.View;
import android.widget.Toast;

import b.f.b.b.l.OnSuccessListener;

import com.beldatro.ourdailylearning.Activity.UploadActivity;

/**
 * The picked video reached storage as "MyMeme/Videos/<name>.mp4": stores its "Videos" entry and
 * hides the progress views.
 */
public class VideoUploadSuccessListener implements OnSuccessListener {
    public final UploadActivity uploadActivity;
    public final String name;

    @Override
    public void onSuccess(Object taskSnapshot) {
        uploadActivity.progressContainer.setVisibility(View.GONE);
        Toast.makeText(uploadActivity, "complete", Toast.LENGTH_SHORT).show();
        // The entry's url is name plus ".mp4", the same string as the stored file name, which
        // videoUploadStoresEntryAndThumbnail checks against the listing of MyMeme/Videos.
        UploadActivity.saveVideoEntry(uploadActivity, true, name + ".mp4");
    }

    public VideoUploadSuccessListener(UploadActivity uploadActivity, String name) {
        this.uploadActivity = uploadActivity;
        this.name = name;
    }
}
