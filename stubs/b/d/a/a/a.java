// Stand-in for a shrunk clock helper: the current time.
package b.d.a.a;

public final class a {
    /** The current time in milliseconds. */
    public static long a() {
        return System.currentTimeMillis();
    }
}
