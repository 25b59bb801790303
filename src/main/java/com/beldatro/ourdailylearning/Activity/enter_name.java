/*
 * Form for a profile record. Tapping upload_art_image asks for READ_EXTERNAL_STORAGE through
 * Dexter, and a picked image arriving in onActivityResult is uploaded as MyMeme/Images/<uuid>.jpg
 * with progress, failure and success listeners. Tapping post_articles reads the author name,
 * add_int and title fields, adds imageName and a timestamp to a UserProfile, and passes it to the
 * "youTuber_name" collection. Either outcome closes the loading dialog and shows a toast.
 * imageName links the two steps: it is read at post time and nothing in this class assigns it, so
 * posting before it is set stores null.
 */
package com.beldatro.ourdailylearning.Activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.model.UserProfile;
import app.upload.ProgressToastListener;
import app.upload.StoragePermissionListener;
import app.upload.UploadFailureListener;
import app.upload.UploadSuccessListener;
import app.util.network.ConnectivityUtil;

import b.f.b.b.g.a.sp1;
import b.f.b.b.l.OnFailureListener;
import b.f.b.b.l.OnSuccessListener;
import b.f.d.p.FirebaseFirestore;
import b.f.d.w.c_2;
import b.f.d.w.h0;
import b.f.d.w.i;

import com.karumi.dexter.Dexter;
import com.beldatro.ourdailylearning.R;

import d.b.k.AppCompatActivity;

import java.io.File;
import java.util.Date;
import java.util.UUID;

public class enter_name extends AppCompatActivity {

    public int requestCode = 1001;
    public FirebaseFirestore databaseRef;
    public i storageRef;
    public b.f.d.w.h0 uploadTask;
    public String imageName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_name);

        databaseRef = FirebaseFirestore.b();
        storageRef = c_2.c().b();

        final EditText authorName = findViewById(R.id.author_name);
        final EditText addInt = findViewById(R.id.add_int);
        final EditText title = findViewById(R.id.title);

        findViewById(R.id.upload_art_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestStoragePermission(1);
            }
        });

        findViewById(R.id.post_articles).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The loading dialog is shown before the write; both callbacks below dismiss it
                // through ConnectivityUtil.LoadingDialog.
                ConnectivityUtil.showLoading(enter_name.this,false);

                UserProfile userProfile = new UserProfile();

                userProfile.imageName = imageName;
                userProfile.name = authorName.getText().toString();

                // Milliseconds since the epoch at the moment of posting.
                long timestamp = new Date().getTime();
                userProfile.title = title.getText().toString();
                // Stored as the raw text of the field, not parsed to a number.
                userProfile.addInt = addInt.getText().toString();
                userProfile.timestamp = timestamp;

                databaseRef.a("youTuber_name").b(userProfile)
                        .a(new OnSuccessListener() {
                            @Override
                            public void onSuccess(Object result) {
                               ConnectivityUtil.LoadingDialog.dismiss();
                                Toast.makeText(enter_name.this, "Enter Successfully", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .a(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                ConnectivityUtil.LoadingDialog.dismiss();
                                Toast.makeText(enter_name.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                });
            }
        });
    }

    /**
     * The parameter shadows the requestCode field. StoragePermissionListener receives the value
     * passed in (1 from the button), not the field's 1001.
     */
    private  void requestStoragePermission(int requestCode) {
        Dexter.withContext(this).withPermission(Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new StoragePermissionListener(this, requestCode)).check();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any OK result carrying a data Uri starts an upload; the request code is not checked.
        if (resultCode == RESULT_OK && data.getData() != null) {
            Uri fileUri = data.getData();

            ConnectivityUtil.showLoading(enter_name.this, false);

            b.f.d.w.h_2 imageMetadata;
            imageMetadata = new b.f.d.w.h_2();
            imageMetadata.f = b.f.d.w.h_2.c_2.b("image/jpg");
            b.f.d.w.h_2 uploadMetadata = new b.f.d.w.h_2(imageMetadata, false, null);

            String fileName = UUID.randomUUID().toString();
            // The returned string is used as a local path and rewrapped with Uri.fromFile for the
            // upload.
            String localFilePath = sp1.a(this, fileUri);
            File imageLocalFile = new File(localFilePath);

            b.f.d.w.i imageRef;
            imageRef = storageRef.a("MyMeme/Images/" + fileName + ".jpg");
            uploadTask = imageRef.a(Uri.fromFile(imageLocalFile), uploadMetadata);
            uploadTask.a(new ProgressToastListener(this));
            uploadTask.a_5(new UploadFailureListener(this));
            // Only the success listener receives fileName; the failure listener gets just the
            // activity.
            uploadTask.a_6(new UploadSuccessListener(this, fileName));

        }
    }
}
