// Stand-in for the image loader's request manager retriever (Glide RequestManagerRetriever): one
// request manager per context, made by the app's factory.
package b.e.a.p;

import android.app.Activity;
import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

import b.e.a.c_2;
import b.e.a.k;

public class l {
    /** Makes request managers (the app's generated factory implements it). */
    public interface b_2 {
        k a(c_2 glide, h_2 connectivityMonitor, m treeNode, Context context);
    }

    private final c_2 glide;
    private final b_2 factory;
    private final Map<Context, k> managers = new WeakHashMap<>();

    public l(c_2 glide, b_2 factory) {
        this.glide = glide;
        this.factory = factory;
    }

    public k a(Activity activity) {
        return a((Context) activity);
    }

    /** The context's request manager, made on first use (no network to monitor: nulls are passed). */
    public synchronized k a(Context context) {
        k manager = managers.get(context);
        if (manager == null) {
            manager = factory.a(glide, null, null, context);
            managers.put(context, manager);
        }
        return manager;
    }
}
