// Stand-in for the ads SDK's initialization status (InitializationStatus).
package b.f.b.b.a.u;

public class b_2 {
}
