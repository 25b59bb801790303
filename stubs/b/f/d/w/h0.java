// Stand-in for the file storage client (the real server cannot be had here): objects are files
// under one local folder.
package b.f.d.w;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * An upload of a file Uri's bytes (by path) as an object. Progress listeners get a snapshot after
 * each chunk; the result is the final snapshot.
 */
public class h0 extends a0 {
    /** Total bytes to send. */
    public long n;
    private final Uri source;
    private final List<f_2> progressListeners = new ArrayList<>();

    h0(i reference, Uri source) {
        super(reference);
        this.source = source;
    }

    public h0 a(f_2 listener) {
        progressListeners.add(listener);
        return this;
    }

    @Override
    void run() {
        File file = new File(source.getPath());
        n = file.length();
        try {
            long total = copy(file, reference.file(), transferred -> {
                b_2 snapshot = new b_2(this, transferred);
                for (f_2 listener : new ArrayList<>(progressListeners)) listener.a(snapshot);
            });
            setResult(new b_2(this, total));
        } catch (IOException e) {
            setException(e);
        }
    }

    /** The state of an upload: bytes sent so far, and the upload. */
    public static class b_2 {
        public final long b;
        public final h0 this$0;

        b_2(h0 task, long bytesTransferred) {
            this.this$0 = task;
            this.b = bytesTransferred;
        }
    }
}
