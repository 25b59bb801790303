package app.upload;

import android.widget.Toast;

import app.util.network.ConnectivityUtil;
import b.f.d.w.h0;

import com.beldatro.ourdailylearning.Activity.enter_name;

/**
 * Completion callback for an upload. It records the stored name on the activity and closes the
 * loading dialog.
 */
public class UploadSuccessListener implements b.f.b.b.l.OnSuccessListener {
    public final enter_name activity;
    public final String fileName;

    @Override
    public void onSuccess(Object o) {
        h0.b_2 taskSnapshot = (h0.b_2) o;

        Toast.makeText(activity, "complete", Toast.LENGTH_SHORT).show();
        // The name stored is the upload name plus ".jpg", e.g. "abc" becomes "abc.jpg".
        activity.userId = fileName + ".jpg";

        ConnectivityUtil.LoadingDialog.dismiss();
    }

    public UploadSuccessListener(enter_name activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }
}
