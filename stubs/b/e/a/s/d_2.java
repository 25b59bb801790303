// Stand-in for the image loader's request listener (Glide RequestListener): told about each result;
// returning true means the listener handled it and the target is not updated.
package b.e.a.s;

public interface d_2<R> {
    /** The load of {@code model} failed. */
    boolean a(Exception e, Object model);

    /** {@code resource} was decoded from {@code model}. */
    boolean a(R resource, Object model);
}
