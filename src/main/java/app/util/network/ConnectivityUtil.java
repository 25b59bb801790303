package app.util.network;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Network state and the app's one loading dialog.
 */
public class ConnectivityUtil {
    /** The loading dialog last shown. */
    private static Dialog dialog;

    /** The active network, or null when there is none. */
    public static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }

    /**
     * Shows a small "Loading..." dialog with a spinner, replacing one still showing. The flag says
     * whether the user may cancel it with the back key.
     */
    public static void showLoading(Context context, boolean cancelable) {
        LoadingDialog.dismiss();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setPadding(padding, padding, padding, padding);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("Loading...");
        text.setPadding(padding, 0, 0, 0);
        layout.addView(text);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static class LoadingDialog {
        /** Closes the loading dialog if it is showing. */
        public static void dismiss() {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        }
    }
}
