// Stand-in for the ads SDK's reward item (RewardItem).
package b.f.b.b.g.a;

public class xf {
    public final String type;
    public final int amount;

    public xf(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
