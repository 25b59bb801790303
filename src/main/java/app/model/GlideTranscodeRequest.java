/*
 * Request subclass whose overrides mostly delegate to b.e.a.j and cast the result back to
 * GlideTranscodeRequest, so builder chains keep this type. placeholder, override and
 * diskCacheStrategy are named wrappers over the same inherited a(...) calls. Three methods do
 * their own work instead of delegating: the listener adder a(d_2) and the model setters a(Object)
 * and a(String).
 */
package app.model;

import android.content.Context;

import java.util.ArrayList;

public class GlideTranscodeRequest<TranscodeType> extends b.e.a.j<TranscodeType> implements Cloneable {

    @Override
    public b.e.a.j a(b.e.a.s.d_2 listener) {
        if (listener != null) {
            if (I == null) {
                I = new ArrayList<>();
            }
            I.add(listener);
        }
        return this;
    }

    @Override
    public b.e.a.s.a b(boolean flag) {
        return (GlideTranscodeRequest) super.b(flag);
    }

    @Override
    public b.e.a.s.a d() {
        return (GlideTranscodeRequest) super.d();
    }

    @Override
    public b.e.a.s.a e() {
        return (GlideTranscodeRequest) super.e();
    }

    @Override
    public b.e.a.s.a f() {
        return (GlideTranscodeRequest) super.f();
    }

    @Override
    public b.e.a.j a_5(b.e.a.s.a options) {
        return (GlideTranscodeRequest) super.a_5(options);
    }

    /**
     * This overload forwards to super.a_5 rather than super.a, so it takes the same path as a_5
     * above.
     */
    @Override
    public b.e.a.s.a a(b.e.a.s.a options) {
        return (GlideTranscodeRequest) super.a_5(options);
    }

    @Override
    public b.e.a.s.a a(Class type) {
        return (GlideTranscodeRequest) super.a(type);
    }

    @Override
    public b.e.a.s.a a(b.e.a.o.n.k diskCacheStrategy) {
        return (GlideTranscodeRequest) super.a(diskCacheStrategy);
    }

    @Override
    public b.e.a.s.a a(b.e.a.o.p.c.l strategy) {
        return (GlideTranscodeRequest) super.a(strategy);
    }

    @Override
    public b.e.a.j a(Integer integer) {
        return (GlideTranscodeRequest) super.a(integer);
    }

    /**
     * Stores the model in the inherited field H, sets K to true and returns this. a(String) below
     * does the same for a string.
     */
    @Override
    public b.e.a.j a(Object model) {
        H = model;
        K = true;
        return this;
    }

    @Override
    public b.e.a.j a(String s) {
        H = s;
        K = true;
        return this;
    }

    @Override
    public b.e.a.s.a a(int i, int j) {
        return (GlideTranscodeRequest) super.a(i, j);
    }

    @Override
    public b.e.a.s.a a(int i) {
        return (GlideTranscodeRequest) super.a(i);
    }

    @Override
    public b.e.a.s.a a(b.e.a.g_2 priority) {
        return (GlideTranscodeRequest) super.a(priority);
    }

    @Override
    public b.e.a.s.a a(b.e.a.o.g_2 option, Object value) {
        return (GlideTranscodeRequest) super.a(option, value);
    }

    @Override
    public b.e.a.s.a a(b.e.a.o.f_2 key) {
        return (GlideTranscodeRequest) super.a(key);
    }

    @Override
    public b.e.a.s.a a(boolean flag) {
        return (GlideTranscodeRequest) super.a(flag);
    }

    /**
     * Called from GlideRequests.a(Class) with that manager's fields. transcodeClass fixes
     * TranscodeType, for example Bitmap.class when the request comes from GlideRequests.b.
     */
    public GlideTranscodeRequest(b.e.a.c_2 glide, b.e.a.k requestManager
            , Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public GlideTranscodeRequest<TranscodeType> placeholder(int i) {
        return (GlideTranscodeRequest) super.a(i);
    }

    public GlideTranscodeRequest<TranscodeType> override(int i, int j) {
        return (GlideTranscodeRequest) super.a(i, j);
    }

    public GlideTranscodeRequest<TranscodeType> diskCacheStrategy(b.e.a.o.n.k diskcachestrategy) {
        return (GlideTranscodeRequest) super.a(diskcachestrategy);
    }

    @Override
    public GlideTranscodeRequest<TranscodeType> clone() {
        // Narrows clone's return type so a copied request keeps the builder methods declared here.
        return (GlideTranscodeRequest) super.clone();
    }

}
