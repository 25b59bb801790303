/*
 * Shows a dialog of seven ripple buttons. When a button's ripple completes, it passes a fixed
 * category string to sortCallback and then calls a(false, false) on this fragment. Each string is
 * hard-coded in its own listener, and for three buttons the string differs from the view id, so
 * the listeners themselves define the mapping.
 */
package app.articles.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.andexert.library.RippleView;
import com.beldatro.ourdailylearning.R;

public class SortDialogFragment extends d.l.a.DialogFragment
{
    /**
     * Must be set by the caller before any button is tapped. Every listener calls it without a
     * null check, so a null value throws NullPointerException on the first tap.
     */
    public SortCallback sortCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.fragment_sort_dialog,container,false);

        // The round_dialog background is applied only when f0 and its window are both non-null;
        // otherwise the layout keeps its default background.
        if (this.f0 != null && this.f0.getWindow() != null){

            this.f0.getWindow().setBackgroundDrawableResource(R.drawable.round_dialog);
        }

        RippleView trending = view.findViewById(R.id.trending);
        RippleView random = view.findViewById(R.id.random);
        RippleView newPost = view.findViewById(R.id.New_Post);
        RippleView business = view.findViewById(R.id.business);
        RippleView health = view.findViewById(R.id.health);
        RippleView peace = view.findViewById(R.id.peace);
        RippleView relationship = view.findViewById(R.id.relationship);

            // The New_Post view reports "Love Meme".
            newPost.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {

                    sortCallback.onCategorySelected("Love Meme");
                    // All seven listeners run in the same order: the callback first, then a(false,
                    // false).
                    SortDialogFragment.this.a(false,false);

                }
            });

        // The trending view reports "Thought" and the random view reports "Quotes". The business,
        // health, peace and relationship views report their own capitalized names.
        trending.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {

                sortCallback.onCategorySelected("Thought");
                SortDialogFragment.this.a(false,false);
            }
        });

        random.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {

                sortCallback.onCategorySelected("Quotes");
                SortDialogFragment.this.a(false,false);
            }
        });

        business .setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {

                sortCallback.onCategorySelected("Business");
                SortDialogFragment.this.a(false,false);
            }
        });

        health.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {

                sortCallback.onCategorySelected("Health");
                SortDialogFragment.this.a(false,false);
            }
        });

        peace.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {

                sortCallback.onCategorySelected("Peace");
                SortDialogFragment.this.a(false,false);
            }
        });

        relationship.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {

                sortCallback.onCategorySelected("Relationship");
                SortDialogFragment.this.a(false,false);
            }
        });



        return view;
    }

    /**
     * Implemented by whoever sets sortCallback. This class passes it only one of the seven fixed
     * strings above.
     */
    public interface SortCallback
    {
        void onCategorySelected(String category);
    }
}
