/*
 * Shows a toast with the raw percentage 100 * b / n from each upload snapshot; b 250 and n 1000
 * show "25.0", with no percent sign.
 */
package app.upload;

import android.widget.Toast;

import b.f.d.w.h0;

import com.beldatro.ourdailylearning.Activity.enter_name;

public class ProgressToastListener implements b.f.d.w.f_2 {
    public final enter_name activity;

    @Override
    public void a(Object taskSnapshot_) {
        h0.b_2 taskSnapshot = (h0.b_2) taskSnapshot_;
        // The arithmetic is in double, so an n of 0 gives Infinity or NaN instead of throwing.
        double progress = (100.0 * taskSnapshot.b) / taskSnapshot.this$0.n;
        Toast.makeText(activity, "" + progress, Toast.LENGTH_SHORT).show();
    }

    public ProgressToastListener(enter_name activity) {
        this.activity = activity;
    }
}
