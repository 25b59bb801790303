// Stand-in for the image loader's request options base (Glide BaseRequestOptions): each option
// method records its value on this object and returns it, so chains and the app's generated
// subclasses (GlideOptions, GlideTranscodeRequest) keep working. The request (b.e.a.j) reads the
// decode class, placeholder and override size when it loads; the other values are only recorded.
package b.e.a.s;

import java.util.HashMap;
import java.util.Map;

public class a<T> implements Cloneable {
    /** Locked: set by c(). */
    protected boolean v;
    public Class<?> decodeClass;
    public int placeholderId;
    public int overrideWidth;
    public int overrideHeight;
    public b.e.a.o.n.k diskCacheStrategy;
    public b.e.a.o.p.c.l downsample;
    public b.e.a.g_2 priority;
    public b.e.a.o.f_2 signature;
    public boolean skipMemoryCache;
    public boolean onlyRetrieveFromCache;
    public String transformation;
    public Map<b.e.a.o.g_2<?>, Object> options = new HashMap<>();

    /** Decodes into the given resource class. */
    public a a(Class type) {
        decodeClass = type;
        return this;
    }

    /** Center-crop transformation. */
    public a b() {
        transformation = "centerCrop";
        return this;
    }

    /** Locks these options. */
    public a c() {
        v = true;
        return this;
    }

    /** Center-inside transformation. */
    public a d() {
        transformation = "centerInside";
        return this;
    }

    /** Circle-crop transformation. */
    public a e() {
        transformation = "circleCrop";
        return this;
    }

    /** Fit-center transformation. */
    public a f() {
        transformation = "fitCenter";
        return this;
    }

    public a a(b.e.a.o.n.k strategy) {
        diskCacheStrategy = strategy;
        return this;
    }

    public a b(boolean skip) {
        skipMemoryCache = skip;
        return this;
    }

    public a a(b.e.a.o.p.c.l strategy) {
        downsample = strategy;
        return this;
    }

    /** Target size; Integer.MIN_VALUE (or any value below 1) keeps the original size. */
    public a a(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return this;
    }

    /** Drawable resource shown while loading and when the load fails. */
    public a a(int placeholder) {
        placeholderId = placeholder;
        return this;
    }

    public a a(b.e.a.g_2 requestPriority) {
        priority = requestPriority;
        return this;
    }

    public a a(b.e.a.o.g_2 option, Object value) {
        options.put(option, value);
        return this;
    }

    public a a(b.e.a.o.f_2 key) {
        signature = key;
        return this;
    }

    public a a(boolean cacheOnly) {
        onlyRetrieveFromCache = cacheOnly;
        return this;
    }

    /** Copies every option that {@code other} has set onto this object. */
    public a a(a<?> other) {
        if (other.decodeClass != null) decodeClass = other.decodeClass;
        if (other.placeholderId != 0) placeholderId = other.placeholderId;
        if (other.overrideWidth != 0 || other.overrideHeight != 0) {
            overrideWidth = other.overrideWidth;
            overrideHeight = other.overrideHeight;
        }
        if (other.diskCacheStrategy != null) diskCacheStrategy = other.diskCacheStrategy;
        if (other.downsample != null) downsample = other.downsample;
        if (other.priority != null) priority = other.priority;
        if (other.signature != null) signature = other.signature;
        if (other.transformation != null) transformation = other.transformation;
        skipMemoryCache |= other.skipMemoryCache;
        onlyRetrieveFromCache |= other.onlyRetrieveFromCache;
        options.putAll(other.options);
        return this;
    }

    /** An unlocked copy. */
    @Override
    public a clone() {
        try {
            a copy = (a) super.clone();
            copy.v = false;
            copy.options = new HashMap<>(options);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
