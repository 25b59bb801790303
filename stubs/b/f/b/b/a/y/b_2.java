// Stand-in for the ads SDK's rewarded video ad (RewardedVideoAd); b.f.b.b.g.a.ag implements it.
package b.f.b.b.a.y;

public interface b_2 {
}
