// Stand-in for the image loader's request priority (Glide Priority).
package b.e.a;

public enum g_2 {
}
