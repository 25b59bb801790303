// Stand-in for the ads SDK's rewarded video ad (no ad server here): loading marks the ad ready and
// calls the listener's loaded callback; showing a ready ad runs opened, started, rewarded and
// closed in order.
package b.f.b.b.g.a;

import android.content.Context;
import android.os.Bundle;

import b.f.b.b.a.y.c_2;

public class ag implements b.f.b.b.a.y.b_2 {
    public c_2 listener;
    public String unitId;
    public boolean loaded;
    public boolean destroyed;

    public ag(Context context) {
    }

    public void a(c_2 adListener) {
        listener = adListener;
    }

    /** Loads an ad for the unit. */
    public void a(String adUnitId, Bundle request) {
        if (destroyed) {
            return;
        }
        unitId = adUnitId;
        loaded = true;
        if (listener != null) {
            listener.e0();
        }
    }

    /** Whether an ad is ready to show. */
    public boolean a() {
        return loaded;
    }

    /** Shows the ready ad. */
    public void b() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.f0();
            listener.k0();
            listener.a(new xf());
            listener.b0();
        }
    }

    /** Resume. */
    public void a(Context context) {
    }

    /** Pause. */
    public void b(Context context) {
    }

    /** Destroy: the ad is dropped and the listener no longer called. */
    public void c(Context context) {
        destroyed = true;
        loaded = false;
        listener = null;
    }
}
