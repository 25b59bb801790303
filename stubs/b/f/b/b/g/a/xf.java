// Stand-in for the ads SDK's reward item (RewardItem).
package b.f.b.b.g.a;

public class xf {
}
