/*
 * Request manager subclass that makes the requests it builds GlideTranscodeRequest objects and
 * makes the options it applies GlideOptions.
 */
package app.model;

import android.content.Context;
import android.graphics.Bitmap;

import b.e.a.p.m;

public class GlideRequests extends b.e.a.k {

    @Override
    public b.e.a.j a(Class type) {
        // Builds each typed request from the inherited fields c and d_4; b asks it for
        // Bitmap.class.
        return new GlideTranscodeRequest<>(c, this, type, d_4);
    }

    @Override
    public GlideTranscodeRequest<Bitmap> b() {
        return (GlideTranscodeRequest) a(Bitmap.class).a_5(b.e.a.k.n);
    }

    @Override
    public b.e.a.j c() {
        return (GlideTranscodeRequest) super.c();
    }

    @Override
    public b.e.a.j a(Integer i) {
        return (GlideTranscodeRequest) c().a(i);
    }

    @Override
    public b.e.a.j a(String s) {
        b.e.a.j request = c();
        request.a(s);
        return (GlideTranscodeRequest) request;
    }

    public GlideRequests(b.e.a.c_2 glide, b.e.a.p.h_2 connectivityMonitor, m requestOptions, Context context) {
        super(glide, connectivityMonitor, requestOptions, context);
    }

    @Override
    public void a(b.e.a.s.e_2 options) {
        // Options that are not already GlideOptions are copied into a new GlideOptions before
        // reaching the superclass; a GlideOptions instance passes through unchanged.
        super.a(!(options instanceof GlideOptions) ? new GlideOptions().a(options) : options);
    }
}
