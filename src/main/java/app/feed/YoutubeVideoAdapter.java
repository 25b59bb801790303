/*
 * Shows a list of videos, each row with a title, a description and a thumbnail built from the
 * video's id; tapping a row opens youTube_activity through YoutubeClickListener. The list passed
 * in is kept by reference, so the item count follows it.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.GlideRequests;
import app.model.GlideTranscodeRequest;
import app.model.UserSummary;
import com.beldatro.ourdailylearning.R;

import java.util.List;

public class YoutubeVideoAdapter extends RecyclerView.e_2 {
    public final Context context;
    public final List<UserSummary> videos;

    @Override
    public void a(RecyclerView.z holder_, int position) {
        YoutubeVideoViewHolder holder = (YoutubeVideoViewHolder) holder_;
        UserSummary video = videos.get(position);

        holder.videoTitle.setText(video.title);
        holder.videoDescription.setText(video.description);

        String image = "https://img.youtube.com/vi/" + video.videoId + "/0.jpg";
        ((GlideTranscodeRequest) ((GlideRequests) b.e.a.c_2.b(context)).c().a(image)).placeholder(R.drawable.placeholder).override(Integer.MIN_VALUE, Integer.MIN_VALUE).a(holder.thumbnail);
        holder.a_4.setOnClickListener(new YoutubeClickListener( this, video));

    }

    @Override
    public RecyclerView.z a(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.youtuber_video_adapter_layout, parent, false);
        return new YoutubeVideoViewHolder(view);
    }

    /**
     * The title text is bound to the view with id min, and the description to the view with id
     * title.
     */
    public class YoutubeVideoViewHolder extends RecyclerView.z {
        public ImageView thumbnail;
        public TextView videoTitle;
        public TextView videoDescription;

        public YoutubeVideoViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.youtube_image);
            videoTitle = itemView.findViewById(R.id.min);
            videoDescription = itemView.findViewById(R.id.title);
        }
    }

    public YoutubeVideoAdapter(Context context, List<UserSummary> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int a() {
        return videos.size();
    }




}
