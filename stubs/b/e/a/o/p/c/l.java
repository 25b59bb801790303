// Stand-in for the image loader's downsample strategy (Glide DownsampleStrategy): a request option
// value; the stand-in decodes at full size.
package b.e.a.o.p.c;

public final class l {
}
