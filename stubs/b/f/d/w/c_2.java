// Stand-in for the file storage client (the real server cannot be had here): objects are files
// under one local folder.
package b.f.d.w;

import java.io.File;

/**
 * The storage. Its folder is the system property {@code storage.dir}, by default
 * {@code <java.io.tmpdir>/storage-standin}, read when the instance is made; every call makes one.
 */
public class c_2 {
    final File folder;

    c_2(File folder) {
        this.folder = folder;
    }

    public static c_2 c() {
        String dir = System.getProperty("storage.dir",
                new File(System.getProperty("java.io.tmpdir"), "storage-standin").getPath());
        return new c_2(new File(dir));
    }

    /** The object at this path. */
    public i a(String path) {
        return b().a(path);
    }

    /** The root. */
    public i b() {
        return new i(this, "");
    }
}
