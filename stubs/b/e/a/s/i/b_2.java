// Stand-in for the image loader's transition (Glide Transition); the stand-in passes none (null).
package b.e.a.s.i;

public interface b_2<R> {
}
