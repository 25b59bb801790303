/*
 * Opens youTube_activity for one video on tap, passing only video.videoId under the "videoId"
 * extra and starting it from the adapter's context.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import app.model.UserSummary;
import com.beldatro.ourdailylearning.Activity.youTube_activity;

public class YoutubeClickListener implements View.OnClickListener {
    public final YoutubeVideoAdapter adapter;
    public final UserSummary video;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, youTube_activity.class);
        intent.putExtra("videoId", video.videoId);
        adapter.context.startActivity(intent);
    }

    public YoutubeClickListener(YoutubeVideoAdapter adapter, UserSummary video) {
        this.adapter = adapter;
        this.video = video;
    }
}
