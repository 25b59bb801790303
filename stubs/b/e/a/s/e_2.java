// Stand-in for the image loader's request options (Glide RequestOptions): the options base made
// concrete; the app's GlideOptions extends it.
package b.e.a.s;

public class e_2 extends a<e_2> {
}
