// Stand-in for the ads SDK's internal entry (MobileAds' rewarded-ad provider): hands out rewarded ads.
package b.f.b.b.g.a;

import android.content.Context;

public class ve2 {
    private static final ve2 INSTANCE = new ve2();

    public static ve2 b() {
        return INSTANCE;
    }

    /** A new rewarded ad for the context. */
    public b.f.b.b.a.y.b_2 a(Context context) {
        return new ag(context);
    }
}
