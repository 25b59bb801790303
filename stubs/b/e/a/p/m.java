// Stand-in for the image loader's request manager tree node (Glide RequestManagerTreeNode); only
// passed through to the request manager.
package b.e.a.p;

public interface m {
}
