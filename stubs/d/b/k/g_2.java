// Stand-in for the AppCompat AlertDialog (shrunk name d.b.k.g_2) and its Builder (g_2.a): builds a
// platform android.app.AlertDialog from the alert parameters.
package d.b.k;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

/** Holder of the alert builder. */
public class g_2 {

    /** Alert builder: fill the parameters in {@code a}, then b() shows the alert. */
    public static class a {
        public final AlertController.b_2 a = new AlertController.b_2();
        private final Context context;

        public a(Context context) {
            this.context = context;
        }

        /** Builds and shows the alert. */
        public AlertDialog b() {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(a.f)
                    .setMessage(a.h)
                    .setPositiveButton(a.i, a.j)
                    .create();
            dialog.show();
            return dialog;
        }
    }
}
