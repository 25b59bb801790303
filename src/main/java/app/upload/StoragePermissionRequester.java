package app.upload;

import android.Manifest;
import android.content.Intent;
import android.widget.Toast;

import app.articles.ui.SortDialogFragment;

import com.beldatro.ourdailylearning.Activity.UploadActivity;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

/**
 * Sort-dialog callback of UploadActivity: remembers the chosen category as the upload collection,
 * asks Dexter for the storage permission and, once granted, opens the picker. Request code 1002
 * opens the video picker (result 1002); any other code opens the multi-select image picker
 * (result 1001).
 */
public class StoragePermissionRequester implements SortDialogFragment.SortCallback, PermissionListener {
    public final UploadActivity uploadActivity;
    public final int requestCode;

    @Override
    public void onCategorySelected(String category) {
        uploadActivity.userPath = category;
        Dexter.withContext(uploadActivity).withPermission(Manifest.permission.READ_EXTERNAL_STORAGE).withListener(this).check();
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        if (requestCode == 1002) {
            intent.setType("video/*");
            uploadActivity.startActivityForResult(Intent.createChooser(intent, "Select Video"), 1002);
        } else {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            uploadActivity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1001);
        }
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        Toast.makeText(uploadActivity, "We Need Storage Permission to Upload Meme", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
        // Continues the request without showing a rationale first, as StoragePermissionListener does.
        token.continuePermissionRequest();
    }

    public StoragePermissionRequester(UploadActivity uploadActivity, int requestCode) {
        this.uploadActivity = uploadActivity;
        this.requestCode = requestCode;
    }
}
