// Stand-in for the AppCompat activity base (shrunk package d.b.k): every screen of the app extends it.
package d.b.k;

import d.l.a.FragmentActivity;

/** The activity base of all screens; it hosts fragments and owns a lifecycle (FragmentActivity). */
public class AppCompatActivity extends FragmentActivity {
}
