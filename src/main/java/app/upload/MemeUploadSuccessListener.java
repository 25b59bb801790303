package app.upload;

import b.f.b.b.l.OnSuccessListener;

import com.beldatro.ourdailylearning.Activity.UploadActivity;

/**
 * One picked image reached storage as "MyMeme/Images/<name>.jpg": marks it finished and stores its
 * Photo in the chosen category (saveUploadedImage closes the loading dialog after the last file).
 */
public class MemeUploadSuccessListener implements OnSuccessListener {
    public final UploadActivity uploadActivity;
    public final int index;
    public final String name;

    @Override
    public void onSuccess(Object taskSnapshot) {
        uploadActivity.progressList.add(index);
        UploadActivity.saveUploadedImage(uploadActivity, uploadActivity.progressList, true, name + ".jpg");
    }

    public MemeUploadSuccessListener(UploadActivity uploadActivity, int index, String name) {
        this.uploadActivity = uploadActivity;
        this.index = index;
        this.name = name;
    }
}
