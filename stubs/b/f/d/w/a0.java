// Stand-in for the file storage client (the real server cannot be had here): objects are files
// under one local folder.
package b.f.d.w;

import b.f.b.b.l.OnFailureListener;
import b.f.b.b.l.OnSuccessListener;
import b.f.b.b.l.Task;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** A transfer between a local file and an object; the result is the transfer's snapshot. */
public abstract class a0 extends Task<Object> {
    final i reference;

    a0(i reference) {
        this.reference = reference;
    }

    public a0 a_6(OnSuccessListener listener) {
        a(listener);
        return this;
    }

    public a0 a_5(OnFailureListener listener) {
        a(listener);
        return this;
    }

    /** Does the transfer and completes the task. */
    abstract void run();

    /** Copies source to target, creating target's folder; each chunk's running total goes to progress. */
    static long copy(File source, File target, Progress progress) throws IOException {
        File parent = target.getParentFile();
        if (parent != null) parent.mkdirs();
        long done = 0;
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
                done += read;
                progress.bytes(done);
            }
        }
        return done;
    }

    interface Progress {
        void bytes(long transferred);
    }
}
