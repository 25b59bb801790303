// Stand-in for the file storage client (the real server cannot be had here): objects are files
// under one local folder.
package b.f.d.w;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/** A path in the storage: a folder or an object. */
public class i {
    private final c_2 storage;
    private final String path;

    i(c_2 storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /** The path below this one. */
    public i a(String child) {
        String joined = path.isEmpty() ? child : path + "/" + child;
        return new i(storage, joined.replaceAll("/+", "/").replaceAll("^/|/$", ""));
    }

    /** Downloads the object into the file. */
    public a0 a(File destination) {
        return start(new b_2(this, destination));
    }

    /** Uploads the bytes of a file Uri as this object; the metadata is not kept. */
    public h0 a(Uri source, h_2 metadata) {
        return start(new h0(this, source));
    }

    /** The local file that holds the object. */
    public java.io.File file() {
        return new File(storage.folder, path);
    }

    public String getPath() {
        return "/" + path;
    }

    /** The work runs on the main looper after the caller has added its listeners. */
    private static <T extends a0> T start(final T task) {
        new Handler(Looper.getMainLooper()).post(task::run);
        return task;
    }
}
