/*
 * Lists images read from the local MemeDatabase: the liked-images source when category is "Liked",
 * and the saved-images source otherwise. Each source gets an Observer registered with
 * hostActivity. Every onChanged call clears the memes list, refills it from the delivered rows and
 * toggles the empty view. A share tap shows the loading dialog and starts a storage task for the
 * image under "MyMeme/Images" into a new temp file. Listener classes in this package finish the
 * share or report the failure, and they read hostActivity, so the fragment must already be
 * attached.
 */
package app.articles.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.MemeAdapter;
import app.model.ImageMetrics;
import app.model.MediaStats;
import app.model.Photo;
import app.util.network.ConnectivityUtil;
import b.f.d.w.a0;

import com.beldatro.ourdailylearning.Database.MemeDatabase;
import com.beldatro.ourdailylearning.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists locally stored images, liked ones or saved ones depending on the "bundle_data" argument, and
 * shares a tapped image to WhatsApp or through a share chooser.
 */
public class SavedImagesFragment extends Fragment {
    public MemeDatabase database;
    /**
     * Assigned in onAttach. The observers are registered with it, and the share listeners use it
     * to build the URI and start activities.
     */
    public d.l.a.FragmentActivity hostActivity;
    public MemeAdapter adapter;
    public RelativeLayout rootLayout;
    /**
     * Passed to the MemeAdapter constructor. The observers clear and refill this same list object
     * rather than replacing it.
     */
    public List<Photo> memes;
    /**
     * Each share builds its file reference from this root and photo.url.
     */
    public b.f.d.w.i storageRef;
    /**
     * Read from the "bundle_data" argument, with "" as the default. It chooses the data source and
     * is also passed to the adapter.
     */
    public String category;
    public TextView emptyView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_saved_images,container,false);
        database = MemeDatabase.getInstance(l());
        Bundle bundle = this.h;
        storageRef = b.f.d.w.c_2.c().a("MyMeme/Images");

        if (bundle != null){
            category = bundle.getString("bundle_data","");
        }

        memes = new ArrayList<>();

        emptyView = rootLayout.findViewById(R.id.no_data_found);
        RecyclerView recyclerView = rootLayout.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(l(),LinearLayoutManager.VERTICAL,false));
        adapter = new MemeAdapter(l(),memes,category);
        recyclerView.setAdapter(adapter);
        // Both share paths download the stored file into a fresh temp .jpg first.
        adapter.listener =  new MemeAdapter.MemeActionListener() {


            @Override
            public void onMemeAction(final Photo photo, boolean isWhatsapp, int position) {
                // isWhatsapp only chooses which pair of success and failure listeners is
                // registered; both branches otherwise run the same steps.
                if (isWhatsapp){

                    ConnectivityUtil.showLoading(l(), false);


                    b.f.d.w.i fileRef = storageRef.a(photo.url);
                    // If createTempFile throws IOException, no storage task starts: the loading
                    // dialog is dismissed and the message is toasted.
                    try {
                        final File shareFile = File.createTempFile("images",".jpg");

                        a0 downloadTask = fileRef.a(shareFile);
                        // The success listener receives the same File so that it can share what
                        // the task wrote into it.
                        downloadTask.a_6(new WhatsAppSuccessListener(SavedImagesFragment.this,shareFile));
                        downloadTask.a_5(new WhatsAppFailureListener(SavedImagesFragment.this));
                    } catch (IOException e){
                        ConnectivityUtil.LoadingDialog.dismiss();
                        Toast.makeText(hostActivity,"" + e.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ConnectivityUtil.showLoading(l(), false);


                    b.f.d.w.i fileRef = storageRef.a(photo.url);
                    try {
                        final File shareFile = File.createTempFile("images",".jpg");

                        a0 downloadTask = fileRef.a(shareFile);
                        downloadTask.a_6(new ChooserSuccessListener(SavedImagesFragment.this,shareFile));
                        downloadTask.a_5(new ChooserFailureListener(SavedImagesFragment.this));
                    } catch (IOException e){
                        ConnectivityUtil.LoadingDialog.dismiss();
                        Toast.makeText(hostActivity,"" + e.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };

         // Only the exact string "Liked" takes this branch. The "" default from a missing key goes
         // to the saved-images branch.
         if (category.equals("Liked")){

            database.savedMemeDao().getLikedImages().a(hostActivity, new d.o.Observer() {
                 @Override
                 public void onChanged(Object result) {
                     // The cast is unchecked, so rows that are not MediaStats would throw
                     // ClassCastException only in the loop below.
                     List<MediaStats> images = (List<MediaStats>) result;
                     // Clearing first keeps repeated emissions from stacking up. An emission of 3
                     // rows after one of 5 leaves 3 photos, not 8.
                     memes.clear();
                     adapter.a_4.a();

                     // The empty view shows only while there are no results.
                     if (images.size() == 0){
                         emptyView.setVisibility(View.VISIBLE);
                     } else {
                         emptyView.setVisibility(View.GONE);
                     }

                     for (MediaStats image:images) {
                         // Fields are copied across: documentId to caption, likesCount to
                         // likesCount, timestamp to timestamp, url to url.
                         Photo photo = new Photo();
                         photo.caption = image.documentId;
                         photo.likesCount= image.likesCount;
                         photo.timestamp = image.timestamp;
                         photo.url = image.url;
                         memes.add(photo);
                         adapter.a_4.a();
                     }
                 }
             });
        } else {
             database.userDao().getSavedImages().a(hostActivity, new d.o.Observer() {
                 @Override
                 public void onChanged(Object result) {
                    // This is the same rebuild as the liked branch, but over ImageMetrics rows
                    // from userDao's saved images, using the same field mapping.
                    List<ImageMetrics> images = (List<ImageMetrics>) result;
                    memes.clear();
                    adapter.a_4.a();

                    if (images.size() == 0){
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }

                     for (ImageMetrics image:images) {
                         Photo photo = new Photo();
                         photo.caption = image.documentId;
                         photo.likesCount= image.likesCount;
                         photo.timestamp = image.timestamp;
                         photo.url = image.url;
                         memes.add(photo);
                         adapter.a_4.a();
                     }
                 }
             });
        }

        return rootLayout;
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        // The host must be a d.l.a.FragmentActivity, or this cast throws ClassCastException. hostActivity is
        // null until attach.
        this.hostActivity = (d.l.a.FragmentActivity)context;

    }
}
