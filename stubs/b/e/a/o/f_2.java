// Stand-in for the image loader's cache key type (Glide Key): a request option value only.
package b.e.a.o;

public interface f_2 {
}
