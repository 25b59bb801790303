// Stand-in for the image loader's image-view target (Glide BitmapImageViewTarget /
// ImageViewTarget): receives a request's result or failure and shows it in its ImageView.
package b.e.a.s.h;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class b_2 {
    /** The view the result goes into. */
    protected final ImageView c;

    public b_2(ImageView view) {
        this.c = view;
    }

    /** The load failed: shows the error (or placeholder) drawable. */
    public void a(Drawable errorDrawable) {
        c.setImageDrawable(errorDrawable);
    }

    /** The resource is ready; {@code transition} is null (no transitions). */
    public void a(Object resource, b.e.a.s.i.b_2 transition) {
        b(resource);
    }

    /** Shows a Bitmap or Drawable resource; null clears the view. */
    public void b(Object resource) {
        if (resource instanceof Bitmap) {
            c.setImageBitmap((Bitmap) resource);
        } else {
            c.setImageDrawable((Drawable) resource);
        }
    }
}
