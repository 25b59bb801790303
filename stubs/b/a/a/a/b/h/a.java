// Stand-in for the YouTube player library's ready callback (YouTubePlayerCallback).
package b.a.a.a.b.h;

import b.a.a.a.b.YouTubePlayer;

public interface a {
    /** The player is ready. */
    void b(YouTubePlayer youTubePlayer);
}
