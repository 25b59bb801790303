// Stand-in for the image loader's entry point (Glide): one instance whose request manager
// retriever builds the app's GlideRequests through its generated factory (b.e.a.a).
package b.e.a;

import android.content.Context;

public class c_2 {
    private static c_2 instance;

    /** The request manager retriever. */
    public final b.e.a.p.l h;
    /** Options every request manager starts from. */
    public final b.e.a.s.e_2 defaultOptions = new b.e.a.s.e_2();

    c_2() {
        h = new b.e.a.p.l(this, new a());
    }

    public static synchronized c_2 a(Context context) {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    /** The request manager (GlideRequests) for the context. */
    public static k b(Context context) {
        return a(context).h.a(context);
    }
}
