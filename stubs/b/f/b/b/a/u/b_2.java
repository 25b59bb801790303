// Stand-in for the ads SDK's initialization status (InitializationStatus).
package b.f.b.b.a.u;

public class b_2 {
    /** Whether the SDK finished initializing. */
    public final boolean ready;

    public b_2(boolean ready) {
        this.ready = ready;
    }
}
