package app.upload;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import b.f.d.w.h_2;

import com.beldatro.ourdailylearning.Activity.UploadActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image-loader target for the picked video's first frame: shows it in the activity's thumbnail
 * view and uploads it as "MyMeme/Videos/<name>.jpg", beside the video "<name>.mp4". A failed load
 * only shows the error drawable (the base behaviour).
 */
public class ThumbnailTarget extends b.e.a.s.h.b_2 {
    public final UploadActivity uploadActivity;
    public final String name;
    public final h_2 metadata;

    public ThumbnailTarget(UploadActivity uploadActivity, ImageView imageView, String name, h_2 metadata) {
        super(imageView);
        this.uploadActivity = uploadActivity;
        this.name = name;
        this.metadata = metadata;
    }

    @Override
    public void a(Object resource, b.e.a.s.i.b_2 transition) {
        Bitmap bitmap = (Bitmap) resource;
        b(bitmap);
        // Storage uploads a file, so the frame is written as a JPEG to the cache folder first.
        File file = new File(uploadActivity.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        uploadActivity.storageRef.a("MyMeme/Videos/" + name + ".jpg").a(Uri.fromFile(file), metadata);
    }
}
