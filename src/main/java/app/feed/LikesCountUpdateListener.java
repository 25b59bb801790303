package app.feed;

import app.model.Photo;
import b.f.b.b.l.OnCompleteListener;
import b.f.b.b.l.Task;
import b.f.d.p.DocumentSnapshot;

/**
 * Writes a new likesCount for folder / photo.caption based on the value just read from the server.
 */
public class LikesCountUpdateListener implements OnCompleteListener<DocumentSnapshot> {
    public final MemeAdapter feed;
    public final int mode;
    public final Photo photo;

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        if (task.b() == null) return;
        if (task.e()) {
            Photo model = task.b().a(Photo.class);
            if (model != null) {
                if (mode == 1) {
                    // Mode 1 adds one to the stored count.
                    feed.firebase.a(feed.folder)
                            .a(photo.caption).a("likesCount", model.likesCount + 1);
                } else if (model.likesCount > 0) {
                    // Any other mode subtracts one, never below zero.
                    feed.firebase.a(feed.folder)
                            .a(photo.caption).a("likesCount", model.likesCount - 1);
                }
            }
        }
    }

    public LikesCountUpdateListener(MemeAdapter feed, int mode, Photo photo) {
        this.feed = feed;
        this.mode = mode;
        this.photo = photo;
    }
}
