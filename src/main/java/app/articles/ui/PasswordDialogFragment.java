/*
 * Dialog that checks an entered password against Firestore. A click on the view with id cancel
 * sends non-empty input as a query on the "Password" collection, using the field name
 * password_string. The outcome goes to resultListener: true when at least one document matched,
 * false when none did. onAttach stores the activity used for connectivity checks, the loading
 * dialog and toasts.
 */
package app.articles.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.util.network.ConnectivityUtil;

import b.f.b.b.l.OnCompleteListener;
import b.f.b.b.l.OnFailureListener;
import b.f.b.b.l.Task;
import b.f.d.p.FirebaseFirestore;
import b.f.d.p.QuerySnapshot;

import com.beldatro.ourdailylearning.R;

import d.l.a.DialogFragment;
import d.l.a.FragmentActivity;

public class PasswordDialogFragment extends DialogFragment {
    public EditText passwordField;
    public FirebaseFirestore firestore;
    /**
     * Has to be assigned by the caller before a query completes, since onComplete calls it without
     * a null check.
     */
    public PasswordResultListener resultListener;
    public FragmentActivity hostActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle args = this.h;
        firestore = FirebaseFirestore.b();
        if (args != null) {
            // Both argument values are read and discarded, so they have no effect on the dialog.
            args.getString("slogun_text");
            args.getString("string");
        }

        LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.fragment_enter_password, container, false);
        passwordField = rootView.findViewById(R.id.slogun_text);
        if (this.f0 != null && this.f0.getWindow() != null) {
            this.f0.getWindow().setBackgroundDrawableResource(R.drawable.round_dialog);
        }

        // This listener sits on the view with id cancel, yet it is the one that runs the password
        // check.
        rootView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty input only sets an error on the field; no query is sent.
                if (TextUtils.isEmpty(passwordField.getText().toString())) {
                    passwordField.setError("Enter Password Please");
                } else {
                    // Connectivity is checked before the loading dialog appears, so offline clicks
                    // show a toast and leave no dialog open.
                    if (ConnectivityUtil.getNetworkInfo(hostActivity) != null && ConnectivityUtil.getNetworkInfo(hostActivity).isConnected()) {
                        ConnectivityUtil.showLoading(hostActivity, false);
                        String passwordString = passwordField.getText().toString();
                        firestore.a("Password").a("password_string", passwordString).a().a(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(Task<QuerySnapshot> task) {
                                if (task.e() && (task.b() != null)) {
                                    // Any count above zero counts as a match, so several documents
                                    // holding the same password still give true.
                                    boolean matchFound = task.b().size() > 0;

                                    // The a(false, false) call is made only for a match, while
                                    // resultListener is told the result in both cases.
                                    if (matchFound)
                                        a(false, false);
                                    ConnectivityUtil.LoadingDialog.dismiss();
                                    resultListener.onResult(matchFound);


                                }
                            }
                        }).a(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                // On failure the loading dialog is dismissed and the exception
                                // message shown; resultListener is not called.
                                ConnectivityUtil.LoadingDialog.dismiss();
                                Toast.makeText(hostActivity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        Toast.makeText(hostActivity, "No Internet connection", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (FragmentActivity) context;
    }


    /**
     * Callback that receives the outcome of the password query.
     */
    public interface PasswordResultListener {
        void onResult(boolean result);
    }
}
