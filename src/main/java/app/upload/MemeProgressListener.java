package app.upload;

import b.f.d.w.h0;

import com.beldatro.ourdailylearning.Activity.UploadActivity;

/**
 * Progress of an image upload: the percentage of the latest event goes to the activity's
 * horizontal bar.
 */
public class MemeProgressListener implements b.f.d.w.f_2 {
    public final UploadActivity uploadActivity;

    @Override
    public void a(Object taskSnapshot_) {
        h0.b_2 taskSnapshot = (h0.b_2) taskSnapshot_;
        double progress = (100.0 * taskSnapshot.b) / taskSnapshot.this$0.n;
        uploadActivity.horizontalProgress.setProgress((int) progress);
    }

    public MemeProgressListener(UploadActivity uploadActivity) {
        this.uploadActivity = uploadActivity;
    }
}
