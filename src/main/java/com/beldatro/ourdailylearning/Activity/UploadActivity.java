/*
 * Admin upload screen with three buttons: article entry (InsertArticles), the profile form
 * (enter_name) and image upload (a sort dialog carrying a StoragePermissionRequester). All three
 * are gated by a boolean under "password" in the private "password" preferences. Until that flag
 * is true, each tap shows a PasswordDialogFragment; a correct answer both proceeds and sets the
 * flag, so later taps skip the dialog. onActivityResult handles picked images (request 1001) and a
 * picked video (request 1002), sending each file to storage under a fresh UUID name with listener
 * objects that receive this activity. The static helpers then build Photo and EmptyPayload records
 * from the shared activity state (random, selectedUris, progressList, databaseRef).
 */
package com.beldatro.ourdailylearning.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.articles.ui.PasswordDialogFragment;
import app.articles.ui.SortDialogFragment;
import app.model.EmptyPayload;
import app.model.GlideRequests;
import app.model.GlideTranscodeRequest;
import app.model.Photo;
import app.upload.MemeProgressListener;
import app.upload.MemeUploadFailureListener;
import app.upload.MemeUploadSuccessListener;
import app.upload.StoragePermissionRequester;
import app.upload.ThumbnailTarget;
import app.upload.UploadProgressListener;
import app.upload.VideoUploadFailureListener;
import app.upload.VideoUploadSuccessListener;
import app.util.network.ConnectivityUtil;

import b.f.b.b.g.a.sp1;
import b.f.d.p.FirebaseFirestore;
import b.f.d.w.h0;
import b.f.d.w.i;

import com.beldatro.ourdailylearning.R;

import d.b.k.AppCompatActivity;
import d.w.x;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;
import java.util.UUID;

public class UploadActivity extends AppCompatActivity {

    public ProgressBar horizontalProgress;
    public LinearLayout progressContainer;
    public TextView progressCount;

