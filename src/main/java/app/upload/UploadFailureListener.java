package app.upload;

import android.util.Log;

import com.beldatro.ourdailylearning.Activity.enter_name;

public class UploadFailureListener implements b.f.b.b.l.OnFailureListener {
    public final enter_name activity;

    @Override
    public void onFailure(Exception e) {
        // Only logs the failure's localized message under the "firestore" tag.
        Log.i("firestore", "onFailure: "+e.getLocalizedMessage());
    }

    public UploadFailureListener(enter_name activity) {
        this.activity = activity;
    }
}
