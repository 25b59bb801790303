// Stand-in for the ads SDK's ad request (AdRequest): the request parameters, made by its builder.
package b.f.b.b.a;

import android.os.Bundle;

public class d_2 {
    /** The request parameters (none are set by the app). */
    public final Bundle a;

    d_2(Bundle parameters) {
        this.a = parameters;
    }

    /** Builds an ad request. */
    public static class a {
        private final Bundle parameters = new Bundle();

        public d_2 a() {
            return new d_2(new Bundle(parameters));
        }
    }
}
