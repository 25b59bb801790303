/*
 * Binds Photo items into feed rows. The constructor reads the FirebaseFirestore instance, the
 * local MemeDatabase and two shared preference values. Each bind then wires share, WhatsApp, save,
 * delete and like listeners to the row's photo, and starts two background tasks that set the save
 * and like buttons from stored state. It also loads the image from its storage URL and attaches a
 * zoom touch handler. queryLikeState reads the photo's node under folder and passes it, with a
 * mode, to LikesCountUpdateListener.
 */
package app.feed;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Photo;
import com.beldatro.ourdailylearning.Database.MemeDatabase;
import com.beldatro.ourdailylearning.R;
import com.like.LikeButton;

import java.util.List;

public class MemeAdapter extends RecyclerView.e_2 {
    public final Context context;
    public final List<Photo> items;
    public final b.f.d.p.FirebaseFirestore firebase;

    /**
     * Name that queryLikeState passes to firebase.a before photo.caption.
     */
    public final String folder ;
    public final String userId;
    public MemeActionListener listener;
    public final MemeDatabase database;
    public int adsCounter;


    public final d.l.a.FragmentActivity activity;

    public MemeAdapter(Context context, List<Photo> items,  String folder) {
        this.context = context;
        this.items = items;
        this.folder = folder;
        b.f.d.w.c_2 storage = b.f.d.w.c_2.c();
        storage.a("MyMeme/Images");
        firebase = b.f.d.p.FirebaseFirestore.b();
        // The context must be an instance of d.l.a.FragmentActivity or this cast throws. It is also the
        // activity used for the zoom handler.
        activity = (d.l.a.FragmentActivity) context;
        // This is the database that InsertMemeTransaction reaches through userDao().
        database = MemeDatabase.getInstance(context);

        // Both values fall back to defaults when unset: adsCounter to 0, and userId to an empty
        // string, which matches neither id checked on bind.
        adsCounter = context.getSharedPreferences("loadAds", Context.MODE_PRIVATE).getInt("value", 0);
        userId = context.getSharedPreferences("challenges", Context.MODE_PRIVATE).getString("uid", "");

    }

    @Override
    public RecyclerView.z a(ViewGroup parent, int viewType) {
        // Rows inflate with attachToRoot false because RecyclerView adds the view to the parent
        // itself.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.news_feed_layout, parent, false);
        return new MemeViewHolder(view);
    }

    @Override
    public void a(RecyclerView.z holder_, int position) {
        final MemeViewHolder holder = (MemeViewHolder) holder_;
        final Photo photo = items.get(position);
        // Holders are recycled, so every listener is rebuilt on each bind to point at the current
        // position's photo.
        holder.shareParent.setOnClickListener(new ThoughtShareClickListener( this, photo));
        holder.whatsUpParent.setOnClickListener(new ThoughtWhatsAppClickListener( this, photo));
        // The save and like state tasks run on AsyncTask's background executor, so the buttons may
        // change after bind returns.
        AsyncTask.execute(new LoadThoughtSaveTask( this, photo, holder.saveButton));
        holder.saveButton.setOnLikeListener(new ThoughtSaveListener( this, photo));
        // The delete button shows only for these two user ids. For any other id it is GONE, and a
        // GONE view takes no clicks even though its listener is set below.
        if (userId.equals("54d5miZj60WmQP7AfRQrFPiZ9k62") || userId.equals("9Ud5Ms5ZHuVtZezNej8CTWnXlLH3")) {
            holder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            holder.deleteButton.setVisibility(View.GONE);
        }
        holder.deleteButton.setOnClickListener(new ThoughtDeleteClickListener( this, photo));
        AsyncTask.execute(new LoadThoughtLikeTask( this, photo, holder.likeButton));
        // A likesCount of 12 shows as "12 Likes".
        holder.likesText.setText(String.valueOf(photo.likesCount) + " Likes");
        holder.likeButton.setOnLikeListener(new ThoughtLikeListener(this, photo, holder));
        // Folder separators are pre-encoded as %2F so the object path stays one URL segment.
        // photo.url is appended unencoded.
        String imageUrl = "https://firebasestorage.googleapis.com/v0/b/sample-bucket.example/o/MyMeme%2FImages%2F" + photo.url + "?alt=media";
        ((b.e.a.j) ((b.e.a.j) ((b.e.a.j) b.e.a.c_2.b(context).a(imageUrl).a(Integer.MIN_VALUE, Integer.MIN_VALUE))
                .a(R.drawable.placeholder)).a(b.e.a.o.n.k.c)).a(holder.image);



        // touch handler for the feed image

        b.b.a.a zoomBuilder = new b.b.a.a(activity);
        View target = holder.image;
        b.b.a.h_2 defaultListener = b.b.a.g_2.a;
        // holder.image is null only if the inflated layout has no image_news view; then bind fails
        // here with IllegalArgumentException.
        if (target == null) {
            throw new IllegalArgumentException("Target view must not be null");
        }
        target.setOnTouchListener(new b.b.a.f_2(zoomBuilder, target, defaultListener, null, null, null, null, null));



    }




    @Override
    public int a() {
        // Counts the list passed to the constructor, which the adapter keeps by reference, so the
        // caller's later changes to that list change this count.
        return items.size();
    }


    public interface MemeActionListener {
        void onMemeAction(Photo photo, boolean isWhatsApp, int position);
    }

    /**
     * Looks each row view up once when the row is inflated, so bind only reads these fields.
     */
    public class MemeViewHolder extends RecyclerView.z {
        public ImageView image;
        public RelativeLayout likesParent;
        public RelativeLayout saveParent;
        public RelativeLayout whatsUpParent;
        public RelativeLayout shareParent;
        public ImageView deleteButton;
        public LikeButton likeButton;
        public LikeButton saveButton;
        public TextView likesText;

        public MemeViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_news);
            likesParent = itemView.findViewById(R.id.likesParent);
            saveParent = itemView.findViewById(R.id.saveParent);
            whatsUpParent = itemView.findViewById(R.id.whatsUpParent);
            shareParent = itemView.findViewById(R.id.shareParent);
            likeButton = itemView.findViewById(R.id.likes);
            saveButton = itemView.findViewById(R.id.save);
            likesText = itemView.findViewById(R.id.likes_text);
            deleteButton = itemView.findViewById(R.id.delete);

        }
    }

    /**
     * Reads the node under folder keyed by photo.caption, and hands the result and mode to
     * LikesCountUpdateListener.
     */
    public static void queryLikeState(MemeAdapter feedAdapter, Photo photo, int mode) {
        // The mode is handed on unchanged, together with this adapter and the photo.
        feedAdapter.firebase.a(feedAdapter.folder)
                .a(photo.caption).b().a(new LikesCountUpdateListener(feedAdapter, mode, photo));
    }
}
