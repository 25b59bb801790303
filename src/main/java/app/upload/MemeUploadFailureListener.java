package app.upload;

import android.widget.Toast;

import b.f.b.b.l.OnFailureListener;

import com.beldatro.ourdailylearning.Activity.UploadActivity;

/**
 * One picked image failed to upload: shows the message and marks the file finished without
 * storing anything, so the loading dialog still closes after the last file.
 */
public class MemeUploadFailureListener implements OnFailureListener {
    public final UploadActivity uploadActivity;
    public final int index;
    public final String name;

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(uploadActivity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        uploadActivity.progressList.add(index);
        UploadActivity.saveUploadedImage(uploadActivity, uploadActivity.progressList, false, name + ".jpg");
    }

    public MemeUploadFailureListener(UploadActivity uploadActivity, int index, String name) {
        this.uploadActivity = uploadActivity;
        this.index = index;
        this.name = name;
    }
}
