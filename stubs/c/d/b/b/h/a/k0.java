// Stand-in carrier for Google Mobile Ads internals used by MyApplication's inlined Mobile Ads initialisation: the flags (no server sends values, so each reads as its default).
package c.d.b.b.h.a;

import android.content.Context;

public class k0 {
    /** Whether the initialization functionality is available. */
    public static final x<Boolean> R2 = new x<>("initialization_available", true);

    /** Loads the flags for the context (there are no stored values here). */
    public static void a(Context context) {
    }

    public <T> T a(x<T> flag) {
        return flag.b;
    }
}
