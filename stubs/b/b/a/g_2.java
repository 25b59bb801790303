// Stand-in for the zoom library's entry (Zoomy): holds the default settings.
package b.b.a;

public final class g_2 {
    /** The default settings. */
    public static final h_2 a = new h_2(true, 5f);
}
