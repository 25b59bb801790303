package app.upload;

import android.util.Log;
import android.widget.Toast;

import app.util.network.ConnectivityUtil;

import com.beldatro.ourdailylearning.Activity.enter_name;

public class UploadFailureListener implements b.f.b.b.l.OnFailureListener {
    public final enter_name activity;

    @Override
    public void onFailure(Exception e) {
        // Logs the failure's localized message under the "firestore" tag, shows it and closes the
        // loading dialog.
        Log.i("firestore", "onFailure: "+e.getLocalizedMessage());
        Toast.makeText(activity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        ConnectivityUtil.LoadingDialog.dismiss();
    }

    public UploadFailureListener(enter_name activity) {
        this.activity = activity;
    }
}