    /**
     * Created empty for each image batch in onActivityResult. saveUploadedImage compares its size
     * with selectedUris to decide when the whole batch is done.
     */
    public ArrayList<Integer> progressList;
    /**
     * Holds the "password" boolean that unlocks all three buttons; the preferences file is also
     * named "password".
     */
    public SharedPreferences preferences;
    public i storageRef;
    public FirebaseFirestore databaseRef;
    public String userPath;
    /**
     * Refers to the most recently started upload. In a multi-image batch each loop pass overwrites
     * it, so only the last image's task remains here.
     */
    public b.f.d.w.h0 uploadTask;
    /**
     * Shared by both save helpers to draw likes counts.
     */
    public Random random;
    public ImageView thumbnailView;
    /**
     * Rebuilt on every 1001 result. saveUploadedImage reads its size, so it must belong to the
     * same batch as progressList.
     */
    public ArrayList<Uri> selectedUris;
    /**
     * Reassigned per result: image/jpg for an image batch, video/mp4 for a video.
     */
    public b.f.d.w.h_2 metadata;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);

        random = new Random();
        thumbnailView = findViewById(R.id.haha);
        storageRef = b.f.d.w.c_2.c().b();
        preferences = getSharedPreferences("password", Context.MODE_PRIVATE);
        databaseRef = FirebaseFirestore.b();

        horizontalProgress = findViewById(R.id.progress_horizontal);
        progressContainer = findViewById(R.id.parent_of_progress);
        progressCount = findViewById(R.id.progress_count);


        findViewById(R.id.add_articles).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read on every tap rather than once in onCreate, so a flag set by an earlier
                // dialog takes effect at once.
                boolean isPasswordSaved = preferences.getBoolean("password", false);
                if (isPasswordSaved) {
                    Intent intent = new Intent(UploadActivity.this, InsertArticles.class);
                    startActivity(intent);
                } else {
                    final PasswordDialogFragment passwordfragment = new PasswordDialogFragment();
                    passwordfragment.a(f(), "enterPassword");
                    passwordfragment.resultListener = new PasswordDialogFragment.PasswordResultListener() {
                        @Override
                        public void onResult(boolean isCorrect) {
                            // A correct password opens the next screen, then writes the flag with
                            // apply(), which saves asynchronously. A wrong password only shows a
                            // toast and leaves the flag false, so the next tap asks again.
                            if (isCorrect) {
                                Intent intent = new Intent(UploadActivity.this, InsertArticles.class);
                                startActivity(intent);
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putBoolean("password", true);
                                editor.apply();
                            } else {
                                Toast.makeText(UploadActivity.this, "Mismatch Password Try again", Toast.LENGTH_SHORT).show();
                            }
                        }
                    };
                }
            }
        });

        // Same password gate as above, but it leads to enter_name.
        findViewById(R.id.uploadVideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isPasswordSaved = preferences.getBoolean("password", false);
                if (isPasswordSaved) {
                    Intent intent = new Intent(UploadActivity.this, enter_name.class);
                    startActivity(intent);
                } else {
                    final PasswordDialogFragment passwordfragment = new PasswordDialogFragment();
                    passwordfragment.a(f(), "enterPassword");
                    passwordfragment.resultListener = new PasswordDialogFragment.PasswordResultListener() {
                        @Override
                        public void onResult(boolean isCorrect) {
                            if (isCorrect) {
                                Intent intent = new Intent(UploadActivity.this, enter_name.class);
                                startActivity(intent);
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putBoolean("password", true);
                                editor.apply();
                            } else {
                                Toast.makeText(UploadActivity.this, "Mismatch Password Try again", Toast.LENGTH_SHORT).show();
                            }
                        }
                    };
                }
            }
        });

        // Same gate; success goes to showSortDialog with 1 instead of starting an activity.
        findViewById(R.id.uploadImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isPasswordSaved = preferences.getBoolean("password", false);
                if (isPasswordSaved) {
                    showSortDialog(1);
                } else {
                    final PasswordDialogFragment passwordfragment = new PasswordDialogFragment();
                    passwordfragment.a(f(), "enterPassword");
                    passwordfragment.resultListener = new PasswordDialogFragment.PasswordResultListener() {
                        @Override
                        public void onResult(boolean isCorrect) {
                            if (isCorrect) {
                                showSortDialog(1);
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putBoolean("password", true);
                                editor.apply();
                            } else {
                                Toast.makeText(UploadActivity.this, "Mismatch Password Try again", Toast.LENGTH_SHORT).show();
                            }
                        }
                    };
                }

            }
        });
    }

    /**
     * The int is passed unchanged to StoragePermissionRequester together with this activity; the
     * only caller in this class passes 1.
     */
    private void showSortDialog(final int i) {
        SortDialogFragment sort = new SortDialogFragment();
        sort.a(f(), "sortDialogFragment");
        sort.sortCallback = new StoragePermissionRequester(this, i);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, and request codes other than 1001 and 1002, are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {

                selectedUris = new ArrayList<>();

                // Multi-select returns ClipData with one item per chosen file; a single pick
                // arrives through getData instead. If neither is present, selectedUris stays empty
                // and the loop below starts no upload.
                if (data.getClipData() != null) {

                    int totalItemsSelected = data.getClipData().getItemCount();

                    for (int i = 0; i < totalItemsSelected; i++) {

                        Uri fileUri = data.getClipData().getItemAt(i).getUri();
                        selectedUris.add(fileUri);
                    }

                } else if (data.getData() != null) {

                    Uri fileUri = data.getData();
                    selectedUris.add(fileUri);
                }
                progressContainer.setVisibility(View.GONE);
                ConnectivityUtil.showLoading(UploadActivity.this, false);

                b.f.d.w.h0 uploadImageTask;
                progressList = new ArrayList<>();

                b.f.d.w.h_2 imageMetadata;
                imageMetadata = new b.f.d.w.h_2();
                imageMetadata.f = b.f.d.w.h_2.c_2.b("image/jpg");
                metadata = new b.f.d.w.h_2(imageMetadata, false, null);

                // Starts one upload per selected file, each under its own UUID name. For example,
                // choosing three images yields three objects MyMeme/Images/<uuid>.jpg, and the
                // index i (0, 1, 2) plus that name go to the failure and success listeners.
                for (int i = 0; i < selectedUris.size(); i++) {
                    String fileName = UUID.randomUUID().toString();
                    String localFilePath = sp1.a(this, selectedUris.get(i));
                    File imageLocalFile = new File(localFilePath);

                    b.f.d.w.i imageRef;
                    imageRef = storageRef.a("MyMeme/Images/" + fileName + ".jpg");
                    uploadImageTask = imageRef.a(Uri.fromFile(imageLocalFile), metadata);
                    uploadTask = uploadImageTask;
                    // Each upload in the batch gets its own listener instances, all bound to this
                    // activity.
                    uploadImageTask.a(new MemeProgressListener(this));
                    uploadImageTask.a_5(new MemeUploadFailureListener(this, i, fileName));
                    uploadImageTask.a_6(new MemeUploadSuccessListener(this, i, fileName));
                }
            } else if (requestCode == 1002) {

                // Video picks read only getData, so a single file is handled.
                Uri fileUri = data.getData();

                String localFilePath = sp1.a(this, fileUri);
                Uri outputFileUri = Uri.fromFile(new File(localFilePath));

                b.f.d.w.h_2 videoMetadata;
                videoMetadata = new b.f.d.w.h_2();
                videoMetadata.f = b.f.d.w.h_2.c_2.b("video/mp4");
                metadata = new b.f.d.w.h_2(videoMetadata, false, null);

                progressCount.setText("");

                // One UUID names both the video (MyMeme/Videos/<uuid>.mp4) and, through
                // ThumbnailTarget, its thumbnail, which gets its own image/jpg metadata.
                String fileName = UUID.randomUUID().toString();

                b.f.d.w.h_2 imageMetadata;
                imageMetadata = new b.f.d.w.h_2();
                imageMetadata.f = b.f.d.w.h_2.c_2.b("image/jpg");
                b.f.d.w.h_2 thumbnailMetadata = new b.f.d.w.h_2(imageMetadata, false, null);

                x.a(this, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                GlideRequests glideRequests = (GlideRequests) b.e.a.c_2.a(this).h.a(this);
                GlideTranscodeRequest<Bitmap> requestBuilder = glideRequests.b();
                requestBuilder.H = outputFileUri;
                requestBuilder.K = true;
                // The local video file is loaded into ThumbnailTarget along with thumbnailView;
                // this load is started before the video upload below.
                requestBuilder.diskCacheStrategy(b.e.a.o.n.k.a_4)
                        .a(new ThumbnailTarget(UploadActivity.this, thumbnailView, fileName, thumbnailMetadata));

                b.f.d.w.i videoRef = storageRef.a("MyMeme/Videos/" + fileName + ".mp4");
                b.f.d.w.h0 uploadControl = videoRef.a(outputFileUri, metadata);
                uploadTask = uploadControl;
                uploadControl.a(new UploadProgressListener(UploadActivity.this));
                uploadControl.a_5(new VideoUploadFailureListener(UploadActivity.this, fileName));
                uploadControl.a_6(new VideoUploadSuccessListener(UploadActivity.this, fileName));
            }
        }
    }

    /**
     * Finishes one image result. The loading dialog closes only when progressList has as many
     * entries as selectedUris: with 3 images it stays up at 2 entries and is dismissed at 3. The
     * check runs whether or not isSaved is true.
     */
    public static void saveUploadedImage(UploadActivity uploadActivity,ArrayList<Integer> progressList, boolean isSaved, String imageName) {

        if (progressList.size() == uploadActivity.selectedUris.size()) {
            ConnectivityUtil.LoadingDialog.dismiss();
        }

        if (isSaved) {
            Photo model = new Photo();
            model.url = imageName;
            // nextInt(300) gives 0..299, and values under 100 get 100 added, so the stored count
            // is 100..299. For example, 42 becomes 142 while 250 stays 250.
            int number = uploadActivity.random.nextInt(300);
            if (number < 100) number += 100;
            model.likesCount = number;
            // Milliseconds since the epoch.
            model.timestamp = new Date().getTime();
            // The record goes to databaseRef keyed by userPath, unlike videos, which use the fixed
            // name "Videos".
            uploadActivity.databaseRef.a(uploadActivity.userPath).b(model);
        }
    }

    /**
     * Video counterpart of saveUploadedImage. It has no loading-dialog check, and when isSaved is
     * false nothing happens.
     */
    public static void saveVideoEntry(UploadActivity uploadActivity, boolean isSaved, String videoName) {
        if (isSaved) {

            EmptyPayload model = new EmptyPayload();

            // Unlike images there is no floor, so the likes count can be anywhere from 0 to 299.
            int number = uploadActivity.random.nextInt(300);
            long timestamp = new Date().getTime();
            model.url = videoName;
            model.likesCount = number;
            model.timestamp = timestamp;
            uploadActivity.databaseRef.a("Videos").b(model);
        }
    }
}
