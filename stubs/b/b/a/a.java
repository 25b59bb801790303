// Stand-in for the zoom library's target container (Zoomy ActivityContainer): the activity whose
// views are zoomed.
package b.b.a;

import android.app.Activity;

public class a {
    public final Activity activity;

    public a(Activity activity) {
        this.activity = activity;
    }
}
