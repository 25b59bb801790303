// Stand-in for the AndroidX DefaultItemAnimator (shrunk package d.s.c): fades new item views in.
package d.s.c;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Fades each newly added item view in. */
public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
    @Override
    public void animateAdd(View view) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(120);
    }
}
