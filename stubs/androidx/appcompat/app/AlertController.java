// Stand-in for the AppCompat AlertController; only its parameters (shrunk b_2 = AlertParams) are used.
package androidx.appcompat.app;

import android.content.DialogInterface;

/** Holder of the alert parameters. */
public class AlertController {

    /** Alert parameters: f title, h message, i positive button text, j positive button listener. */
    public static class b_2 {
        public CharSequence f;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
    }
}
