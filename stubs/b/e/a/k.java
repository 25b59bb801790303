// Stand-in for the image loader's request manager (Glide RequestManager): starts requests for one
// context; the app's GlideRequests extends it.
package b.e.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class k {
    /** Options of a Bitmap request. */
    public static final b.e.a.s.e_2 n = (b.e.a.s.e_2) new b.e.a.s.e_2().a(Bitmap.class).c();

    protected final c_2 c;
    protected final Context d_4;
    /** Options every new request starts from. */
    public b.e.a.s.e_2 defaultOptions;

    /** The connectivity monitor and tree node are not used: there is no network here. */
    public k(c_2 glide, b.e.a.p.h_2 connectivityMonitor, b.e.a.p.m treeNode, Context context) {
        this.c = glide;
        this.d_4 = context;
        a(glide.defaultOptions);
    }

    /** A request that decodes into the given resource class. */
    public <R> j<R> a(Class<R> resourceClass) {
        return new j<>(c, this, resourceClass, d_4);
    }

    public j<Bitmap> b() {
        return a(Bitmap.class).a_5(n);
    }

    public j<Drawable> c() {
        return a(Drawable.class);
    }

    public j<Drawable> a(Integer resourceId) {
        return c().a(resourceId);
    }

    public j<Drawable> a(String model) {
        return c().a(model);
    }

    /** Sets the options new requests start from. */
    public void a(b.e.a.s.e_2 options) {
        defaultOptions = (b.e.a.s.e_2) options.clone();
    }
}
