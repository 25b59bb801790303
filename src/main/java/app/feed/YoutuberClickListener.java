/*
 * Opens youtuber_video when a youtuber row is tapped, passing only youtuber.name under the "name"
 * extra, so the name is the one value that screen receives from here.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import app.model.UserProfile;
import com.beldatro.ourdailylearning.Activity.youtuber_video;

public class YoutuberClickListener implements View.OnClickListener {
    public final YoutuberAdapter adapter;
    public final UserProfile youtuber;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, youtuber_video.class);
        intent.putExtra("name", youtuber.name);
        adapter.context.startActivity(intent);
    }

    public YoutuberClickListener(YoutuberAdapter adapter, UserProfile youtuber) {
        this.adapter = adapter;
        this.youtuber = youtuber;
    }
}
