// Stand-in for the like-button library's listener (OnLikeListener).
package b.h;

import com.like.LikeButton;

public interface d_2 {
    /** The button was turned off. */
    void a(LikeButton likeButton);

    /** The button was turned on. */
    void b(LikeButton likeButton);
}
