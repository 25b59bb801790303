/*
 * Dialog offering copy and share actions for one text passed in the "article" argument.
 * onCreateView reads the text and wires the ripple buttons, and the copy action reaches the
 * clipboard through the activity stored by onAttach.
 */
package app.articles.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.beldatro.ourdailylearning.R;

import d.l.a.DialogFragment;
import d.l.a.FragmentActivity;

public class NotesDialogFragment extends DialogFragment {

    public   RippleView copyButton;
  public   RippleView shareButton;
  public   RippleView editButton;
    /**
     * Empty string when the bundle lacks "article"; stays null when there are no arguments at all.
     */
    public    String articleText;
   public FragmentActivity hostActivity;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args=this.h;

        if(args!=null)
       articleText= args.getString("article","");

        LinearLayout rootView=(LinearLayout) inflater.inflate(R.layout.fragment_notes_dialog, container,false);
        copyButton =rootView.findViewById(R.id.copy);
      shareButton =rootView.findViewById(R.id.share);
      editButton =rootView.findViewById(R.id.edit);

       copyButton.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                FragmentActivity activity=hostActivity;
                String text =articleText;
                // Uses hostActivity, set in onAttach, to get the clipboard service; the clip is
                // plain text labelled "Copied Text".
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copied Text", text);

                clipboard.setPrimaryClip(clip);
                String toastMessage = "Text Copied";
                Toast.makeText(activity, toastMessage, Toast.LENGTH_SHORT).show();
                a(false,false);
            }
        });
       shareButton.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
           @Override
           public void onComplete(RippleView rippleView) {
               // Wraps an ACTION_SEND plain-text intent in a chooser titled "Share via", so the
               // user picks the receiving app each time.
               Intent sendIntent = new Intent();
               sendIntent.setAction(Intent.ACTION_SEND);
               sendIntent.setType("text/plain");
               sendIntent.putExtra(Intent.EXTRA_TEXT, articleText);
               String title = "Share via";
               Intent shareIntent = Intent.createChooser(sendIntent, title);
               startActivity(shareIntent);
               a(false,false);

           }
       });

      // The window background is replaced only when f0 and its window both exist.
      if(this.f0!=null&&this.f0.getWindow()!=null)
    this.f0.getWindow().setBackgroundDrawableResource(R.drawable.round_dialog);
         return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a FragmentActivity and throws ClassCastException
        // otherwise.
        hostActivity = (FragmentActivity) context;
    }

}
