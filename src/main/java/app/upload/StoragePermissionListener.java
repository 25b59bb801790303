/*
 * Reacts to the storage permission request for enter_name. On grant, request code 1 opens the
 * system picker for one or more images, and any other code does nothing. On permanent denial it
 * builds a dialog whose "Ok" action opens this app's settings page, and a plain denial does
 * nothing. When a rationale would be due, the request simply continues without one.
 */
package app.upload;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertController;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.beldatro.ourdailylearning.Activity.enter_name;

public class StoragePermissionListener implements PermissionListener {
    public final enter_name activity;
    public final int requestCode;

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {

        if (requestCode == 1) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // The result comes back under activity.requestCode; this listener's own requestCode
            // only chooses the branch above.
            activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), activity.requestCode);
        }
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        if (response.isPermanentlyDenied()) {

            d.b.k.g_2.a builder = new d.b.k.g_2.a(activity);
            AlertController.b_2 params = builder.a;
            params.f = "App Says?";
            params.h = "We Need Storage Permission to Upload Meme";
            DialogInterface.OnClickListener settingsListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // "package:" plus the package name points the details screen at this app.
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    // These flags start settings in its own task, keep it out of the back history
                    // once it is left, and hide it from recents.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    activity.startActivity(intent);
                }
            };
            params.i = "Ok";
            params.j = settingsListener;
            builder.b();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {

        token.continuePermissionRequest();
    }

    public StoragePermissionListener(enter_name activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }
}
