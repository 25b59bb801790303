// Stand-in for the image loader's named decode option (Glide Option<T>): a key for request options.
package b.e.a.o;

public final class g_2<T> {
}
