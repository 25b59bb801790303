// Stand-in for the ads SDK's initialization listener (OnInitializationCompleteListener).
package b.f.b.b.a.u;

public interface c_2 {
    void a(b_2 status);
}
