// Stand-in for the file storage client (the real server cannot be had here): objects are files
// under one local folder.
package b.f.d.w;

/** Metadata for an upload: the content type. */
public class h_2 {
    public c_2 f;

    public h_2() {
    }

    /** A copy of another metadata. */
    public h_2(h_2 original, boolean fromServer, Object unused) {
        this.f = original.f;
    }

    /** A metadata value. */
    public static class c_2 {
        public static c_2 b(String value) {
            return new c_2();
        }
    }
}
