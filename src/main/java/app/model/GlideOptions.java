/*
 * Subclass of b.e.a.s.e_2 whose overrides mostly call the superclass and cast the result to
 * GlideOptions, so chained option calls keep this object type. Most overrides still declare
 * b.e.a.s.a as the return type, so callers must cast to reach GlideOptions members.
 */
package app.model;

public final class GlideOptions extends b.e.a.s.e_2 implements Cloneable {

    @Override
    public b.e.a.s.a a(Class type) {
        return (GlideOptions) super.a(type);
    }

    @Override
    public b.e.a.s.a b() {
        return (GlideOptions) super.b();
    }

    @Override
    public b.e.a.s.a c() {
        // Unlike the other overrides, c does not call the superclass: it only sets the inherited
        // field v to true and returns this.
        v = true;
        return this;
    }

    @Override
    public b.e.a.s.a clone() {
        return (GlideOptions) super.clone();
    }

    @Override
    public b.e.a.s.a d() {
        return (GlideOptions) super.d();
    }

    @Override
    public b.e.a.s.a e() {
        return (GlideOptions) super.e();
    }

    @Override
    public b.e.a.s.a f() {
        return (GlideOptions) super.f();
    }

    @Override
    public b.e.a.s.a a(b.e.a.o.n.k diskCacheStrategy) {
        return (GlideOptions) super.a(diskCacheStrategy);
    }

    @Override
    public b.e.a.s.a b(boolean flag) {
        return (GlideOptions) super.b(flag);
    }

    @Override
    public b.e.a.s.a a(b.e.a.o.p.c.l strategy) {
        return (GlideOptions) super.a(strategy);
    }

    @Override
    public b.e.a.s.a a(int i, int j) {
        return (GlideOptions) super.a(i, j);
    }

    @Override
    public b.e.a.s.a a(int i) {
        return (GlideOptions) super.a(i);
    }

    @Override
    public b.e.a.s.a a(b.e.a.g_2 priority) {
        return (GlideOptions) super.a(priority);
    }

    @Override
    public b.e.a.s.a a(b.e.a.o.g_2 option, Object value) {
        return (GlideOptions) super.a(option, value);
    }

    @Override
    public b.e.a.s.a a(b.e.a.o.f_2 key) {
        return (GlideOptions) super.a(key);
    }

    @Override
    public b.e.a.s.a a(boolean flag) {
        return (GlideOptions) super.a(flag);
    }

    /**
     * The one override declaring GlideOptions as its return type; GlideRequests.a uses it to copy
     * foreign options into a fresh GlideOptions.
     */
    @Override
    public GlideOptions a(b.e.a.s.a<?> options) {
        return (GlideOptions) super.a(options);
    }

}
