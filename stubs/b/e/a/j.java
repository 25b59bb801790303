// Stand-in for the image loader's request builder (Glide RequestBuilder<T>). The model set by a(...)
// is decoded synchronously on the calling thread when the request is put into a view or target:
// a drawable resource id, a Bitmap or Drawable, a File or file path, a file/content Uri (or its
// string), or a storage download URL
// (https://firebasestorage.googleapis.com/v0/b/<bucket>/o/<url-encoded path>?alt=media), read from
// the storage stand-in. Anything else (there is no network here), or a failed decode, shows the
// placeholder and calls the target's failure callback.
package b.e.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class j<TranscodeType> extends b.e.a.s.a<j<TranscodeType>> implements Cloneable {
    static final String STORAGE_URL = "https://firebasestorage.googleapis.com/v0/b/";

    /** The model to load. */
    public Object H;
    /** Whether a model has been set. */
    public boolean K;
    /** Request listeners, told about each result. */
    public List<b.e.a.s.d_2> I;

    public final Class<TranscodeType> transcodeClass;
    protected final Context context;

    public j(c_2 glide, k requestManager, Class<TranscodeType> transcodeClass, Context context) {
        this.transcodeClass = transcodeClass;
        this.context = context;
        if (requestManager.defaultOptions != null) {
            a_5(requestManager.defaultOptions);
        }
    }

    /** Sets the only listener. */
    public j<TranscodeType> a(b.e.a.s.d_2 listener) {
        I = new ArrayList<>();
        if (listener != null) {
            I.add(listener);
        }
        return this;
    }

    /** Applies the given options on top of this request's. */
    public j<TranscodeType> a_5(b.e.a.s.a options) {
        super.a((b.e.a.s.a<?>) options);
        return this;
    }

    public j<TranscodeType> a(Integer resourceId) {
        return a((Object) resourceId);
    }

    public j<TranscodeType> a(Object model) {
        H = model;
        K = true;
        return this;
    }

    public j<TranscodeType> a(String model) {
        return a((Object) model);
    }

    @Override
    public j<TranscodeType> clone() {
        j<TranscodeType> copy = (j<TranscodeType>) super.clone();
        if (I != null) {
            copy.I = new ArrayList<>(I);
        }
        return copy;
    }

    /** Loads into the view. */
    public b.e.a.s.h.b_2 a(ImageView view) {
        return a(new b.e.a.s.h.b_2(view));
    }

    /** Loads and hands the result (or the failure) to the target. */
    public b.e.a.s.h.b_2 a(b.e.a.s.h.b_2 target) {
        Object resource = null;
        Exception error = null;
        try {
            resource = load();
        } catch (IOException | RuntimeException e) {
            error = e;
        }
        boolean handled = false;
        if (resource == null) {
            if (error == null) {
                error = new FileNotFoundException("Cannot load " + H);
            }
            if (I != null) {
                for (b.e.a.s.d_2 listener : I) {
                    handled |= listener.a(error, H);
                }
            }
            if (!handled) {
                target.a(placeholderId != 0 ? context.getResources().getDrawable(placeholderId, context.getTheme()) : null);
            }
        } else {
            if (I != null) {
                for (b.e.a.s.d_2 listener : I) {
                    handled |= listener.a((Object) resource, H);
                }
            }
            if (!handled) {
                target.a(resource, null);
            }
        }
        return target;
    }

    /** The decoded model as a Bitmap (Bitmap requests) or a Drawable; null if it cannot be read. */
    Object load() throws IOException {
        Object decoded = decode(H);
        if (decoded instanceof Bitmap && overrideWidth > 0 && overrideHeight > 0) {
            decoded = Bitmap.createScaledBitmap((Bitmap) decoded, overrideWidth, overrideHeight, true);
        }
        if (decoded == null) {
            return null;
        }
        if (transcodeClass == Bitmap.class || decodeClass == Bitmap.class) {
            if (decoded instanceof Drawable) {
                return toBitmap((Drawable) decoded);
            }
            return decoded;
        }
        if (decoded instanceof Bitmap) {
            return new BitmapDrawable(context.getResources(), (Bitmap) decoded);
        }
        return decoded;
    }

    Object decode(Object model) throws IOException {
        if (model instanceof Integer) {
            return context.getResources().getDrawable((Integer) model, context.getTheme());
        }
        if (model instanceof Bitmap || model instanceof Drawable) {
            return model;
        }
        if (model instanceof File) {
            return decodeFile((File) model);
        }
        if (model instanceof Uri) {
            return decodeUri((Uri) model);
        }
        if (model instanceof String) {
            String s = (String) model;
            if (s.startsWith(STORAGE_URL) && s.contains("/o/")) {
                int start = s.indexOf("/o/") + 3;
                int end = s.indexOf('?', start);
                String path = Uri.decode(end < 0 ? s.substring(start) : s.substring(start, end));
                return decodeFile(b.f.d.w.c_2.c().a(path).file());
            }
            if (s.startsWith("/")) {
                return decodeFile(new File(s));
            }
            Uri uri = Uri.parse(s);
            String scheme = uri.getScheme();
            if ("file".equals(scheme) || "content".equals(scheme) || "android.resource".equals(scheme)) {
                return decodeUri(uri);
            }
        }
        return null;
    }

    Bitmap decodeFile(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap != null) {
            return bitmap;
        }
        // Not an image: a video gives its first frame.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getPath());
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    Bitmap decodeUri(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return decodeFile(new File(uri.getPath()));
        }
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = in == null ? null : BitmapFactory.decodeStream(in);
        }
        if (bitmap != null) {
            return bitmap;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (IOException | RuntimeException ignored) {
            // Nothing was opened.
        }
    }

    static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
