// Stand-in for the file storage client (the real server cannot be had here): objects are files
// under one local folder.
package b.f.d.w;

/** Called with an upload snapshot ({@link h0.b_2}) as the upload goes on. */
public interface f_2 {
    void a(Object snapshot);
}
