// Stand-in for the image loader's connectivity monitor (Glide ConnectivityMonitor); there is no
// network here, so it is only passed through to the request manager.
package b.e.a.p;

public interface h_2 {
}
