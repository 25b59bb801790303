/*
 * Updates UploadActivity's progress views on each upload snapshot: it shows the container, prints
 * the raw b value and sets the bar to 100 * b / n.
 */
package app.upload;

import android.view.View;

import b.f.d.w.h0;

import com.beldatro.ourdailylearning.Activity.UploadActivity;

public class UploadProgressListener implements b.f.d.w.f_2 {
    public final UploadActivity uploadActivity;

    @Override
    public void a(Object taskSnapshot_) {
        h0.b_2 taskSnapshot = (h0.b_2) taskSnapshot_;
        uploadActivity.progressContainer.setVisibility(View.VISIBLE);
        double progress = (100.0 * taskSnapshot.b) / taskSnapshot.this$0.n;
        uploadActivity.progressCount.setText("Total Transferred Bytes " + taskSnapshot.b + "\n\nNot Cancel This Page While Uploading");
        // The cast truncates, so 33.7 becomes 33.
        uploadActivity.horizontalProgress.setProgress((int) progress);
    }

    public UploadProgressListener(UploadActivity uploadActivity) {
        this.uploadActivity = uploadActivity;
    }
}
