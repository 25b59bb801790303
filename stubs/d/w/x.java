// Stand-in for two shrunk helpers sharing one name: the ads SDK's initializer (MobileAds.initialize)
// and a non-null precondition check.
package d.w;

import android.content.Context;

public final class x {
    /** Initializes the ads SDK (nothing to reach here) and reports a ready status. */
    public static void a(Context context, b.f.b.b.a.u.c_2 listener) {
        if (listener != null) {
            listener.a(new b.f.b.b.a.u.b_2());
        }
    }

    /** Throws NullPointerException with the message when the value is null. */
    public static void a(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
