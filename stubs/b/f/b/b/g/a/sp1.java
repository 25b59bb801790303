// Stand-in for a shrunk picked-file helper: a local file path for a Uri from a picker.
package b.f.b.b.g.a;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class sp1 {
    /**
     * The path of a {@code file:} Uri, or the content copied to a new file in the cache folder;
     * null if the content cannot be read.
     */
    public static String a(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            File copy = File.createTempFile("picked", null, context.getCacheDir());
            try (OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return copy.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
