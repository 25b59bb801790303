/*
 * On success it shows "complete", records fileName plus ".jpg" as the activity's imageName ("abc"
 * becomes "abc.jpg"), and dismisses the loading dialog. UploadFailureListener never sets
 * imageName, so a failed upload leaves it as it was.
 */
package app.upload;

import android.widget.Toast;

import app.util.network.ConnectivityUtil;

import com.beldatro.ourdailylearning.Activity.enter_name;

public class UploadSuccessListener implements b.f.b.b.l.OnSuccessListener {
    public final enter_name activity;
    public final String fileName;

    @Override
    public void onSuccess(Object o) {
        Toast.makeText(activity, "complete", Toast.LENGTH_SHORT).show();
        activity.imageName = fileName + ".jpg";

        ConnectivityUtil.LoadingDialog.dismiss();
    }

    public UploadSuccessListener(enter_name activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }
}
