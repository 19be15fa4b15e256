// Stand-in carrier for Google Mobile Ads internals used by MyApplication's inlined Mobile Ads initialisation: the main-thread handler.
package c.d.b.b.h.a;

import android.os.Handler;
import android.os.Looper;

public class ik {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
