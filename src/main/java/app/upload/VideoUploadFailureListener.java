/*
 * Success and failure callbacks of one video upload share UploadActivity's progressContainer, so
 * whichever of VideoUploadSuccessListener and this listener runs is the one that takes the
 * upload's progress off screen; the toast text is the exception's localized message.
 */
package app.upload;

import android.view.View;
import android.widget.Toast;

import b.f.b.b.l.OnFailureListener;

import com.beldatro.ourdailylearning.Activity.UploadActivity;

/**
 * The video upload failed: shows the message, hides the progress views and stores nothing.
 */
public class VideoUploadFailureListener implements OnFailureListener {
    public final UploadActivity uploadActivity;
    public final String name;

    @Override
    public void onFailure(Exception e) {
        uploadActivity.progressContainer.setVisibility(View.GONE);
        Toast.makeText(uploadActivity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    public VideoUploadFailureListener(UploadActivity uploadActivity, String name) {
        this.uploadActivity = uploadActivity;
        this.name = name;
    }
}
