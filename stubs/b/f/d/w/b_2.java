// Stand-in for the file storage client (the real server cannot be had here): objects are files
// under one local folder.
package b.f.d.w;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/** A download of an object into a local file; it fails when the object does not exist. */
public class b_2 extends a0 {
    private final File destination;

    b_2(i reference, File destination) {
        super(reference);
        this.destination = destination;
    }

    @Override
    void run() {
        File source = reference.file();
        if (!source.isFile()) {
            setException(new FileNotFoundException("Object does not exist at location: " + reference.getPath()));
            return;
        }
        try {
            copy(source, destination, transferred -> { });
            setResult(new a());
        } catch (IOException e) {
            setException(e);
        }
    }

    /** The finished download. */
    public static class a {
    }
}
