/*
 * Shows a list of youtubers, each row with a profile picture, a name and a title; tapping a row
 * opens youtuber_video through YoutuberClickListener.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.UserProfile;
import com.beldatro.ourdailylearning.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class YoutuberAdapter extends RecyclerView.e_2 {
    public final Context context;
    public final List<UserProfile> youtubers;

    @Override
    public void a(RecyclerView.z holder_, int position) {
        YoutuberViewHolder holder = (YoutuberViewHolder) holder_;
        UserProfile youtuber = youtubers.get(position);
        // load image
        String image = "https://firebasestorage.googleapis.com/v0/b/sample-bucket.example/o/MyMeme%2FImages%2F" + youtuber.imageName + "?alt=media";

       b.e.a.c_2.b(context).a(image).a(holder.profileImage);
        holder.name.setText(youtuber.name);
        holder.title.setText(youtuber.title);
        holder.a_4.setOnClickListener(new YoutuberClickListener( this, youtuber));

    }

    @Override
    public RecyclerView.z a(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.youtuber_adapter_layout, parent, false);
        return new YoutuberViewHolder(view);
    }

    public class YoutuberViewHolder extends RecyclerView.z {
        public CircleImageView profileImage;
        public TextView name;
        public TextView title;

        /**
         * View lookups happen once per inflated row; bind only sets the texts, the picture and the
         * click listener.
         */
        public YoutuberViewHolder(View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.profile_pic);
            name = itemView.findViewById(R.id.name);
            title = itemView.findViewById(R.id.title);
        }
    }

    public YoutuberAdapter(Context context, List<UserProfile> youtubers) {
        this.context = context;
        this.youtubers = youtubers;
    }

    @Override
    public int a() {
        // The count follows the list given to the constructor, which is kept by reference.
        return youtubers.size();
    }




}
