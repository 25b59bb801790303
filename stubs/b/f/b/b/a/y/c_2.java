// Stand-in for the ads SDK's rewarded video ad listener (RewardedVideoAdListener). The
// left-application and completed callbacks are the shrunk names D() and B(), which the Fragment
// base declares, so they are not listed here and the stand-in ad does not call them.
package b.f.b.b.a.y;

import b.f.b.b.g.a.xf;

public interface c_2 {
    /** The ad was closed. */
    void b0();

    /** An ad loaded. */
    void e0();

    /** The ad opened. */
    void f0();

    /** The video started. */
    void k0();

    /** Loading failed with the error code. */
    void c(int errorCode);

    /** The user earned the reward. */
    void a(xf reward);
}
