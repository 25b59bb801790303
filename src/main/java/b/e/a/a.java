/*
 * Supplies a factory whose one method builds each k as a new GlideRequests from its four
 * arguments.
 */
package b.e.a;

import android.content.Context;

import app.model.GlideRequests;
import b.e.a.p.m;

public final class a implements b.e.a.p.l.b_2 {
  @Override 
  public k a(
      c_2 glide,
      b.e.a.p.h_2 connectivityMonitor,
      m requestOptions,
      Context context) {
    // A fresh object is made on every call, with nothing cached here.
    return new GlideRequests(glide, connectivityMonitor, requestOptions, context);
  }
}
