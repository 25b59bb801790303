// Stand-in for the image loader's disk cache strategy (Glide DiskCacheStrategy): named constants;
// the stand-in keeps no disk cache, a request only records the strategy it was given.
package b.e.a.o.n;

public final class k {
    /** Caches both the original data and the decoded resource. */
    public static final k a_4 = new k();
    /** Caches the original data only. */
    public static final k c = new k();

    private k() {
    }
}
